/*
 * Stand-in for the ad SDK's banner view, which can't be had here. It shows a plain solid bar
 * with the word "Ad" where the banner sits, and loads no ad.
 */
package cn.menue.ad;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MenueAdLayout extends FrameLayout
{
	public MenueAdLayout(Context context)
	{
		this(context, null);
	}

	public MenueAdLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setBackgroundColor(Color.rgb(255, 200, 0));
		final TextView word = new TextView(context);
		word.setText("Ad");
		word.setTextColor(Color.BLACK);
		addView(word, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
	}

	/** Takes down what the bar shows. */
	public void onDestroy()
	{
		removeAllViews();
		setVisibility(GONE);
	}
}
