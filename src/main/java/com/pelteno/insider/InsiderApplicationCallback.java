/*
 * Forwards activity lifecycle events to an InsiderCore: starts and stops go to its tick methods,
 * and each resume records the current activity and, outside the SDK's own screens, tags an event
 * and may open a test in-app message.
 */
package com.pelteno.insider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

/**
 * InsiderApplicationCallback
 * Insider SDK
 */

@SuppressLint("NewApi")
public class InsiderApplicationCallback implements Application.ActivityLifecycleCallbacks {

	private InsiderCore insiderCore;

	public InsiderApplicationCallback(InsiderCore insiderCore) {
		this.insiderCore = insiderCore;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		insiderCore.tickStop(activity);
	}

	@Override
	public void onActivityResumed(final Activity activity) {

		insiderCore.setCurrentActivity(activity);
		String className = activity.getClass().getSimpleName();

		// Matching is by simple class name, so any app activity that shares one of those names is
		// skipped too.
		if (!className.equals(Constants.INSIDER_ACTIVITY) && !className.equals(Constants.INSIDER_INAPP_ACTIVITY)) {
			if (!InsiderCore.isCurrentActivitySplash(activity)) {
				Insider.Instance.tagEvent(activity, Constants.PUSH_INAPP);
			}

			final Object deepLinkData = Insider.Instance.getDeepLinkData("inapp_test");

			if (deepLinkData != null && deepLinkData.toString().length() > 0) {
				// A Handler made here binds to the main thread's looper, where lifecycle callbacks
				// run, so directInapp runs on that thread one second later.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						insiderCore.directInapp(deepLinkData.toString(), activity);
					}
				}, 1000);
			}
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		insiderCore.tickStart(activity);
	}
}
