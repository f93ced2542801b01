/*
 * Clears the pending-show flag, then shows the loading view and records the show time only if the
 * show was not cancelled in the meantime.
 */
package com.melvilin.game.widgets.loadview;

import android.view.View;

class ShowLoadingRunnable implements Runnable {
	final LoadingView loadingView;

	ShowLoadingRunnable(LoadingView loadingView) {
		this.loadingView = loadingView;
	}

	@Override
	public void run() {
		loadingView.showScheduled = false;
		if (!loadingView.cancelled) {
			loadingView.startTime = System.currentTimeMillis();
			loadingView.setVisibility(View.VISIBLE);
		}
	}
}
