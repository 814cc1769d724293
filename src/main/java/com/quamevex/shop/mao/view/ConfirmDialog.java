/*
 * Shows a titled, scrollable message with confirm and cancel buttons, and passes the press to a
 * listener before closing. The caller sets the title, the hint text and the listener, then shows
 * it; each button runs its matching callback and then dismisses.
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
 * 确定取消的对话框
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    TextView textView;
    TextView titleTv;
    private OnConfirmDialogListener onConfirmDialogListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.UpdateDialog);

        setContentView(R.layout.dialog_confirm);
        Button ture_button = findViewById(R.id.true_btn);
        Button false_button = findViewById(R.id.false_btn);
        ture_button.setOnClickListener(this);
        false_button.setOnClickListener(this);
        textView = findViewById(R.id.dialog_tv);
        titleTv = findViewById(R.id.dialog_title);
        // Lets long hint text scroll inside the TextView instead of being cut off.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Closing by an outside tap goes through cancel, so neither listener callback runs.
        setCanceledOnTouchOutside(true);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.true_btn:
                // The listener is not checked for null, so setOnConfirmDialogListener must be
                // called before a button can be pressed.
                onConfirmDialogListener.onTrue();
                break;

            case R.id.false_btn:
                onConfirmDialogListener.onFalse();
                break;
        }

        dismiss();
    }

    public void setOnConfirmDialogListener(OnConfirmDialogListener onConfirmDialogListener) {
        this.onConfirmDialogListener = onConfirmDialogListener;
    }

    public void setHint(String hint) {
        textView.setText(hint);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public interface OnConfirmDialogListener {
        void onTrue();

        void onFalse();
    }
}
