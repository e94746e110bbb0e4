package com.adsmogo.controller.listener;

import android.view.ViewGroup;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;

/** Stand-in for the AdsMogo SDK's banner listener (an ad service, not rebuilt). */
public interface AdsMogoListener {
	void onRequestAd(String adType);

	void onReceiveAd(ViewGroup adView, String animationType);

	void onRealClickAd();

	void onFailedReceiveAd();

	void onCloseMogoDialog();

	boolean onCloseAd();

	Class<?> getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum customEventPlatformEnum);

	void onClickAd(String adType);
}
