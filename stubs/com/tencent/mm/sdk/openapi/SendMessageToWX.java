package com.tencent.mm.sdk.openapi;

/** Stand-in for the old WeChat SDK's send request (WeChat is not rebuilt). */
public class SendMessageToWX {
	public static class Req {
		public static final int WXSceneSession = 0;

		public String transaction;
		public WXMediaMessage message;
		public int scene;
	}
}
