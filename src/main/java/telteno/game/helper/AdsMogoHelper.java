/*
 * Lays a full-screen layout over the activity and drives an AdsMogo top banner and a default
 * interstitial through a single message handler. onCreate must run first: it reads the app key
 * from resources, adds the overlay, sets up the interstitial and creates the handler. The static
 * methods then post codes 0 to 5 to that handler, which runs them in order on its thread. The
 * overlay and the handler are static and shared, while the banner view belongs to the instance
 * whose onCreate created the handler.
 */
package telteno.game.helper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import telteno.game.log.JLog;

import com.adsmogo.adapters.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.adsmogo.interstitial.AdsMogoInterstitialListener;
import com.adsmogo.interstitial.AdsMogoInterstitialManager;
import com.adsmogo.util.L;

import jp.ishiinternational.kochoinu.R;

import org.cocos2dx.cpp.AppActivity;

public class AdsMogoHelper {
	
	AppActivity mActivity;
	/**
	 * Static overlay shared by the banner, which is added into it, and by the interstitial
	 * listener, which returns it as its view.
	 */
	private static RelativeLayout bannerLayout;
	/** AdsMogo app key */
	private String idAd;
	private static Handler handler;
	private static final String TAG = "AdsMogo";
	
	public AdsMogoHelper(AppActivity act){
		mActivity = act;
	}
	
	public void onCreate(Bundle savedInstanceState) {
		                 
		L.debug = true;
		
        idAd = mActivity.getString(R.string.adsmogo_id);
        bannerLayout = new RelativeLayout(mActivity);

		RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// The overlay matches its parent in both directions and sits above the existing content
		// view.
		mActivity.addContentView(bannerLayout, parentLayoutParams);
		
        // The app key and activity are set before initDefaultInterstitial runs, and the listener
        // is attached to defaultInterstitial only after that init call.
        AdsMogoInterstitialManager.setDefaultInitAppKey(idAd);
		
		//广告所在的Activity
		
		AdsMogoInterstitialManager.setInitActivity(mActivity);
		
		//创建默认插屏广告
		
		AdsMogoInterstitialManager.shareInstance().initDefaultInterstitial();
		
	    AdsMogoInterstitialManager.shareInstance().defaultInterstitial().setAdsMogoInterstitialListener(new AdsMogoInterstitialListener() {
	    	
			@Override
			public void onShowInterstitialScreen(String appKey) {
				JLog.d(TAG, "onShowInterstitialScreen");
			}
			
			@Override
			public boolean onInterstitialStaleDated(String appKey) {
				JLog.d(TAG, "onInterstitialStaleDated");
				return false;
			}
			
			@Override
			public void onInterstitialRealClickAd(String appKey) {
				JLog.d(TAG, "onInterstitialRealClickAd");
			}
			
			@Override
			public View onInterstitialGetView() {
				JLog.d(TAG, "onInterstitialGetView");
				return bannerLayout;
			}
			
			@Override
			public void onInterstitialCloseAd(boolean isClickClose) {
				JLog.d(TAG, "onInterstitialCloseAd");
			}
			
			@Override
			public boolean onInterstitialClickCloseButton() {
				JLog.d(TAG, "onInterstitialClickCloseButton");
			    return false;
			}
			
			@Override
			public void onInterstitialClickAd(String appKey) {
				JLog.d(TAG, "onInterstitialClickAd");
			}

			@Override
			public Class getCustomEvemtPlatformAdapterClass(
					AdsMogoCustomEventPlatformEnum customEventPlatformEnum) {
				return null;
			}
		});
		

	    // The Handler binds to the looper of the thread that calls onCreate, so every queued ad
	    // action runs on that thread.
	    handler = new Handler(){
			@Override
			public void handleMessage(final Message msg) {
				switch (msg.what) {
				case 0:
					// The banner is built only while the overlay is empty, so repeated show
					// messages add just one AdsMogoLayout. Later code-0 messages do nothing, even
					// when code 1 has hidden the banner.
					if (bannerLayout.getChildCount() == 0) {
						AdsMogoListener adsListener = new AdsMogoListener() {
							@Override
							public void onRequestAd(String adType) {
								JLog.d(TAG, "onRequestAd");
							}

							@Override
							public void onReceiveAd(ViewGroup adType,
									String animationType) {
								JLog.d(TAG, "onReceiveAd");
							}

							@Override
							public void onRealClickAd() {
								JLog.d(TAG, "onRealClickAd");
							}

							@Override
							public void onFailedReceiveAd() {
								JLog.d(TAG, "onFailedReceiveAd");
							}

							@Override
							public void onCloseMogoDialog() {
								JLog.d(TAG, "onCloseMogoDialog");
							}

							@Override
							public boolean onCloseAd() {
								return false;
							}

							@Override
							public Class<?> getCustomEvemtPlatformAdapterClass(
									AdsMogoCustomEventPlatformEnum customEventPlatformEnum) {
								return null;
							}

							@Override
							public void onClickAd(String adType) {
								JLog.d(TAG, "onClickAd");
							}
						};

						// 创建广告
						adView = new AdsMogoLayout(mActivity, idAd);

						// 广告状态回调
						adView.setAdsMogoListener(adsListener);

						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
						bannerLayout.addView(adView, layoutParams);
					}
					break;
				case 1:
					// Toggles rather than hides: two hide calls in a row make the banner GONE and
					// then VISIBLE again.
					onClickHideShow();
					break;
				// Code 2, posted by initInterstitialStatic, does nothing here because onCreate
				// already set up the interstitial.
				case 2:
					break;
				case 3:
					AdsMogoInterstitialManager.shareInstance().defaultInterstitial().interstitialShow(true);
					break;
				case 4:
					mActivity.finish();
					break;
				case 5:
					AdsMogoInterstitialManager.shareInstance().defaultInterstitial().interstitialCancel();
					break;
				}
			}
		};
		
	}
	


	/**
	 * If onCreate has not run, handler is null and each of these static senders throws
	 * NullPointerException on the calling thread.
	 */
	public static void showBannerStatic() {
		Message msg = handler.obtainMessage();
		msg.what = 0;
		handler.sendMessage(msg);
	}
	
	public static void hideBannerStatic() {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}
	
	public static void initInterstitialStatic() {
		Message msg = handler.obtainMessage();
		msg.what = 2;
		handler.sendMessage(msg);
	}
	
	public static void showInterstitialStatic() {
		Message msg = handler.obtainMessage();
		msg.what = 3;
		handler.sendMessage(msg);
	}
	
	public static void close() {
		Message msg = handler.obtainMessage();
		msg.what = 4;
		handler.sendMessage(msg);
	}
	
	public static void closeInterstitial() {
		Message msg = handler.obtainMessage();
		msg.what = 5;
		handler.sendMessage(msg);
	}
	
	/**
	 * Stays null until the first code-0 message builds the banner, which is why onDestroy and
	 * onClickHideShow check it.
	 */
	private AdsMogoLayout adView;
    public void onDestroy() {
		//隐藏并清理广告资源adView
		AdsMogoLayout.clear();
		if(adView!=null){
			adView.clearThread();
		}
		JLog.e(TAG, "onDestroy");
    }


	public void onClickHideShow() {
		// Before the banner exists this does nothing, so a hide sent before any show has no later
		// effect.
		if(adView != null){
			adView.setVisibility(adView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	    }
	}

}
