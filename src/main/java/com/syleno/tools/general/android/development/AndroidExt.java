package com.syleno.tools.general.android.development;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.menue.ad.MenueAdLayout;

/**
 * Puts an ad button over an activity's content; a tap on it opens the ad in its place. */
public class AndroidExt
{
	private Activity m_activity;
	private ImageButton m_btnAd;
	private MenueAdLayout m_adview;

	public AndroidExt(Activity activity)
	{
		m_activity = activity;
	}

	public void addMenueAdLayoutBtn(final int gravity)
	{
		m_btnAd = new ImageButton(m_activity);
		m_btnAd.setImageResource(R.drawable.btn_m);
		m_btnAd.setOnClickListener(new OnClickListener()
		{
			public void onClick(final View v)
			{
				remove(m_btnAd);
				// The ad is 50 dp high, rounded to pixels as ScaryScreen sizes its ad.
				final float scale = m_activity.getResources().getDisplayMetrics().density;
				m_adview = new MenueAdLayout(m_activity);
				m_activity.addContentView(m_adview, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.FILL_PARENT, (int)(50 * scale + 0.5f), gravity));
			}
		});
		m_activity.addContentView(m_btnAd, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
	}

	public void destroyMenueAdLayoutBtn()
	{
		remove(m_btnAd);
		if(m_adview != null)
		{
			m_adview.onDestroy();
			remove(m_adview);
		}
	}

	private static void remove(final View view)
	{
		if(view != null && view.getParent() != null)
		{
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
