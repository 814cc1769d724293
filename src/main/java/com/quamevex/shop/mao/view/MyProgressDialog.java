/*
 * Shows a modal progress message whose bar is visible only while the dialog is showing and which
 * the back key cannot close. The message text is fixed at construction.
 */
package com.quamevex.shop.mao.view;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quamevex.shop.R;

/**
 * 自定义ProgressDialog
 */
public class MyProgressDialog extends Dialog {
	
	private TextView mTextView;
	private ProgressBar mProgressBar;
	
    public MyProgressDialog(Context context, String strMessage) {
        super(context, R.style.progress_dialog1);
        initialize(strMessage);
    }

    private void initialize(String strMessage){
    	setContentView(R.layout.dialog_progress);            
		mTextView = (TextView) findViewById(R.id.textView);
		mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mTextView.setText(strMessage);
    }
    
    @Override
	public void show() {
		super.show();
		mProgressBar.setVisibility(View.VISIBLE);
	}
    
    @Override
	public void dismiss() {
		super.dismiss();
		// Hiding the bar after dismiss keeps it from running off screen; show() makes it visible
		// again.
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed while the dialog is showing; other keys, and back while hidden, go to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
