/*
 * Asks for one line of input in a dialog and hands the typed text to a listener given at
 * construction. Setters return the dialog, so title, hint, preset content and number-only input
 * can be chained before show(). Confirm passes the current text, cancel passes nothing, and both
 * then dismiss.
 */
package com.quamevex.shop.mao.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.utils.StringUtils;

/**
 * 输入框对话
 */
public class EditDialog extends Dialog implements View.OnClickListener {
    private OnEditDialogListener onEditDialogListener;
    private EditText editText;
    private TextView titleTV;

    public EditDialog(@NonNull Context context, OnEditDialogListener onEditDialogListener) {
        super(context, R.style.UpdateDialog);
        this.onEditDialogListener = onEditDialogListener;
        setContentView(R.layout.dialog_edit);
        editText = findViewById(R.id.dialog_et);
        titleTV = findViewById(R.id.dialog_tv);
        Button ture_button = findViewById(R.id.true_btn);
        Button false_button = findViewById(R.id.false_btn);
        StringUtils.setEditTextInputSpeChat(editText);
        ture_button.setOnClickListener(this);
        false_button.setOnClickListener(this);
        // An outside tap closes the dialog through cancel without calling either listener method.
        setCanceledOnTouchOutside(true);

    }

    public EditDialog setTitleHint(String title,String hint){
        titleTV.setText(title);
        editText.setHint(hint);
        return this;
    }
    public EditDialog setContent(String content) {
        editText.setText(content);
        return this;
    }

    /**
     * true switches the field to digits only and false back to plain text; any input type set
     * earlier is replaced, not combined.
     */
    public EditDialog setNumberType(boolean isNumber){

        editText.setInputType(isNumber?InputType.TYPE_CLASS_NUMBER:InputType.TYPE_CLASS_TEXT);
        return this;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.true_btn:
                // The text is read at the moment of the press, so an empty field gives an empty
                // string rather than null.
                onEditDialogListener.onTrue(editText.getText().toString());
                break;

            case R.id.false_btn:
                onEditDialogListener.onFalse();
                break;
        }

        dismiss();
    }


    public interface OnEditDialogListener {
        void onTrue(String str);

        void onFalse();
    }
}
