package com.adsmogo.interstitial;

import android.view.View;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

/** Stand-in for the AdsMogo SDK's interstitial listener (an ad service, not rebuilt). */
public interface AdsMogoInterstitialListener {
	void onShowInterstitialScreen(String appKey);

	boolean onInterstitialStaleDated(String appKey);

	void onInterstitialRealClickAd(String appKey);

	View onInterstitialGetView();

	void onInterstitialCloseAd(boolean isClickClose);

	boolean onInterstitialClickCloseButton();

	void onInterstitialClickAd(String appKey);

	@SuppressWarnings("rawtypes")
	Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum customEventPlatformEnum);
}
