package com.melvilin.game.util;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Vector;

public class GifDecoder
{


	public static final int  STATUS_OK           = 0;	  // successful decoding

	// File read status: Error decoding file (may be partially decoded)
	public static final int  STATUS_FORMAT_ERROR = 1;

	public static final int  STATUS_OPEN_ERROR   = 2;	  // unable to open source.

	protected InputStream input;
	protected int         status;

	protected int       screenWidth;	   // full image width
	protected int       screenHeight;	   // full image height
	protected boolean   hasGlobalColorTable;	// global color table used
	protected int       globalColorTableSize;	   // size of global color table
	protected int[]     globalColorTable;	// global color table
	protected int[]     activeColorTable;	// active color table
	protected int       bgIndex;	  // background color index
	protected int       backgroundColor;	   // background color
	protected int       lastBackgroundColor;	// previous bg color
	protected int       pixelAspect;	   // pixel aspect ratio
	protected boolean   interlace;			  // interlace flag
	protected int       lastFrameWidth;	   //最后帧的宽度
	protected int       lastFrameHeight;	   //最后帧的高度
	protected Vector<GifFrame> frames;				 // images read from current source
	protected int              frameCount;
	protected int              loopCount = 1;	   // iterations
	protected int currentFrame      = 0;	  //当前帧

	/** 比特图象内容 */
	protected Bitmap currentBitmap;

	protected Bitmap previousBitmap; // previous frame

	public int getCurrentFrame()
	{
		return currentFrame;
	}

	public void setCurrentFrame(int currentFrame)
	{

		this.currentFrame = currentFrame;
		if (currentFrame > frames.size() - 1)
		{
			return;
		}
	}

	/**
	 * Gets display width.
	 */
	public int getWidth()
	{
		return screenWidth;
	}

	/**
	 * Gets display height.
	 */
	public int getHeight()
	{
		return screenHeight;
	}

	public int getDelay(int n)
	{
		delay = -1;
		if ((n >= 0) && (n < frameCount))
		{
			delay = frames.elementAt(n).delay;
		}
		return delay;
	}

	/**
	 * Gets the number of frames read from file.
	 */
	public int getFrameCount()
	{
		return frameCount;
	}

	public Bitmap getFirstFrame()
	{
		return getFrame(0);
	}

	/**
	 * Gets the loop count read from the Netscape extension.
	 */
	public int getLoopCount()
	{
		return loopCount;
	}

	/**
	 * Creates new frame image from current data (and previous
	 * frames as specified by their disposition codes).
	 */
	protected void renderFrame()
	{
		int spi;

		int   i;
		int   iline;
		int   line;
		int   k;
		int[] dest = new int[screenWidth * screenHeight];

		// fill in starting image contents based on last image's dispose code
		if (lastDisposal > 0)
		{
			if (lastDisposal == 3)
			{
				// use image before last
				int n = frameCount - 2;

				if (n > 0)
				{
					previousBitmap = getFrame(n - 1);
				}
				else
				{
					previousBitmap = null;
				}
			}

			if (previousBitmap != null)
			{
				previousBitmap.getPixels(dest, 0, screenWidth, 0, 0,
					screenWidth, screenHeight);

				// copy pixels
				if (lastDisposal == 2)
				{
					// fill last image rect area with background color
					int c = 0;

					if (!transparentFlag)
					{
						c = lastBackgroundColor;
					}

					for (i = 0; i < lastFrameHeight; i++)
					{
						int row = lastFrameY + i;

						if (row >= screenHeight)
						{
							break;
						}

						spi = row * screenWidth + lastFrameX;

						int end = row * screenWidth + Math.min(lastFrameX + lastFrameWidth, screenWidth);

						for (k = spi; k < end; k++)
						{
							dest[k] = c;
						}
					}
				}
			}
		}

		// copy each source line to the appropriate place in the
		// destination
		int pass       = 1;
		int inc2       = 8;
		int iline2 = 0;

		for (i = 0; i < frameHeight; i++)
		{
			iline = i;

			if (interlace)
			{
				if (iline2 >= frameHeight)
				{
					pass++;

					switch (pass)
					{
						case 2:

							iline2 = 4;
							break;

						case 3:

							iline2 = 2;
							inc2 = 4;
							break;

						case 4:

							iline2 = 1;
							inc2 = 2;
						default:
							break;
					}
				}

				iline    = iline2;
				iline2 += inc2;
			}

			line = iline + frameY;

			if (line >= 0 && line < screenHeight)
			{
				spi = line * screenWidth;

				int dx = spi + frameX;	 // start of line in dest

				int dlim = dx + frameWidth;	   // end of dest line

				if ((spi + screenWidth) < dlim)
				{
					dlim = spi + screenWidth;	// past dest edge
				}

				int sx = i * frameWidth;	 // start of line in source

				while (dx < dlim)
				{
					// map color and insert in destination
					int index = ((int)indexPixels[sx++]) & 0xff;
					int c     = activeColorTable[index];

					if (c != 0)
					{
						dest[dx] = c;
					}

					dx++;
				}
			}
		}

		currentBitmap = Bitmap.createBitmap(
			dest, screenWidth, screenHeight, Bitmap.Config.ARGB_4444);
	}

	protected byte[] block = new byte[256];	  // current data block
	protected int    blockSize = 0;	// block size

	// last graphic control extension info
	protected int     pendingDisposal = 0;	  // 0=no action; 1=leave in place; 2=restore to bg; 3=restore to prev
	protected int     lastDisposal = 0;
	protected boolean transparentFlag = false;	  // use transparent color
	protected int     delay = 0;	   // delay in milliseconds
	protected int     transparentIndex;	 // transparent color index

	protected int[]   localColorTable;	 // local color table
	protected boolean hasLocalColorTable;	 // local color table flag
	protected int     localColorTableSize;	 // local color table size

	protected int         frameX;	   // frame x position
	protected int         frameY;	   // frame y position
	protected int         frameWidth;	   // frame width
	protected int         frameHeight;	   // frame height
	protected int         lastFrameX;
	protected int         lastFrameY;

	// LZW decoder working arrays
	protected byte        pixelStack[];
	protected byte        indexPixels[];
	protected short       prefix[];
	protected byte        suffix[];
	protected final static int    MAX_TABLE_SIZE = 4096;

	public int getCurrentDelay() {
		return frames.elementAt(currentFrame).delay;
	}
	public Bitmap nextFrame() {
		currentFrame++;
		if (currentFrame > frames.size() - 1) {
			currentFrame = 0;
		}
		return frames.elementAt(currentFrame).image;
	}
	/**
	 * Gets the image contents of frame n.
	 */
	public Bitmap getFrame(int n)
	{
		Bitmap im = null;

		if ((n >= 0) && (n < frameCount))
		{
			im = frames.elementAt(n).image;
		}

		return im;
	}

	/**
	 * Reads GIF image from stream
	 *
	 * @param inputStream stream containing GIF file.
	 *
	 * @return read status code (0 = no errors)
	 */
	public int decode(InputStream inputStream) {
		reset();
		if( inputStream != null) {
			input = inputStream;
			readHeader();
			if( !hasError() ) {
				readContents();
				if (frameCount < 0) {
					status = 1;
				}
			}
		}else {
			status = 2;
		}
		try {
			inputStream.close();
		} catch (Exception ex){
			ex.printStackTrace();
		}
		return status;
	}


	/**
	 * Decodes LZW image data into pixel array.
	 */
	protected void decodeLzwPixels()
	{
		int   len = frameWidth * frameHeight;
		byte[] pixels;

		if (indexPixels == null || indexPixels.length < len)
		{
			indexPixels = new byte[len];	 // allocate new pixel array
		}

		pixels = indexPixels;

		if (prefix == null)
		{
			prefix = new short[MAX_TABLE_SIZE];
		}

		if (suffix == null)
		{
			suffix = new byte[MAX_TABLE_SIZE];
		}

		if (pixelStack == null)
		{
			pixelStack = new byte[MAX_TABLE_SIZE + 1];
		}

		// Initialize GIF data stream decoder.
		int data_size = readByte();

		if (data_size < 0 || data_size > 11)
		{
			status = 1;
			for (int i = 0; i < len; i++)
			{
				pixels[i] = (byte) 0;
			}
			return;
		}

		int clear   = 1 << data_size;
		int eof     = clear + 1;
		int avail   = clear + 2;
		int bfCode  = -1;	 // previous code
		int setSize = data_size + 1;
		int bitSize = (1 << setSize) - 1;

		for (int code = 0; code < clear; code++)
		{
			prefix[code] = 0;
			suffix[code] = (byte) code;
		}

		// Decode GIF pixel stream.
		int datum  = 0;
		int first  = 0;
		int bits   = 0;
		int count  = 0;
		int pi  = 0;
		int top    = 0;
		int bi     = 0;	 // position in current data block

		for (int i = 0; i < len; )
		{
			if (top == 0)
			{
				if (bits < setSize)
				{
					// get the next byte
					if (count == 0)
					{
						// read a new data block
						count = readBlock();

						if (count <= 0)
						{
							break;
						}

						bi = 0;
					}

					datum += (((int) block[bi]) & 0xff) << bits;
					bits  += 8;
					bi++;
					count--;

					continue;
				}

				// Get the next code
				int code = datum & bitSize;

				datum >>= setSize;
				bits   -= setSize;

				if ((code > avail) || (code == eof))
				{
					break;
				}

				if (code == clear)
				{
					// reset decoder
					setSize = data_size + 1;
					bitSize = (1 << setSize) - 1;
					avail   = clear + 2;
					bfCode   = -1;

					continue;
				}

				if (bfCode == -1)
				{
					pixelStack[top++] = suffix[code];
					bfCode  = code;
					first   = code;

					continue;
				}

				int in_code = code;

				if (code == avail)
				{
					pixelStack[top++] = (byte) first;
					code = bfCode;
				}

				while (code > clear)
				{
					pixelStack[top++] = suffix[code];
					code              = prefix[code];
				}

				first = ((int) suffix[code]) & 0xff;

				// Add a new string to the string table.

				if (avail >= MAX_TABLE_SIZE)
				{
					break;
				}

				pixelStack[top++] = (byte) first;
				prefix[avail]     = (short) bfCode;
				suffix[avail]     = (byte) first;
				avail++;

				if (((avail & bitSize) == 0) && (avail < MAX_TABLE_SIZE))
				{
					setSize++;
					bitSize += avail;
				}

				bfCode = in_code;
			}

			// Pop a pixel off the pixel stack.
			top--;
			pixels[pi++] = pixelStack[top];
			i++;
		}

		for (int i = pi; i < len; i++)
		{
			pixels[i] = (byte) 0;	 // clear missing pixels
		}
	}

	/**
	 * Returns true if an error was encountered during reading/decoding
	 */
	protected boolean hasError()
	{
		return (status != STATUS_OK);
	}

	/**
	 * Initializes or re-initializes reader
	 */
	public void reset()
	{
		status       = STATUS_OK;
		frameCount      = 0;
		frames = new Vector<GifFrame>();
		globalColorTable     = null;
		localColorTable      = null;
	}

	/**
	 * Reads a single byte from the input stream.
	 */
	protected int readByte()
	{
		int curByte = 0;
		try
		{
			curByte = input.read();
		}
		catch (Exception e)
		{
			status = 1;
		}
		return curByte;
	}

	/**
	 * Reads next variable length block from input.
	 *
	 * @return number of bytes stored in "buffer"
	 */
	protected int readBlock()
	{
		blockSize = readByte();

		int n = 0;

		if (blockSize > 0)
		{
			try
			{
				int count = 0;

				while (n < blockSize)
				{
					count = input.read(block, n, blockSize - n);

					if (count == -1)
					{
						break;
					}
					n += count;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			if (n < blockSize)
			{
				status = 1;
			}
		}
		return n;
	}

	/**
	 * Reads color table as 256 RGB integer values
	 *
	 * @param ncolors int number of colors to read
	 *
	 * @return int array containing 256 colors (packed ARGB with full alpha)
	 */
	protected int[] readColorTable(int ncolors)
	{
		int    nbytes = 3 * ncolors;
		int[] tab    = null;
		byte[] c      = new byte[nbytes];
		int    n      = 0;

		try
		{
			n = input.read(c);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (n < nbytes)
		{
			status = 1;
		}
		else
		{
			tab = new int[256];	   // max size to avoid bounds checks

			int i = 0;
			int j = 0;

			while (i < ncolors)
			{
				int r = ((int) c[j++]) & 0xff;
				int g = ((int) c[j++]) & 0xff;
				int b = ((int) c[j++]) & 0xff;

				tab[i++] = 0xff000000 | (r << 16) | (g << 8) | b;
			}
		}

		return tab;
	}

	/**
	 * Main file parser.	Reads GIF content blocks.
	 */
	protected void readContents()
	{
		// read GIF file content blocks
		boolean done = false;

		while (!(done || hasError()))
		{
			int code = readByte();

			switch (code)
			{
				case 0x2C:	 // image separator
					readImage();

					break;

				case 0x21:	// extension
					code = readByte();

					switch (code)
					{
						case 0xf9:	 // graphics control extension
							readGraphicControl();

							break;

						case 0xff:	 // application extension
							readBlock();

							String app = "";

							for (int i = 0; i < 11; i++)
							{
								app += (char) block[i];
							}

							if (app.equals("NETSCAPE2.0"))
							{
								readNetscapeExtension();
							}
							else
							{
								skip();	 // don't care
							}

							break;

						default:	// uninteresting extension
							skip();
					}

					break;

				case 0x3b:	 // terminator
					done = true;

					break;

				case 0x00:	 // bad byte, but keep going and see what happens
					break;

				default:
					status = 1;
			}
		}
	}

	/**
	 * Reads Graphics Control Extension values
	 */
	protected void readGraphicControl()
	{
		readByte();	  // block size
		int packed = readByte();	  // packed fields
		pendingDisposal = (packed & 0x1c) >> 2;	  // disposal method
		if (pendingDisposal == 0)
		{
			pendingDisposal = 1;
		}
		transparentFlag       = (packed & 1) != 0;
		delay       = readShort() * 10;	  // delay in milliseconds
		transparentIndex = readByte();	  // transparent color index
		if (transparentIndex < 0)
		{
			status = 1;
		}
		readByte();	 // block terminator
	}

	/**
	 * Reads GIF file header information.
	 */
	protected void readHeader()
	{
		String id = "";

		for (int i = 0; i < 6; i++)
		{
			id += (char) readByte();
		}

		if (!id.startsWith("GIF"))
		{
			status = 1;

			return;
		}

		readLogicalScreenDescriptor();

		if (hasGlobalColorTable && !hasError())
		{
			globalColorTable = readColorTable(globalColorTableSize);
			if (globalColorTable != null)
			{
				backgroundColor     = globalColorTable[bgIndex];
			}
		}
	}

	/**
	 * Reads next frame image
	 */
	protected void readImage()
	{
		int t = 0;

		frameX      = readShort();	  // (sub)image position & size
		frameY      = readShort();
		frameWidth  = readShort();
		frameHeight = readShort();

		if (frameX < 0 || frameY < 0 || frameWidth < 0 || frameHeight < 0
			|| (long) frameWidth * frameHeight > Integer.MAX_VALUE)
		{
			status = 1;
		}

		int packed = readByte();

		hasLocalColorTable       = (packed & 0x80) != 0;	 // 1 - local color table flag
		interlace     = (packed & 0x40) != 0;	   // 2 - interlace flag
		localColorTableSize = 2 << (packed & 7);		// 3-5 - local color table size

		if (hasLocalColorTable)
		{
			localColorTable = readColorTable(localColorTableSize);
			activeColorTable    = localColorTable;
		}
		else
		{
			activeColorTable = globalColorTable;

			if (bgIndex == transparentIndex)
			{
				backgroundColor = 0;
			}
		}

		if (transparentFlag && activeColorTable != null)
		{
			t = activeColorTable[transparentIndex];
			activeColorTable[transparentIndex] = 0;
		}

		if (activeColorTable == null)
		{
			status = 1;
		}

		if (!hasError())
		{
			decodeLzwPixels();

			skip();

			if (!hasError())
			{
				frameCount++;
				currentBitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_4444);

				renderFrame();

				frames.addElement(new GifFrame(currentBitmap, delay));


				if (transparentFlag)
				{
					activeColorTable[transparentIndex] = t;
				}

				resetFrameState();
			}
		}
	}

	/**
	 * Reads Logical Screen Descriptor
	 */
	protected void readLogicalScreenDescriptor()
	{	 // logical screen size
		screenWidth  = readShort();
		screenHeight = readShort();

		int packed = readByte();

		hasGlobalColorTable       = (packed & 0x80) != 0;			   // 1   : global color table flag
		globalColorTableSize = 2 << (packed & 7);			   // 2-4 : global color table size

		bgIndex     = readByte();	 // background color index
		pixelAspect = readByte();	 // pixel aspect ratio

		if (screenWidth <= 0 || screenHeight <= 0 || bgIndex < 0
			|| (long) screenWidth * screenHeight > Integer.MAX_VALUE)
		{
			status = 1;
		}
	}

	/**
	 * Reads Netscape extension to obtain iteration count
	 */
	protected void readNetscapeExtension()
	{
		do
		{
			readBlock();

			if (block[0] == 1)
			{
				// loop count sub-block
				int b1    = ((int) block[1]) & 0xff;
				int b2    = ((int) block[2]) & 0xff;
				loopCount = (b2 << 8) | b1;
			}
		} while ((blockSize > 0) && !hasError());
	}

	/**
	 * Reads next 16-bit value, LSB first
	 */
	protected int readShort()
	{
		// read 16-bit value, LSB first
		return readByte() | (readByte() << 8);
	}

	/**
	 * Resets frame state for reading next image.
	 */
	protected void resetFrameState()
	{
		lastDisposal          = pendingDisposal;
		lastFrameX       = frameX;
		lastFrameY       = frameY;
		lastFrameWidth   = frameWidth;
		lastFrameHeight  = frameHeight;
		previousBitmap = currentBitmap;
		lastBackgroundColor = backgroundColor;
		pendingDisposal       = 0;
		transparentFlag = false;
		delay = 0;
		localColorTable = null;
	}

	/**
	 * Skips variable length blocks up to and including
	 * next zero length block.
	 */
	protected void skip()
	{
		do {
			readBlock();
		} while ((blockSize > 0) && !hasError());
	}

	class GifFrame
	{

		public GifFrame(Bitmap im, int del)
		{
			image = im;
			delay = del;
		}

		public Bitmap image;
		public int    delay;
	}
}
