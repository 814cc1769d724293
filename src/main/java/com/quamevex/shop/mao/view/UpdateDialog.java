/*
 * Update prompt that shows the supplied release text with an update button and a close icon. Each
 * of these dismisses the dialog before notifying the optional OnDownLoadClickListener. When built
 * as non-cancelable, the close icon is removed and back-key cancellation is disabled, which leaves
 * the update button as the only exit. isCancelable reports that constructor choice.
 */
package com.quamevex.shop.mao.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {


    private OnDownLoadClickListener mListener;
    // 是否允许关闭对话框
    private boolean mIsCancelable;


    public interface OnDownLoadClickListener {
        void onDownloadClick();

        void onCloseClick();
    }

    public UpdateDialog(@NonNull Context context, boolean isCancelable, String content) {
        super(context, R.style.UpdateDialog);
        setContentView(R.layout.dialog_update);

        View ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        findViewById(R.id.btn_update).setOnClickListener(this);
        TextView tvContent = (TextView) findViewById(R.id.tv_update_content);
        tvContent.setText(content);

        mIsCancelable = isCancelable;
        // setCancelable(true) lets the back key close the dialog; in the false branch the close
        // icon is hidden as well.
        if (isCancelable) {
            setCancelable(isCancelable);
        } else {
            ivClose.setVisibility(View.GONE);
            setCancelable(false);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                // dismiss() runs before the callback, so the dialog closes even when no listener
                // is set.
                dismiss();
                if (mListener != null) {
                    mListener.onDownloadClick();
                }

                break;
            case R.id.iv_close:
                dismiss();
                if (mListener != null) {
                    mListener.onCloseClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOnDownLoadClickListener(OnDownLoadClickListener listener) {
        mListener = listener;
    }

    public boolean isCancelable() {
        return mIsCancelable;
    }
}
