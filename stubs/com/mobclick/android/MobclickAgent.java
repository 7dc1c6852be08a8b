/*
 * Stand-in for the analytics SDK, which can't be had here. It sends nothing: it logs each
 * visible period that a screen reports, under the screen's class name.
 */
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent
{
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context)
	{
		Log.i(TAG, "onResume " + context.getClass().getName());
	}

	public static void onPause(Context context)
	{
		Log.i(TAG, "onPause " + context.getClass().getName());
	}
}
