/*
 * Keeps the activity and the banner and interstitial ids given to the constructor, and logs the
 * banner id. The show, hide and lifecycle methods have empty bodies, so calling them changes
 * nothing.
 */
package telteno.game.helper;

import android.app.Activity;

import telteno.game.log.JLog;

public class AdsHelper {
	Activity mActivity;
	/** Banner and interstitial ad ids */
	private static String idAd, idAdInter;
	
	private  final static boolean showAd = true;
	
	/** The TAG */
	private static final String TAG = "AdsHelper";
	
	public AdsHelper(Activity act, String aId, String aIdInter){
		mActivity = act;
		// The ids are static, so each new instance replaces them for every instance.
		idAd = aId;
		idAdInter = aIdInter;
		JLog.d(TAG, "idAd: " + idAd);
	}
	
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
    
    public void displayInterstitial() {
    	
    }
    
    public void adsShowInterstitial(){
    	
    }

	public void adsShowBanner() {

	}
	
	public void adsHideBanner() {

	}
	
	public void createBannerAd() {
		JLog.d(TAG, "createBannerAd");
	}

}
