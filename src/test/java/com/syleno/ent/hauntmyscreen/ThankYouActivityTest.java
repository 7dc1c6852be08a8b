/*
 * Checks that ThankYouActivity lays its ad button at the bottom centre and that each of its two
 * buttons finishes the screen: the store button after starting a VIEW intent for a store search,
 * the exit button without starting anything.
 */
package com.syleno.ent.hauntmyscreen;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.Gravity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThankYouActivityTest
{
	@Test
	public void storeOrExitFinishes()
	{
		ThankYouActivity thanks = Robolectric.setupActivity(ThankYouActivity.class);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER,
				MainTest.gravity(MainTest.content(thanks).getChildAt(1)));
		thanks.findViewById(R.id.goMarketBtn).performClick();
		final Intent store = MainTest.nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://market.android.com/search?q=example.publisher", store.getDataString());
		assertTrue(thanks.isFinishing());

		// A fresh activity, since the first one is already finishing.
		thanks = Robolectric.setupActivity(ThankYouActivity.class);
		thanks.findViewById(R.id.endExitBtn).performClick();
		assertTrue(thanks.isFinishing());
		assertNull(MainTest.nextStarted());
	}
}
