/*
 * Hides the loading view, clears its pending-hide flag and resets startTime to -1, marking the
 * view as no longer shown.
 */
package com.melvilin.game.widgets.loadview;

import android.view.View;

class HideLoadingRunnable implements Runnable {
	final LoadingView loadingView;

	HideLoadingRunnable(LoadingView loadingView) {
		this.loadingView = loadingView;
	}

	@Override
	public void run() {
		loadingView.hideScheduled = false;
		loadingView.startTime = -1L;
		loadingView.setVisibility(View.GONE);
	}
}
