/*
 * Runnable for a background thread that prepares a GifTextView's text, then sends message 0 so its
 * AnimationHandler starts the animation.
 */
package com.melvilin.game.widgets;

class GifLoadTask implements Runnable {
    final GifTextView view;
    final String text;

    GifLoadTask(final GifTextView view, final String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        this.view.prepareText(text);
        this.view.animHandler.sendEmptyMessage(0);
    }
}
