package com.adsmogo.interstitial;

import android.app.Activity;

/**
 * Stand-in for the AdsMogo SDK's interstitial manager (an ad service, not rebuilt). The default
 * interstitial shows nothing; it only tells its listener that it was shown or cancelled.
 */
public class AdsMogoInterstitialManager {
	private static String appKey;
	private static final AdsMogoInterstitialManager instance = new AdsMogoInterstitialManager();
	private Interstitial defaultInterstitial;

	public static void setDefaultInitAppKey(String key) {
		appKey = key;
	}

	public static void setInitActivity(Activity activity) {
	}

	public static AdsMogoInterstitialManager shareInstance() {
		return instance;
	}

	public void initDefaultInterstitial() {
		defaultInterstitial = new Interstitial(appKey);
	}

	public Interstitial defaultInterstitial() {
		return defaultInterstitial;
	}

	/** The default interstitial, made with the app key set before initDefaultInterstitial. */
	public static class Interstitial {
		private final String key;
		private AdsMogoInterstitialListener listener;

		Interstitial(String key) {
			this.key = key;
		}

		public void setAdsMogoInterstitialListener(AdsMogoInterstitialListener l) {
			listener = l;
		}

		public void interstitialShow(boolean immediately) {
			listener.onShowInterstitialScreen(key);
		}

		public void interstitialCancel() {
			listener.onInterstitialCloseAd(false);
		}
	}
}
