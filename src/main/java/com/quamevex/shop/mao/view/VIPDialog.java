/*
 * Modal VIP prompt. Its action button dismisses the dialog and then calls the listener given to
 * the constructor, while its close image only dismisses.
 */
package com.quamevex.shop.mao.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevex.shop.R;

public class VIPDialog extends Dialog implements View.OnClickListener {

    private OnVIPDialogListener onVIPDialogListener;

    public VIPDialog(@NonNull Context context, OnVIPDialogListener onVIPDialogListener) {
        super(context, R.style.UpdateDialog);
        this.onVIPDialogListener = onVIPDialogListener;
        setContentView(R.layout.dialog_vip);

        TextView vipBtnTv = (TextView) findViewById(R.id.pw_vip_btn_tv);
        ImageView vipOutTv = (ImageView) findViewById(R.id.pw_vip_out_tv);
        vipBtnTv.setOnClickListener(this);
        vipOutTv.setOnClickListener(this);
        // Outside touches are ignored; back-key behaviour is left at the Dialog default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.pw_vip_btn_tv:
                dismiss();
                onVIPDialogListener.onVIPClick();
                break;
            case R.id.pw_vip_out_tv:
                // The close image does not notify the listener, so callers learn only of the VIP
                // choice, not of a dismissal.
                dismiss();
                break;
            default:
                break;

        }
    }

    public interface OnVIPDialogListener {
        void onVIPClick();
    }
}
