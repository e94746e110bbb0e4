/*
 * Static entry points that run work on the UI thread of a Cocos2dxActivity, which the constructor
 * must store before any of them is called. The alerts use the isAlert flag to refuse overlapping
 * requests and report a chosen Yes to the native alertCallback on the GL thread. Ad calls go to an
 * AdsHelper that exists only after enableAds. The instance lifecycle methods null-check it, but
 * the static ad methods do not. Other helpers share an image to WeChat, save an asset image to the
 * gallery and open a URL.
 */
package telteno.game.helper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import telteno.game.log.JLog;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import net.sourceforge.simcpux.Util;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

public class UtilsHelper {
	/** The Main Activity */
	static Cocos2dxActivity mActivity;
	
	/** Code Result */
	public static final int NONE = -1, NO = 0, YES = 1;
	
	/** The TAG */
	private static final String TAG = "UtilsHelper";
	/** Alert Show */
	public static boolean isAlert = false;
	
	/**
	 * Static, so one AdsHelper serves all instances; it is null until enableAds runs.
	 */
	private static AdsHelper adsHelper = null;
	public UtilsHelper(Cocos2dxActivity act){
		mActivity = act;
	}
	
	public void enableAds(String id, String idInter){
		adsHelper = new AdsHelper(mActivity, id, idInter);
	}
	
	public void onCreate(Bundle b){
		JLog.d(TAG, "onCreate");
	}
	
	public void onResume(){
		if(adsHelper != null){
			adsHelper.onResume();
		}
	}
	
    public void onPause() {
    	if(adsHelper != null){
			adsHelper.onPause();
		}
    }

    public void onDestroy() {
    	if(adsHelper != null){
			adsHelper.onDestroy();
		}
    }
    
	/** Alert button pressed: report the result to native code on the GL thread */
	static void clickButton(final int index){
		// Cleared first so that a new alert can be requested even when nothing is sent to native
		// code.
		isAlert = false;
		
		// NONE, used by the single button and by No, sends nothing; only YES (1) reaches
		// alertCallback.
		if(index != NONE){
			mActivity.runOnGLThread(new Runnable(){
				public void run(){
					alertCallback(index);
				}
			});
		}
	}
	
	/** Show an alert with a single button */
	public static void alertShow(final String title, final String message){
		if (!isAlert)
		{
			isAlert = true;
			
			mActivity.runOnUiThread(new Runnable() {
	
				@Override
				public void run() {
					// Cleared as soon as the dialog is built, so another alertShow call can open a
					// second dialog while this one is still on screen.
					isAlert = false;
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
					alertDialog.setTitle(title);
					alertDialog.setMessage(message);
					alertDialog.setNegativeButton("Yes", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							clickButton(NONE);
						}
					});
					alertDialog.setCancelable(false);
					alertDialog.show();
				}
			});
		}
	}
	
	
	/** Show a Yes/No alert; "Yes" is reported to native code */
	public static void alertShowWithCallback(final String title, final String message){
		if (!isAlert)
		{
			isAlert = true;
			
			mActivity.runOnUiThread(new Runnable() {
	
				@Override
				public void run() {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
					alertDialog.setTitle(title);
					alertDialog.setMessage(message);
					alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							clickButton(NONE);
						}
					});
					alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener(){
						@Override
						public void onClick(DialogInterface dialog, int which) {
							clickButton(YES);
						}
					});
					// Not cancelable, so back or outside touches cannot close it; a button must be
					// pressed, and its clickButton call clears isAlert.
					alertDialog.setCancelable(false);
					alertDialog.show();
				}
			});
		}
	}

	public native static void alertCallback(int buttonIndex);
	
	/** Show Interstitial */
	public static void adsShowInterstitial(){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// adsHelper is used without a null check, so calling any of these ad methods
				// before enableAds throws on the UI thread.
				adsHelper.adsShowInterstitial();
			}
		});
	}
	
	/** Show Banner */
	public static void adsShowBanner(){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adsHelper.adsShowBanner();
			}
		});
		
	}
	
	/** Hide Banner */
	public static void adsHideBanner(){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adsHelper.adsHideBanner();
			}
		});
	}
	
	/** Wechat: share image */ 
	public static void wcShareImage(final String message, final String imgPath) {
		JLog.d(TAG, "wcShareImage: " + message + ", img: " + imgPath);
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				WXImageObject imgObj = new WXImageObject();
				imgObj.setImagePath(imgPath);
				
				WXMediaMessage msg = new WXMediaMessage();
				msg.mediaObject = imgObj;
				msg.title = "Title Wechat Test";
				msg.description = message;
				// The thumbnail comes from the asset named imgPath, else from the file at imgPath.
				// It is 150x150 with the aspect ratio not kept.
				Bitmap bmp = Utils.getBitmapFromAsset(mActivity, imgPath);
				if (bmp == null) {
					bmp = BitmapFactory.decodeFile(imgPath);
				}
				// If neither the asset nor the file decodes, bmp is null and this scaling call
				// throws on the UI thread.
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
				// A bitmap already 150x150 may come back as the same object, which is recycled below.
				if (thumbBmp != bmp) {
					bmp.recycle();
				}
				msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = buildTransaction("img");
				req.message = msg;
				// Targets a chat session. The request is sent through the api field of the
				// activity cast to AppActivity, so mActivity must be an AppActivity.
				req.scene = SendMessageToWX.Req.WXSceneSession;
				((AppActivity)mActivity).api.sendReq(req);
			}
		});
	}
	
	public static String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	private static final int THUMB_SIZE = 150;
	
	public static void saveFileFromAssetToGallery(final String fileName){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Bitmap bmp = Utils.getBitmapFromAsset(mActivity, fileName);
				// When the asset fails to load, bmp is null. The compress call in savePhoto then
				// throws inside its catch, so saved is false and the failure message is shown.
				boolean saved = Utils.savePhoto(mActivity, bmp);
				AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
				dialog.setMessage(saved ? "表情已保存到手机的图像文件夹中 ！" : "表情保存失败 ！");
				dialog.setNegativeButton("OK", null);
				dialog.setCancelable(false);
				dialog.show();
			}
		});
	}
	
	public static String getExternalStorageDirectory(){
		return Environment.getExternalStorageDirectory().getPath();
	}
	
	public static void openUrl(final String url){
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// If no app can view the URL, startActivity throws ActivityNotFoundException on
				// the UI thread.
				mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}

}
