/*
 * Tests the static AdsMogo calls against the overlay that AppActivity puts first in its content
 * view. run() idles the main looper so that work posted by those calls has finished before each
 * assertion. The banner test checks that it is built lazily, only once and at the top. The
 * interstitial test reads the listener's messages from the "AdsMogo" log tag, because the stub
 * interstitial only calls its listener.
 */
package telteno.game.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adsmogo.adview.AdsMogoLayout;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsMogoHelperTest {
	private AppActivity activity;
	private ViewGroup overlay;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		overlay = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void run() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bannerIsBuiltOnceAtTheTopAndHideToggles() {
		// Hiding before any show must not create a banner, so the overlay stays empty.
		AdsMogoHelper.hideBannerStatic();
		run();
		assertEquals(0, overlay.getChildCount());

		AdsMogoHelper.showBannerStatic();
		// The second show must reuse the first banner rather than add another.
		AdsMogoHelper.showBannerStatic();
		run();
		assertEquals(1, overlay.getChildCount());
		View banner = overlay.getChildAt(0);
		assertTrue(banner instanceof AdsMogoLayout);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);

		AdsMogoHelper.hideBannerStatic();
		run();
		assertEquals(View.GONE, banner.getVisibility());
		// A second hide makes the banner visible again, so hide toggles visibility rather than
		// only hiding.
		AdsMogoHelper.hideBannerStatic();
		run();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void interstitialIsShownAndCancelled() {
		AdsMogoHelper.initInterstitialStatic();
		AdsMogoHelper.showInterstitialStatic();
		AdsMogoHelper.closeInterstitial();
		run();
		List<String> logged = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdsMogo")) {
			logged.add(item.msg);
		}
		// Expected in call order: show first, then the cancel reported as a close.
		assertEquals(List.of("onShowInterstitialScreen", "onInterstitialCloseAd"), logged);
	}

	@Test
	public void closeFinishesTheActivity() {
		// The activity should be finishing once the posted close has run.
		AdsMogoHelper.close();
		run();
		assertTrue(activity.isFinishing());
	}
}
