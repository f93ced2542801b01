/*
 * Drives a ShadeImageView's wipe from three messages: 101 starts it, 102 runs each later step, and
 * 103 reports that the end delay has passed.
 */
package com.melvilin.game.widgets;

import android.os.Handler;
import android.os.Message;

class ShadeHandler extends Handler {
    final ShadeImageView view;

    ShadeHandler(final ShadeImageView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 101:
                if (this.view.listener != null) {
                    this.view.listener.onAnimationBegin();
                }
                this.view.revealStep();
                break;
            case 102:
                // With the defaults 1000 / 100 = 10: steps run while step is 1 to 10, and this
                // check passes once step reaches 11, after the strip for step 10 has cleared the
                // full width.
                if (view.step > (view.animationTime / view.timeSpace)) {
                    // Shows an immutable copy so the working bitmap can be recycled and dropped.
                    view.setImageBitmap(view.bitmap.copy(view.bitmap.getConfig(), false));
                    view.bitmap.recycle();
                    view.bitmap = null;
                    if (view.listener != null) {
                        view.listener.onAnimationFinished();
                    }
                    view.scheduleEnd();
                } else {
                    view.revealStep();
                }
                break;
            case 103:
                if (view.listener != null) {
                    view.listener.onAnimationEndAfter();
                }
            default:
                break;
        }
    }

}
