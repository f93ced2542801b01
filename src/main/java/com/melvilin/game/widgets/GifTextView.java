/*
 * Shows text with images laid over character ranges and cycles them to animate GIFs. startLoading
 * stores the caller's Handler and loop flag, resets the frame list and starts a thread running
 * GifLoadTask, which calls prepareText and then sends message 0 to animHandler. That handler calls
 * startAnimation, which posts a GifFrameRunnable to the stored Handler. Each run rebuilds the
 * spans from the frames list, which addStaticFrame and addGifFrames fill.
 */
package com.melvilin.game.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.melvilin.game.util.DensityUtil;
import com.melvilin.game.util.GifDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GifTextView extends EditText {
    private static final int FRAME_DELAY = 300;
    /**
     * Created with the view, so it handles messages on the looper of the thread that constructs
     * the view; this lets the loading thread hand control back to that thread.
     */
    AnimationHandler animHandler = new AnimationHandler(this);
    @SuppressLint("NewApi")
	public GifTextView(Context ctx) {
        super(ctx);
        this.setFocusableInTouchMode(false);
    }
    @SuppressLint("NewApi")
	public GifTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.setFocusableInTouchMode(false);
    }
    @SuppressLint("NewApi")
	public GifTextView(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        this.setFocusableInTouchMode(false);
    }
    
    
    /**
     * One entry per image range; startLoading resets it, so startLoading must run before entries
     * are added or frames drawn.
     */
    private ArrayList<GifFrames> frames = null;
    private String text;
    private boolean loop;
    private Handler handler; 

    final void prepareText(String text){
    	
    }
    
    
    /**
     * Frames for one image and the [startPos, endPos) range its span covers; currentFrame cycles
     * through bitmaps modulo frameCount.
     */
    private class GifFrames{
    	ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    	int frameDelay = 0;
    	int currentFrame = 0;
    	int frameCount = 0;
    	int endPos= 0;
    	int startPos = 0;
    }
    
    private void addStaticFrame(int resId,int pstart,int pend){
    	Bitmap mBitmap = BitmapFactory.decodeResource(getContext().getResources(), resId);
    	ImageSpan span = new ImageSpan(getContext(),mBitmap);
    	GifFrames frames = new GifFrames();
    	frames.currentFrame = 0;
    	frames.frameCount = 1;
    	frames.startPos = pstart;
    	frames.endPos = pend;
    	frames.frameDelay = 100;
    	frames.bitmaps.add(mBitmap);
    	this.frames.add(frames);
    }
    
    private void addGifFrames(int resId,int pstart,int pend){
    	GifDecoder decoder = new GifDecoder();
    	decoder.decode(getContext().getResources().openRawResource(resId));
    	
    	GifFrames frames = new GifFrames();
    	frames.currentFrame = 0;
    	// The loop below adds the first frame plus frameCount - 1 more, so bitmaps.size() equals
    	// frameCount and the modulo in GifFrameRunnable stays in range.
    	frames.frameCount = decoder.getFrameCount();
    	frames.startPos = pstart;
    	frames.endPos = pend;
    	
    	frames.bitmaps.add(decoder.getFirstFrame());
    	for(int i = 1;i<decoder.getFrameCount();i++){
    		frames.bitmaps.add(decoder.nextFrame());
    	}
    	frames.frameDelay = decoder.getCurrentDelay();
    	this.frames.add(frames);
    }
    
    public void startLoading(final Handler handler, final String text, final boolean loop) {
        this.handler = handler;
        this.loop = loop;
        frames = new ArrayList<GifFrames>();
        new Thread(new GifLoadTask(this,text)).start();
    }

    public void startAnimation() {
        frameTask = new GifFrameRunnable(this);
        handler.post(frameTask);
    }

    public GifFrameRunnable frameTask;

    // Redraws the text with the current frame of every image and advances each to its next frame.
    public static final class GifFrameRunnable implements Runnable {
        private final WeakReference<GifTextView> viewRef;
        public GifFrameRunnable(final GifTextView textView) {
            viewRef = new WeakReference<GifTextView>(textView);

        }
        @Override
        public void run() {
        	GifTextView view = viewRef.get();
            // A collected view or empty text draws nothing and reposts nothing, which ends the
            // redraw chain.
            if (view == null || view.text == null || view.text.equals("")) {
            	return;
            }
            String v = "" + view.text;
            SpannableString mSpannableString = new SpannableString(v);
            
            boolean isGif = false; 
            for( int i=0;i<view.frames.size();i++){
            	GifFrames gifframes = view.frames.get(i);
            	// Once any entry has two or more bitmaps, isGif stays true for the rest of this
            	// run and the text is redrawn again later.
            	if(gifframes.bitmaps.size()>1) isGif = true;
            	Bitmap bitmap = gifframes.bitmaps.get(gifframes.currentFrame);
            	gifframes.currentFrame = (gifframes.currentFrame + 1)%gifframes.frameCount;
            	// Every image is scaled to a square of 30 dp in pixels, whatever its source size.
            	int wh = DensityUtil.dpToPx(view.getContext(), 30.0F);
            	Bitmap bp = null;
            	if(isGif){
            		bp = Bitmap.createScaledBitmap(bitmap, wh, wh, true);
            	}else{
            		bp = Bitmap.createScaledBitmap(bitmap , wh, wh,true);
            	}
            	ImageSpan span = new ImageSpan(view.getContext() , bp);
            	// A range past the end of the text would make setSpan throw, so the loop stops
            	// there and that entry and all later ones get no image this run.
            	if(gifframes.endPos<=mSpannableString.length()){
            		mSpannableString.setSpan(span,gifframes.startPos, gifframes.endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            	}else{
            		break;
            	}
            }
            
            view.setText(mSpannableString);
            if(isGif){
            	// The interval is the fixed FRAME_DELAY of 300 ms for all entries, on the Handler
            	// given to startLoading.
            	view.handler.postDelayed(this, FRAME_DELAY);
            }
        }
    }

    public static class AnimationHandler extends Handler {
        private final WeakReference<GifTextView> viewRef;
        public AnimationHandler(final GifTextView textView) {
            viewRef = new WeakReference<GifTextView>(textView);
        }
        @Override
        public void handleMessage(final Message msg) {
            // The weak reference lets the view be collected while a message is queued; then
            // nothing happens.
            final GifTextView t = viewRef.get();
            if (t != null) {
                if (msg.what == 0) {
                    t.startAnimation();
                }
            }
        }
    }
}
