/*
 * Starts AppActivity under Robolectric, checks that a RelativeLayout overlay sits first in the
 * content view, then drives the rest of the lifecycle to make sure the helpers' callbacks don't
 * throw.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	@Test
	public void startAddsTheAdOverlayAndRunsTheLifecycle() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		// setup() has already run create, start and resume, so the overlay must exist by now.
		assertTrue(content.getChildAt(0) instanceof RelativeLayout);
		controller.pause().resume().pause().stop().destroy();
	}
}
