/*
 * Robolectric tests of ScaryScreen, run with native graphics so that drawing the scary view into a
 * bitmap yields real pixels. The field initializers set up a fresh activity for each test, then
 * take the scary view as child 1 of its root layout and the shadow of the vibrator service.
 * touchUntilScared taps until the vibrator runs, checking before each tap that nothing is drawn
 * far out. The tests then check the vibration length, the drawn colour, the scream played, the
 * pool's release, and the move to ThankYouActivity on the next touch.
 */
package com.syleno.ent.hauntmyscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScaryScreenTest
{
	/**
	 * The colours the far pixel may take once the scare is drawn; boxed so that
	 * Arrays.asList(...).contains can match the int pixel.
	 */
	private static final Integer[] PORTRAITS = { 0xFFC62828, 0xFFC8B07A, 0xFF6A1B9A, 0xFF2E7D32 };

	private final ActivityController<ScaryScreen> m_controller =
			Robolectric.buildActivity(ScaryScreen.class).setup();
	private final ViewGroup m_layout =
			(ViewGroup) MainTest.content(m_controller.get()).getChildAt(0);
	private final View m_scaryView = m_layout.getChildAt(1);
	private final ShadowVibrator m_vibrator = shadowOf(
			(Vibrator) m_controller.get().getSystemService(Context.VIBRATOR_SERVICE));

	private void touch()
	{
		// A single DOWN at (5, 5); no UP is sent, so the view must react on DOWN.
		m_scaryView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
	}

	/** A pixel beyond the 60 x 80 portraits, which a portrait reaches only when scaled to the view. */
	private int farPixel()
	{
		// A 200 x 300 canvas read near its corner at (190, 290), which stays 0 (transparent)
		// unless a picture fills the view.
		final Bitmap bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		m_scaryView.draw(new Canvas(bitmap));
		return bitmap.getPixel(190, 290);
	}

	/** Touches until the scare comes and returns how many touches that took. */
	private int touchUntilScared()
	{
		int touches = 0;
		// The cap of 4 ends the loop if the scare never comes; the range check then fails.
		while (!m_vibrator.isVibrating() && touches < 4)
		{
			assertEquals(0, farPixel());
			touch();
			++touches;
		}
		return touches;
	}

	@Test
	public void scareComesOnTouchOneTwoOrThree() throws Exception
	{
		final int touches = touchUntilScared();

		assertTrue(touches >= 1 && touches <= 3);
		assertEquals(5000, m_vibrator.getMilliseconds());
		assertTrue(Arrays.asList(PORTRAITS).contains(farPixel()));
		// The view's private m_spool field is read by reflection to reach its SoundPool.
		final Field pool = m_scaryView.getClass().getDeclaredField("m_spool");
		pool.setAccessible(true);
		final ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(m_scaryView));
		assertTrue(sounds.wasResourcePlayed(R.raw.woman_scream3)
				|| sounds.wasResourcePlayed(R.raw.man_scream2));

		// Left without the final touch, the screen still releases its pool (player state 0).
		m_controller.pause().stop().destroy();
		// The field sits on SoundPool's superclass, and getDeclaredField does not see inherited
		// fields, so getSuperclass is needed.
		final Field state = SoundPool.class.getSuperclass().getDeclaredField("mState");
		state.setAccessible(true);
		assertEquals(0, state.getInt(pool.get(m_scaryView)));
	}

	@Test
	public void nextTouchAfterScareOpensThankYou()
	{
		// Before the scare, back must not close the screen.
		m_controller.get().onBackPressed();
		assertFalse(m_controller.get().isFinishing());

		touchUntilScared();
		touch();

		// The touch after the scare stops the vibration.
		assertFalse(m_vibrator.isVibrating());
		final Intent next = MainTest.nextStarted();
		assertEquals(ThankYouActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY, next.getFlags());
		assertTrue(m_controller.get().isFinishing());

		m_controller.destroy();
		// After destroy, the group first in the layout must be empty.
		assertEquals(0, ((ViewGroup) m_layout.getChildAt(0)).getChildCount());
	}
}
