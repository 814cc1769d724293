/*
 * Shows a titled, scrollable notice with a single acknowledge button and closes once it is
 * pressed. The listener is optional: when one is set, it hears the press before the dialog
 * dismisses.
 */
package com.quamevex.shop.mao.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quamevex.shop.R;

/**
 * 消息提示框
 */
public class MessageDialog extends Dialog implements View.OnClickListener {

    TextView textView;
    TextView titleTv;
    /**
     * May stay null, in which case pressing the button only dismisses.
     */
    private OnMessageDialogListener onConfirmDialogListener;

    public MessageDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);

        setContentView(R.layout.dialog_message);
        Button ture_button = findViewById(R.id.true_btn);
        ture_button.setOnClickListener(this);

        textView = findViewById(R.id.dialog_tv);
        titleTv = findViewById(R.id.dialog_title);
        // Lets long message text scroll within the TextView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.true_btn:
                if(onConfirmDialogListener != null) {
                    onConfirmDialogListener.onTrue();
                }
                break;
        }
        // Runs after the switch for any click routed here, so pressing the button always closes
        // the dialog.
        dismiss();
    }

    public void setOnConfirmDialogListener(OnMessageDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;
    }

    public void setHint(String hint) {
        textView.setText(hint);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public interface OnMessageDialogListener {
        void onTrue();
    }
}
