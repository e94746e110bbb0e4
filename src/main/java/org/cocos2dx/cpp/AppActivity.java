/*
 * Starts the game's activity and ties two ad and utility helpers to its lifecycle, then sets up
 * WeChat. onCreate builds UtilsHelper, gives it the ad key, builds AdsMogoHelper, and only then
 * creates and registers the WeChat API. Resume and pause reach UtilsHelper alone; destroy reaches
 * both helpers.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import jp.ishiinternational.kochoinu.R;

import org.cocos2dx.lib.Cocos2dxActivity;

import telteno.game.helper.AdsMogoHelper;
import telteno.game.helper.UtilsHelper;

/** The launcher activity: joins the bridge helpers to the engine's activity. */
public class AppActivity extends Cocos2dxActivity {
	/** WeChat API that UtilsHelper sends with */
	public IWXAPI api;
	private UtilsHelper utilsHelper;
	private AdsMogoHelper adsMogoHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		utilsHelper = new UtilsHelper(this);
		utilsHelper.onCreate(savedInstanceState);
		// AdsMogo serves banner and interstitial under one key.
		String adsId = getString(R.string.adsmogo_id);
		utilsHelper.enableAds(adsId, adsId);
		adsMogoHelper = new AdsMogoHelper(this);
		adsMogoHelper.onCreate(savedInstanceState);
		String appId = getString(R.string.wechat_app_id);
		// The field is public and is set after both helpers, so it can be swapped once onCreate
		// has run, as UtilsHelperTest does.
		api = WXAPIFactory.createWXAPI(this, appId);
		api.registerApp(appId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		utilsHelper.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		utilsHelper.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		utilsHelper.onDestroy();
		// AdsMogoHelper gets no resume or pause calls, only this one.
		adsMogoHelper.onDestroy();
	}
}
