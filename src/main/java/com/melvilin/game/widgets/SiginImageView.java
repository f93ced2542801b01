/*
 * Shows only a left portion of its image, with the width set by a day number. setCurrentDay takes
 * the day modulo 31 and calls refreshBitmap. refreshBitmap redraws the cached source drawable into
 * a fresh bitmap, clears every column from getShowWidth onward and shows the result.
 */
package com.melvilin.game.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SiginImageView extends ImageView {
	
	public SiginImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public SiginImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public SiginImageView(Context context) {
		super(context);
		this.context = context;
	}

	private Context context;
	private Bitmap bitmap = null;
	private int bitmapWidth = 0;
	private int bitmapHeight = 0;
	private Drawable srcDrawable = null;
	private final float maxDay = 31;
	private int currentDay = 0; 
	
	public void setCurrentDay(int currentDay){
		// E.g. 31 gives 0 and 45 gives 14; a negative day stays negative, and getShowWidth then
		// returns 0.
		this.currentDay = currentDay%31;
		refreshBitmap();
	}
	
	private void refreshBitmap(){
		if(getSrcDrawble()!=null){
			bitmap = drawableToBitmap(getSrcDrawble());
			// bitmapWidth must be set before getShowWidth, which scales by it.
			bitmapWidth = bitmap.getWidth();
			bitmapHeight = bitmap.getHeight();
			int showWidth = getShowWidth();
			for (int x = showWidth; x < bitmapWidth; x++) {
				for (int y = 0; y < bitmapHeight; y++) {
					bitmap.setPixel(x, y, Color.TRANSPARENT);
				}
			}
			setImageBitmap(bitmap);
			// The field is dropped only after the bitmap is set on the view, so the shown image
			// stays.
			if(currentDay >= 30){
				if(bitmap != null){
					bitmap = null;
				}
			}
		}
	}
	
	public Drawable getSrcDrawble(){
		if(this.srcDrawable == null && getDrawable()!=null) srcDrawable = getDrawable().getConstantState().newDrawable();
		return srcDrawable;
	}
	private Bitmap drawableToBitmap(Drawable drawable) {  
	   int width = drawable.getIntrinsicWidth();  
	   int height = drawable.getIntrinsicHeight();  
	   System.out.println("Drawable转Bitmap");  
	   Bitmap cur = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);  
	   Canvas canvas = new Canvas(cur);  
	   drawable.setBounds(0, 0, width, height);  
	   drawable.draw(canvas);  
	   return cur;  
	}  
	
	private int getShowWidth(){
		int showWidth = 0;
		if(currentDay==0) return 0; // 第0天是未签到。
		// Each day adds 14/419 of the width; e.g. width 838 and day 5 give 838 * 70 / 419 = 140
		// px.
		if(currentDay >= 1 && currentDay <= 10){
			showWidth = (int)(bitmapWidth * (currentDay * 14)/419);
		}else if(currentDay >= 11 && currentDay <= 20){
			showWidth = (int)(bitmapWidth * ((currentDay - 10) * 14 +140 + 1)/419);
		}else if(currentDay >= 21 && currentDay <= 30){
			// Day 30 gives 422/419 of the width, so no column is cleared and the whole image
			// shows.
			showWidth = (int)(bitmapWidth * ((currentDay - 20) * 14 +140 + 142)/419);
		}
		return showWidth;
	}
	
}
