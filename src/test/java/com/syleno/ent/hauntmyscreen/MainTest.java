/*
 * Robolectric tests for the launcher screen Main: they resolve the launcher activity from the
 * manifest, tap its OK, exit and help buttons and check which intent each starts and whether Main
 * finishes, and they check the ad button laid over its content. They also check the analytics log
 * of a visible period for Main and ScaryScreen. The static helpers nextStarted, content and
 * gravity are shared with the other test classes in this package. Each test builds its own
 * activity.
 */
package com.syleno.ent.hauntmyscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.menue.ad.MenueAdLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	/**
	 * Takes the oldest intent the application has started and not yet handed out, or null if there
	 * is none; the exit and cancel checks rely on that null.
	 */
	static Intent nextStarted()
	{
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/**
	 * The frame that setContentView and addContentView fill: child 0 is the screen's layout, and
	 * views added later, such as the ad button, follow it.
	 */
	static ViewGroup content(Activity activity)
	{
		return activity.findViewById(android.R.id.content);
	}

	/**
	 * Works only for views whose layout params are FrameLayout.LayoutParams, as with views passed
	 * to addContentView here; other params would throw ClassCastException.
	 */
	static int gravity(View view)
	{
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	@Test
	public void launch() throws Exception
	{
		// Builds the intent the home screen sends, limited to this package, so the test fails if
		// the manifest stops naming a launcher activity.
		final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		final ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		// The class name comes from the manifest and is loaded by reflection, so the test assumes
		// nothing about the activity until the instanceof check.
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		final Activity main = Robolectric.buildActivity(
				Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();

		assertTrue(main instanceof Main);
		assertTrue(main.findViewById(R.id.btnOk).isShown());
		assertTrue(main.findViewById(R.id.btnExit).isShown());
		assertTrue(main.findViewById(R.id.btnHelp).isShown());
		// Index 1 because the ad button is added after the layout.
		final View adButton = content(main).getChildAt(1);
		assertTrue(adButton instanceof ImageButton && adButton.isShown());
		assertEquals(Gravity.TOP | Gravity.CENTER, gravity(adButton));
	}

	@Test
	public void okOpensScaryScreenAndFinishes()
	{
		final Main main = Robolectric.setupActivity(Main.class);
		main.findViewById(R.id.btnOk).performClick();

		final Intent next = nextStarted();
		assertEquals(ScaryScreen.class.getName(), next.getComponent().getClassName());
		// Compared exactly, so any extra flag fails the test.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY, next.getFlags());
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitFinishes()
	{
		final Main main = Robolectric.setupActivity(Main.class);
		main.findViewById(R.id.btnExit).performClick();

		assertTrue(main.isFinishing());
		assertNull(nextStarted());
	}

	@Test
	public void helpSendsFeedbackOrCloses()
	{
		final Main main = Robolectric.setupActivity(Main.class);
		main.findViewById(R.id.btnHelp).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(main.getString(R.string.fdbk_title), shadowOf(dialog).getTitle().toString());

		// The click's follow-up work runs only once the main looper is idled, so the started
		// intent is read after that.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		final Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real SEND intent in EXTRA_INTENT.
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertArrayEquals(new String[] { "support@vendor.example" },
				send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Haunt My Screen Support", send.getStringExtra(Intent.EXTRA_SUBJECT));

		main.findViewById(R.id.btnHelp).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Cancel must only close the dialog and start nothing.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(nextStarted());
	}

	@Test
	public void visiblePeriodsReachAnalytics()
	{
		for (Class<? extends Activity> screen : new Class[] { Main.class, ScaryScreen.class })
		{
			ShadowLog.clear();
			Robolectric.buildActivity(screen).setup().pause();
			final String name = screen.getName();
			// Exactly two entries in this order, e.g. "onResume <class>,onPause <class>"; a
			// repeated report or a missing one fails.
			assertEquals("onResume " + name + ",onPause " + name, String.join(",",
					ShadowLog.getLogsForTag("MobclickAgent").stream().map(l -> l.msg).toList()));
		}
	}

	@Test
	public void adButtonOpensAdAndGoesWithMain()
	{
		final ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
		final ViewGroup content = content(controller.get());
		// The tap removes the button and adds the ad in its place, so the frame still has two
		// children and the ad is at index 1.
		content.getChildAt(1).performClick();

		assertEquals(2, content.getChildCount());
		final View ad = content.getChildAt(1);
		assertTrue(ad instanceof MenueAdLayout);
		assertEquals(Gravity.TOP | Gravity.CENTER, gravity(ad));
		// Same rounding as the code under test: at density 1.5, 50 * 1.5 + 0.5 = 75.5, cast to 75
		// px.
		assertEquals((int) (50 * controller.get().getResources().getDisplayMetrics().density + 0.5f),
				ad.getLayoutParams().height);

		// Destroying Main must remove the ad, leaving only the layout.
		controller.destroy();
		assertEquals(1, content.getChildCount());

		// With no tap there is no ad, yet destroy must still remove the button.
		final ActivityController<Main> untapped = Robolectric.buildActivity(Main.class).setup();
		untapped.destroy();
		assertEquals(1, content(untapped.get()).getChildCount());
	}
}
