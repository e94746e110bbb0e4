package com.tencent.mm.sdk.openapi;

/** Stand-in for the old WeChat SDK's API (WeChat is not rebuilt). */
public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(SendMessageToWX.Req req);
}
