package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for cocos2d-x's Cocos2dxActivity (the engine is not rebuilt). There is no GL view, so
 * runOnGLThread queues each runnable to run later, in order, on the main looper.
 */
public class Cocos2dxActivity extends Activity {
	private final Handler glQueue = new Handler(Looper.getMainLooper());

	public void runOnGLThread(Runnable runnable) {
		glQueue.post(runnable);
	}
}
