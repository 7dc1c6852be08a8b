/*
 * Prank screen: a full-screen ScaryView and a 50 dp ad bar pinned to the bottom share one
 * RelativeLayout. ScaryView counts touch-downs and, at a count picked at random from 1 to 3, draws
 * a random portrait stretched to the view, vibrates and plays a random scream from its SoundPool.
 * The touch after that starts ThankYouActivity and finishes this activity. Back is ignored, and
 * onDestroy releases the ad view, AdManager and the view's sound pool.
 */
package com.syleno.ent.hauntmyscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.menue.ad.MenueAdLayout;
import cn.menue.ad.manager.AdManager;

import com.mobclick.android.MobclickAgent;

import java.util.Random;

/**
 * Scary Screen */
public class ScaryScreen extends Activity 
{
	private ScaryView m_scaryView;
	/**
	 * A template only: the touch handler copies it before adding flags, so this instance is never
	 * changed.
	 */
	private Intent m_intentThankyou;
	
	private RelativeLayout m_rL;
	private	RelativeLayout.LayoutParams m_params;
	private	RelativeLayout.LayoutParams m_adparams;
	private MenueAdLayout m_adview;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		m_scaryView = new ScaryView(this);
		
		// Calculate ads size to screen size
		final float scale = this.getResources().getDisplayMetrics().density;
		// Converts 50 dp to pixels, rounding by adding 0.5 before the int cast: at density 1.5, 50
		// * 1.5 + 0.5 = 75.5, which casts to 75.
		final float height = 50 * scale + 0.5f;
		
		m_rL = new RelativeLayout(ScaryScreen.this);
		m_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		m_adparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, (int)height);
		// Create the ads
		m_adview = new MenueAdLayout(ScaryScreen.this,null);
		
		m_adparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		m_adview.setLayoutParams(m_adparams);
		// Children draw in the order they are added, so the scary view is drawn after the ad view
		// and on top of it.
		m_rL.addView(m_adview);
		m_rL.addView(m_scaryView);
		setContentView(m_rL,m_params);
		m_intentThankyou = new Intent(ScaryScreen.this,ThankYouActivity.class);
	}
	
	@Override
	public void onBackPressed()
	{
		// Back button is disabled on this screen.
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// umeng analytcs
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// umeng analytics
		MobclickAgent.onResume(this);	
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The ad view, the ad manager and the sound pool are released when this screen is destroyed,
		// also when it is left without the final touch.
		m_adview.onDestroy();
		AdManager.onDestroy();
		// ScaryView is an inner class, so its private sound pool can be reached directly from
		// here.
		m_scaryView.m_spool.release();
	}
	
	/**
	 * Stays blank until touch-down number m_randCount[m_randCountIndex], which is 1, 2 or 3. That
	 * touch shows a random portrait, vibrates and screams. Any later touch moves on to the thank-you
	 * screen.
	 */
	public class ScaryView extends View
	{
		
		private float m_scaleWidth;
		private float m_scaleHeight;
		private Bitmap m_bitmap;
		private int m_portraitIndex;
		private int m_soundIndex;
		
		private int m_count;
		/**
		 * m_portraitIndex comes from nextInt(m_portraitIds.length), so an id added here enters the
		 * random draw with no other change.
		 */
		private int[] m_portraitIds = 
		{
			R.drawable.scrportrait_scarelinda, R.drawable.scrportrait_scaremummy,
			R.drawable.scrportrait_scarevampire,R.drawable.scrportrait_demon
		};

		/**
		 * Zero means no portrait has been chosen yet; onDraw, onTouchEvent and onSizeChanged test
		 * it so the view stays blank and silent until the scare.
		 */
		private int m_bitmapID = 0;
		private Resources m_res = getResources();
		private int m_soundScary1 = 0;
		private int m_soundScary2 = 0;
		private int m_randCount[] = {1,2,3};
		
		/**
		 * At most 2 streams at once on the music stream; the last argument is the sample-rate
		 * quality, passed as 0.
		 */
		private SoundPool m_spool = new SoundPool( 2 , AudioManager.STREAM_MUSIC, 0 );
		// AudioManager 
		private AudioManager m_audiomanager  = 
				(AudioManager) ScaryScreen.this.getSystemService(Context.AUDIO_SERVICE);
		
		private int[] m_sounds;
		private Vibrator m_vibrator;
		private Random m_rand;
		private int m_randCountIndex;
		
		public ScaryView(Context context) 
		{
			super(context);
			// load is asynchronous and returns a sample id right away; the ids are what play takes
			// later.
			m_soundScary1 = m_spool.load(ScaryScreen.this.getApplicationContext(),
					R.raw.woman_scream3, 1);
			m_soundScary2 = m_spool.load(ScaryScreen.this.getApplicationContext(),
					R.raw.man_scream2, 1);
			// The order here must stay aligned with m_soundIndex, which is drawn from
			// nextInt(m_sounds.length) and indexes this array.
			m_sounds = new int[]{ m_soundScary1, m_soundScary2};
			
			m_vibrator = (Vibrator) ScaryScreen.this.getSystemService(Context.VIBRATOR_SERVICE);
			
			m_rand = new Random();
			// Chosen once per view: nextInt(3) gives 0, 1 or 2, so a result of 1 makes the second
			// touch-down the scaring one.
			m_randCountIndex = m_rand.nextInt(m_randCount.length);
		}

		@Override
		protected synchronized void onDraw(Canvas canvas)
		{
			super.onDraw(canvas);
			if(m_bitmapID != 0)
			{
				// The resource is decoded again on each draw, because m_bitmap is replaced below
				// by its scaled copy.
				m_bitmap = BitmapFactory.decodeResource(m_res, m_bitmapID);	
				
				// Get image scale size				
				m_scaleWidth = (float)canvas.getWidth() / m_bitmap.getWidth();
				m_scaleHeight = (float)canvas.getHeight() / m_bitmap.getHeight();
		        
		        final Matrix matrix = new Matrix();
		        matrix.postScale(m_scaleWidth, m_scaleHeight);
		        m_bitmap = Bitmap.createBitmap(m_bitmap, 0,0,
		        		m_bitmap.getWidth(), m_bitmap.getHeight(), matrix, false);
		        
				canvas.drawBitmap(m_bitmap, 0, 0, null);
			}
		}
		
		@Override
		public synchronized boolean  onTouchEvent (MotionEvent event)
		{
			// Only touch-down raises the count, but the checks below run for every event passed
			// in.
			if(event.getAction() ==  MotionEvent.ACTION_DOWN)
			{
				++m_count;
			}
			// Setting m_bitmapID and calling invalidate is what makes onDraw show the portrait;
			// the vibration lasts 5000 ms.
			if(m_count == m_randCount[m_randCountIndex])
			{
				m_soundIndex = m_rand.nextInt(m_sounds.length);
				
				m_portraitIndex = m_rand.nextInt(m_portraitIds.length);
				m_bitmapID = m_portraitIds[m_portraitIndex];
				invalidate();
				m_vibrator.vibrate(5000);

			}
			else if(m_count > m_randCount[m_randCountIndex])
			{
				// Past the target count: stop sound and vibration, drop the layout references, and
				// start the thank-you screen from a copy of the template intent.
				m_spool.release();
				m_vibrator.cancel();
				m_rL = null;
				m_params = null;
				startActivity(new Intent(m_intentThankyou).addFlags(
						Intent.FLAG_ACTIVITY_NEW_TASK).
						addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
				ScaryScreen.this.finish();
			}

			// Once a portrait is set, each event plays the chosen scream with the stream's maximum
			// volume index as both left and right volume, priority 0, no loop and rate 1.0.
			if(m_bitmapID != 0)
			{
				float volume = m_audiomanager.getStreamMaxVolume(
						AudioManager.STREAM_MUSIC);
				
				m_spool.play(m_sounds[m_soundIndex], volume, volume, 0, 0, 
		                1.0f );
			}

			return super.onTouchEvent(event);
		}
		
		@Override
		protected synchronized void onSizeChanged (int w, int h, int oldw, int oldh)
		{
			super.onSizeChanged(w, h, oldw, oldh);

			// Resizes an already decoded portrait to the new w by h; before the scare m_bitmap is
			// null and there is nothing to resize.
			if(m_bitmapID != 0 && m_bitmap != null)
			{
				m_bitmap = Bitmap.createScaledBitmap(m_bitmap, w, h, true);
			}
		}
	}
}
