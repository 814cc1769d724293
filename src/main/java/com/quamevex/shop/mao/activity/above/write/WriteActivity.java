/*
 * Single-field editor screen whose caller sends a type code and an optional starting value in a
 * bundle under WRITE_BUNDLE_KEY. getIntentBundle turns the type code into a title/hint, a keyboard
 * input class and a length limit. initWidget applies these to the EditText and wires a delete icon
 * that shows only while the field holds text. The title bar's right button ("完成") returns the
 * trimmed text, and blank input is refused with a toast instead.
 */
package com.quamevex.shop.mao.activity.above.write;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.frame.RootActivity;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

public class WriteActivity extends RootActivity {
    /**
     * Type codes 0 to 6 that callers put under WRITE_TYPE_KEY; getIntentBundle maps each one to a
     * hint, an input class and a length limit.
     */
    public static final int WRITE_TYPE_CASH_ALTER_NAME = 0; //修改户名
    public static final int WRITE_TYPE_CASH_ALTER_ACCOUNT = 1; //修改账号
    public static final int WRITE_TYPE_PAY_ALTER_MIN = 2;
    public static final int WRITE_TYPE_PAY_ALTER_MAX = 3;
    public static final int WRITE_TYPE_PAY_ALTER_TIME = 4;
    public static final int WRITE_TYPE_DISCOUNT_ACTIVITY_NAME = 5;
    public static final int WRITE_TYPE_DISCOUNT_LINE_UP = 6;
    /**
     * The request bundle sits under WRITE_BUNDLE_KEY and holds WRITE_TYPE_KEY and WRITE_VALUE_KEY;
     * the result bundle sits under WRITE_OK_BUNDLE_KEY and holds WRITE_OK_DATA_KEY.
     */
    public static final String WRITE_BUNDLE_KEY = "WriteActivityBundleKey";
    public static final String WRITE_TYPE_KEY = "WriteActivityTypeKey";
    public static final String WRITE_VALUE_KEY = "WriteActivityValueKey";
    public static final String WRITE_OK_BUNDLE_KEY = "WriteActivityWriteOkKey";
    public static final String WRITE_OK_DATA_KEY = "WriteActivityDataKey";
    /**
     * Length limit passed to the StringUtils input helper; the default of 100 survives only when
     * the type code matches no case below.
     */
    private int maxLength = 100;




    private ImageView imageView;
    private EditText editText;
    private String value;
    private String hint;
    private int inputType;

    @Override
    protected int getContentView() {
        return R.layout.activity_write;
    }

    @Override
    protected boolean getIntentBundle() {
        Bundle bundle = getIntent().getBundleExtra(WRITE_BUNDLE_KEY);
        if (bundle != null) {
            // getInt falls back to -1 when no type was put, and -1 is the only type value rejected
            // here; value is read first and may be null.
            int type = bundle.getInt(WRITE_TYPE_KEY, -1);
            value = bundle.getString(WRITE_VALUE_KEY);
            if (type == -1) {
                return false;
            } else {
                // Numeric types use TYPE_CLASS_NUMBER for a digits keyboard. A code outside 0..6
                // matches no case, so hint stays null, inputType stays 0 and maxLength stays 100,
                // yet true is still returned.
                switch (type) {
                    case WRITE_TYPE_CASH_ALTER_NAME:
                        hint = "户主";
                        inputType = InputType.TYPE_CLASS_TEXT;
                        maxLength = 20;
                        break;
                    case WRITE_TYPE_CASH_ALTER_ACCOUNT:
                        hint = "账号";
                        inputType = InputType.TYPE_CLASS_TEXT;
                        maxLength = 20;
                        break;
                    case WRITE_TYPE_PAY_ALTER_MIN:
                        hint = "最小支付限额";
                        inputType = InputType.TYPE_CLASS_NUMBER;
                        maxLength = 20;
                        break;
                    case WRITE_TYPE_PAY_ALTER_MAX:
                        hint = "最大支付限额";
                        inputType = InputType.TYPE_CLASS_NUMBER;
                        maxLength = 20;
                        break;
                    case WRITE_TYPE_PAY_ALTER_TIME:
                        hint = "支付时间间隔";
                        inputType = InputType.TYPE_CLASS_NUMBER;
                        maxLength = 20;
                        break;
                    case WRITE_TYPE_DISCOUNT_ACTIVITY_NAME:
                        hint = "促销名称";
                        inputType = InputType.TYPE_CLASS_TEXT;
                        maxLength = 10;
                        break;
                    case WRITE_TYPE_DISCOUNT_LINE_UP:
                        hint = "排队单数";
                        inputType = InputType.TYPE_CLASS_NUMBER;
                        maxLength = 5;
                        break;
                }
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        editText = ((EditText) findViewById(R.id.write_et));
        imageView = ((ImageView) findViewById(R.id.write_del_iv));
        setTitleTV(hint);
        setRightTVShow(true);
        setRightTV("完成");
        // Relies on hint, inputType and maxLength already being filled from the intent bundle.
        StringUtils.setEditTextInputSpeChat(editText, maxLength);
        editText.setInputType(inputType);
        editText.setHint(String.format("请输入%s", hint));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing the first character shows the delete icon, and deleting the last
                // character hides it again.
                imageView.setVisibility(s.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        // Set only after the watcher is attached, so a non-empty starting value shows the delete
        // icon at once.
        editText.setText(value);
    }

    @Override
    public void rightBtnClick() {
        // Because the text is trimmed, input of only spaces counts as empty, and "  abc " is
        // returned as "abc".
        String s = editText.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showLongToast(String.format("%s不能为空！", hint));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(WRITE_OK_DATA_KEY, s);
            IntentUtils.returnResultActivityFinish(this, bundle, WRITE_OK_BUNDLE_KEY);
        }
    }

    /**
     * Clears the field and hides the delete icon.
     */
    public void onWriteClick(View view) {
        editText.setText("");
        imageView.setVisibility(View.GONE);
    }
}
