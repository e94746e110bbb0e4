package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the old WeChat SDK's factory (WeChat is not rebuilt). Its API logs what it would
 * hand to WeChat.
 */
public class WXAPIFactory {
	private static final String TAG = "WXAPI";

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				Log.d(TAG, "registerApp " + id);
				return true;
			}

			@Override
			public boolean sendReq(SendMessageToWX.Req req) {
				WXMediaMessage msg = req.message;
				Log.d(TAG, "sendReq transaction=" + req.transaction + " title=" + msg.title
						+ " description=" + msg.description + " thumb=" + msg.thumbData.length
						+ " bytes scene=" + req.scene);
				return true;
			}
		};
	}
}
