package com.adsmogo.adview;

import android.app.Activity;
import android.widget.FrameLayout;

import com.adsmogo.controller.listener.AdsMogoListener;

/** Stand-in for the AdsMogo SDK's banner view (an ad service, not rebuilt): an empty view. */
public class AdsMogoLayout extends FrameLayout {
	public AdsMogoLayout(Activity activity, String appKey) {
		super(activity);
	}

	public void setAdsMogoListener(AdsMogoListener listener) {
	}

	public static void clear() {
	}

	public void clearThread() {
	}
}
