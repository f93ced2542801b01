/*
 * Compound view that inflates a layout holding an image and a text view, colors the text gray, and
 * offers setters that forward to those two children.
 */
package com.melvilin.game.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvilin.game.R;

public class WCANotNetView extends LinearLayout {

    private ImageView imageView;
    private TextView textView;

    public WCANotNetView(Context context) {
        super(context);
        initView(context);
    }

    public WCANotNetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WCANotNetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        // Inflating into this makes the layout's views children of this view, so the two lookups
        // below find them.
        View.inflate(context, R.layout.wca_not_net_view, this);
        imageView = (ImageView) findViewById(R.id.notnet_view_iv);
        textView = (TextView) findViewById(R.id.notnet_view_tv);
        textView.setTextColor(context.getResources().getColor(R.color.gray_999999));
    }

    public void setText(String txt) {
        // Each setter does nothing when its lookup found no view with that id.
        if (textView != null) {
            textView.setText(txt);
        }
    }

    /**
     * The int goes to TextView.setText(int) as a string resource id, not shown as a number.
     */
    public void setText(int text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setImageBitmap(Bitmap bm) {
        if (imageView != null) {
            imageView.setImageBitmap(bm);
        }
    }

    public void setImageResource(int resId) {
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public void setImageDrawable(Drawable drawable) {
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setImageToTop(int top) {
        if (imageView != null) {
            // setTop sets the top edge directly; the next layout pass can move the image again.
            imageView.setTop(top);
        }
    }

}
