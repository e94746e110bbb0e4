package com.tencent.mm.sdk.openapi;

/** Stand-in for the old WeChat SDK's message (WeChat is not rebuilt). */
public class WXMediaMessage {
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;
}
