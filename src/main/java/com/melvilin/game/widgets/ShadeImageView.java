/*
 * Image view that wipes its drawable's image to transparent, column by column from left to right.
 * Each constructor queues a start message after startAboveTime. ShadeHandler then calls
 * revealStep, which clears strips and queues an update message every timeSpace ms until step
 * passes animationTime / timeSpace. The end message follows endAfterTime later, and the listener
 * hears each phase.
 */
package com.melvilin.game.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadeImageView extends ImageView {


	public static interface ShadeListener{
		public void onReset();
		public void onAnimationBegin();
		public void onAnimationFinished();
		public void onAnimationEndAfter();
	}
	
	ShadeListener listener;
	
	long animationTime = 1000;
	private long startAboveTime = 500; // 动画开始前耽搁一会。
	private long endAfterTime = 500;
	
	/**
	 * Working copy of the source image; null until the first step and again after the wipe ends.
	 */
	Bitmap bitmap = null;
	private int revealedWidth = 0;
	private int bitmapWidth = 0;
	private int bitmapHeight = 0;
	int timeSpace = 100;
	int step = 0;
	private Drawable srcDrawable = null;
	private final int msgStart = 101;
	private final int msgUpdate = 102;
	private final int msgEnd = 103;

	
	
	private Handler handler = new ShadeHandler(this);
	public ShadeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scheduleStart();
	}

	public ShadeImageView(Context context) {
		super(context);
		scheduleStart();
	}
	
	public ShadeImageView(Context context,AttributeSet as){
		super(context,as);
		scheduleStart();
	}
	
	private void scheduleStart(){
		if(listener!=null)listener.onReset();
		handler.sendEmptyMessageDelayed(msgStart, startAboveTime);
	}
	
	final void scheduleEnd(){
		handler.sendEmptyMessageDelayed(msgEnd, endAfterTime);
	}
	
	// Clears the next vertical strip of the bitmap to transparent and schedules the following step.
	final void revealStep(){
		if(bitmap == null){
			// Without a drawable no next message is queued, so the animation stops here.
			if(getSrcDrawble() == null) return;
			bitmap = drawableToBitmap(getSrcDrawble());
			this.bitmapWidth = bitmap.getWidth();
			this.bitmapHeight = bitmap.getHeight();
		}
		
		// The edge grows linearly with elapsed time; e.g. width 200, step 3, timeSpace 100 and
		// animationTime 1000 give (60000 + 0.5) / 1000 = 60, so columns 0 to 59 are clear.
		int endReveal = (int)( (this.bitmapWidth * this.step * timeSpace + 0.5)/animationTime );
		for(int x = this.revealedWidth ;x<endReveal;x++){
			for(int y = 0 ;y < this.bitmapHeight;y++){
				bitmap.setPixel(x, y, Color.TRANSPARENT);
			}
		}
		this.step ++;
		this.revealedWidth = endReveal;
		this.handler.sendEmptyMessageDelayed(msgUpdate, timeSpace);
		this.setImageBitmap(bitmap);
	}
	
	
	public Drawable getSrcDrawble(){
		// The source is copied once, before setImageBitmap replaces the view's drawable, so later
		// steps still start from the original image.
		if(this.srcDrawable == null && getDrawable()!=null) srcDrawable = getDrawable().getConstantState().newDrawable();
		return srcDrawable;
	}
	private Bitmap drawableToBitmap(Drawable drawable) {  
	   int width = drawable.getIntrinsicWidth();  
	   int height = drawable.getIntrinsicHeight();  
	   System.out.println("Drawable转Bitmap");  
	   // ARGB_4444 keeps an alpha channel, which setting pixels to TRANSPARENT needs.
	   Bitmap cur = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);  
	   Canvas canvas = new Canvas(cur);  
	   drawable.setBounds(0, 0, width, height);  
	   drawable.draw(canvas);  
	   return cur;  
	}  
	
	public void restart(){
		// Cancels queued start and step messages so two step chains don't run at once, then starts
		// again from step 0.
		handler.removeMessages(msgStart);
		handler.removeMessages(msgUpdate);
		this.step = 0;
		revealStep();
	}
	public void setAnimationStartAboveTime(int time){
		this.startAboveTime = time;
		// A pending start is re-queued with the new delay, counted from now.
		if(handler.hasMessages(msgStart)){
			handler.removeMessages(msgStart);
			handler.sendEmptyMessageDelayed(msgStart, startAboveTime);
		}
	}
	public void setAnimationTime(long time) {
		this.animationTime = time;
	}

	public void setTimeSpace(int timeSpace) {
		this.timeSpace = timeSpace;
	}
	
	public void setAnimationEndAfterTime(long time){
		this.endAfterTime = time;
	}
	public void setIShadeImageViewListener(ShadeListener listener){
		this.listener = listener;
	}
}
