/*
 * Start screen: loads the main layout, has AndroidExt add an ad layout at the top center, and
 * wires three buttons. OK starts ScaryScreen and finishes this activity, Exit only finishes it,
 * and Help opens a feedback dialog whose send button passes an email intent to a chooser. Pause
 * and resume are reported to MobclickAgent, and onDestroy removes the ad layout added in onCreate.
 */
package com.syleno.ent.hauntmyscreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;

import com.syleno.tools.general.android.development.AndroidExt;
import com.mobclick.android.MobclickAgent;

public class Main extends Activity{

	private Button m_btnOk;
	private Button m_btnExit;
	private AlertDialog.Builder m_builder;

	private AndroidExt m_android;
	
    @Override
    public void onCreate(final Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        // onDestroy calls destroyMenueAdLayoutBtn on this object to undo the add call below, so
        // the field must be set here.
        m_android = new AndroidExt(this);
        m_android.addMenueAdLayoutBtn(Gravity.TOP|Gravity.CENTER);
		
		// Add listener to ok button
        m_btnOk = findViewById(R.id.btnOk);
        m_btnOk.setOnClickListener(new OnClickListener() 
		{
			public void onClick(final View v)
			{
				// NO_HISTORY keeps ScaryScreen out of the back stack once it is left, and
				// finishing Main right after means Main is not kept under it either.
				startActivity(new Intent(
						getBaseContext(),ScaryScreen.class).
						addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).
						addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
				Main.this.finish();// End activity
			}
		});
        // Add listener to Exit button
        m_btnExit  = findViewById(R.id.btnExit);
        m_btnExit.setOnClickListener(new OnClickListener()
        {
        	public void onClick(final View v)
        	{
        		Main.this.finish();
        	}
        });
        // Add listener to help button
        ImageButton btnHelp  = findViewById(R.id.btnHelp);
        
        btnHelp.setOnClickListener(new OnClickListener()
        {

			public void onClick(final View v) 
			{
				// A new builder is made on each tap, so each tap shows a fresh dialog; the field
				// only keeps the latest builder.
				m_builder = new AlertDialog.Builder(Main.this);
				
				m_builder.setTitle(R.string.fdbk_title).
						setMessage(R.string.fdbk_msg).
						setPositiveButton(R.string.fdbk_send, 
								new DialogInterface.OnClickListener() 
				{
					public void onClick(final DialogInterface dialog, int which)
					{
						final Intent fdbk = new Intent(Intent.ACTION_SEND);

						// set up data for support call
						fdbk.setType("plain/text");
						// EXTRA_EMAIL takes an array of recipient addresses, not a single String.
						fdbk.putExtra(Intent.EXTRA_EMAIL, 
								new String[] { "support@vendor.example" });
						fdbk.putExtra(Intent.EXTRA_SUBJECT, "Haunt My Screen Support");

						// opens SEND activity chooser dialog
						startActivity(Intent.createChooser(fdbk,null));
					}
				}).
				setNegativeButton(R.string.fdbk_close, null).show();

			} 
        });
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
		// Undoes addMenueAdLayoutBtn from onCreate; m_android is always set by then because
		// onCreate assigns it first.
		m_android.destroyMenueAdLayoutBtn();
	}
}
