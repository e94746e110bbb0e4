/*
 * Calls UtilsHelper's static entry points as the game would, and checks their results after idling
 * the main looper. Results are dialogs, started intents, saved files and WeChat requests. A
 * recording IWXAPI replaces the activity's api field, so the shared images can be inspected.
 * Static state (the recorded callbacks and UtilsHelper.isAlert) is reset before each test, since
 * it outlives the activity.
 */
package telteno.game.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Makes the calls that the game's C++ code makes; the shadow takes its native alertCallback. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UtilsHelperTest.NativeCode.class)
public class UtilsHelperTest {
	/**
	 * Robolectric swaps in this method for UtilsHelper.alertCallback, so button results that would
	 * go to native code are collected here instead.
	 */
	@Implements(UtilsHelper.class)
	public static class NativeCode {
		static final List<Integer> callbacks = new ArrayList<>();

		@Implementation
		protected static void alertCallback(int buttonIndex) {
			callbacks.add(buttonIndex);
		}
	}

	private AppActivity activity;

	@Before
	public void start() {
		NativeCode.callbacks.clear();
		// isAlert is static, so a dialog left up by an earlier test would otherwise block
		// alertShowWithCallback here.
		UtilsHelper.isAlert = false;
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	private static AlertDialog runAndGetDialog() {
		// Dialogs only appear once the posted work runs, so the looper is idled before reading the
		// latest one.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void alertShowHasOneButtonThatReportsNothing() {
		UtilsHelper.alertShow("Title", "Message");
		AlertDialog dialog = runAndGetDialog();
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Message", shadowOf(dialog).getMessage().toString());
		// The plain alert has a single button, the negative one, which is labelled "Yes" and
		// reports no result.
		assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(NativeCode.callbacks.isEmpty());
	}

	@Test
	public void alertShowWithCallbackReportsYesOnlyAndDropsCallsWhileUp() {
		UtilsHelper.alertShowWithCallback("Title", "Quit?");
		AlertDialog first = runAndGetDialog();
		UtilsHelper.alertShowWithCallback("Title", "Again?");
		// While a callback dialog is up, a second call shows nothing new.
		assertSame(first, runAndGetDialog());

		first.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button reports nothing, yet it still clears the up flag, since the next
		// call below builds a new dialog.
		assertTrue(NativeCode.callbacks.isEmpty());

		UtilsHelper.alertShowWithCallback("Title", "Quit?");
		AlertDialog second = runAndGetDialog();
		assertNotSame(first, second);
		second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The positive button's report is queued rather than made during the click, so it appears
		// only after the looper idles.
		assertTrue(NativeCode.callbacks.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(UtilsHelper.YES), NativeCode.callbacks);
	}

	@Test
	public void adCallsRunAfterTheStart() {
		// There are no assertions: the test passes if the queued ad calls run without throwing.
		UtilsHelper.adsShowBanner();
		UtilsHelper.adsHideBanner();
		UtilsHelper.adsShowInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void wcShareImageSendsTheStampToTheSession() throws Exception {
		final List<SendMessageToWX.Req> sent = new ArrayList<>();
		// wcShareImage must read this field when called, so this replacement records each request
		// instead of sending it.
		activity.api = new IWXAPI() {
			public boolean registerApp(String appId) {
				return true;
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				return sent.add(req);
			}
		};
		// A bare name is found among the app's assets. The thumbnail starts with the PNG
		// signature, so it is PNG-encoded.
		UtilsHelper.wcShareImage("hello", "stamp.png");
		shadowOf(Looper.getMainLooper()).idle();
		SendMessageToWX.Req req = sent.get(0);
		assertTrue(req.transaction.startsWith("img"));
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertEquals("hello", req.message.description);
		assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(req.message.thumbData, 4));

		// A full path to a file on external storage must also give a non-empty thumbnail.
		File picture = new File(Environment.getExternalStorageDirectory(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		UtilsHelper.wcShareImage("file", picture.getPath());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sent.get(1).message.thumbData.length > 0);
	}

	@Test
	public void saveFileFromAssetToGallerySavesAPngAndSaysSo() {
		UtilsHelper.saveFileFromAssetToGallery("stamp.png");
		AlertDialog dialog = runAndGetDialog();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Kotyoinu").listFiles();
		// Exactly one file means the folder started empty and one save wrote one file, named
		// stamp_ followed by digits.
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("stamp_\\d+\\.png") && saved[0].length() > 0);
		assertTrue(shadowOf(dialog).getMessage().toString().contains("已保存"));

		// A missing asset still shows a dialog, but without the success text.
		UtilsHelper.saveFileFromAssetToGallery("missing.png");
		assertFalse(shadowOf(runAndGetDialog()).getMessage().toString().contains("已保存"));
	}

	@Test
	public void openUrlStartsAViewIntent() {
		// openUrl should start an ACTION_VIEW intent whose data is the given URL.
		UtilsHelper.openUrl("http://example.com/page");
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://example.com/page"), intent.getData());
	}
}
