/*
 * Closing screen after the scare: loads thanks_layout, has AndroidExt add an ad layout at the
 * bottom center, and wires two buttons. One starts the ACTION_VIEW intent built here and finishes
 * this activity, and the other only finishes it.
 */
package com.syleno.ent.hauntmyscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.syleno.tools.general.android.development.AndroidExt;

public class ThankYouActivity extends Activity 
{
	private AndroidExt m_android;
	private Intent m_marketIntent;
	private Button m_btnGoMarket;
	private Button m_btnEndExit;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.thanks_layout);
	    
	    m_android = new AndroidExt(this);
	    m_android.addMenueAdLayoutBtn(Gravity.BOTTOM|Gravity.CENTER);

	    // Built once in onCreate and reused on each tap; ACTION_VIEW with a web URI lets the
	    // system choose an app that can open it.
	    m_marketIntent = new Intent(Intent.ACTION_VIEW);
	    m_marketIntent.setData(Uri.parse("https://market.android.com/search?q=example.publisher"));
	    
	    m_btnGoMarket = findViewById(R.id.goMarketBtn);
	    m_btnEndExit = findViewById(R.id.endExitBtn);
	    
	    m_btnGoMarket.setOnClickListener(new OnClickListener() 
	    {
			public void onClick(View v) 
			{
				startActivity(m_marketIntent);
				ThankYouActivity.this.finish();
			}
		});
	    
	    m_btnEndExit.setOnClickListener(new OnClickListener() 
	    {
			public void onClick(View v) 
			{
				ThankYouActivity.this.finish();
			}
		});
	}
}
