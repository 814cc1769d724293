/*
 * Started through show, which launches with REQUEST_CODE and the checkPwdSet flag. initData binds
 * the close button, fills the keypad grid from KEYS and, when the flag is set, asks the presenter
 * whether a password exists. Each key press edits mCode and redraws it as dots; once six digits
 * are in, they go to the presenter's checkSecPwd. The presenter answers through onGetPwdInfoDone
 * and onCheckDone, which set the result and close the sheet or clear the input.
 */
package com.quamevex.shop.improve.widget.password;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.mvp.MvpBaseActivity;

/**
 * Bottom sheet with a number pad for the store's secondary password, started for REQUEST_CODE.
 * Result: RESULT_OK when the server accepts the password, RESULT_NO_PWD when the store has none
 * set (asked first if checkPwdSet), RESULT_CANCELED when closed. A wrong password clears the
 * input and the sheet stays.
 */
public class BottomSheetNumberCodeViewActivity extends MvpBaseActivity<VerifySecPwdPresenter> {

    public static final int REQUEST_CODE = 1001;
    public static final int RESULT_NO_PWD = 1002;
    private static final String KEY_CHECK_PWD_SET = "KEY_CHECK_PWD_SET";
    /**
     * Digits beyond this count are ignored, and reaching it submits the code.
     */
    private static final int PWD_LENGTH = 6;
    // Keypad: the empty cell does nothing, the last one deletes.
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private TextView tvCode;
    /**
     * The digits entered so far; the screen only ever shows them as dots.
     */
    private final StringBuilder mCode = new StringBuilder();

    public static void show(Activity activity, boolean checkPwdSet) {
        activity.startActivityForResult(getIntent(activity, checkPwdSet), REQUEST_CODE);
    }

    /**
     * The Fragment overload sends the result to that fragment's onActivityResult instead of the
     * activity's.
     */
    public static void show(Fragment fragment, boolean checkPwdSet) {
        fragment.startActivityForResult(getIntent(fragment.getActivity(), checkPwdSet), REQUEST_CODE);
    }

    private static Intent getIntent(Context context, boolean checkPwdSet) {
        Intent intent = new Intent(context, BottomSheetNumberCodeViewActivity.class);
        intent.putExtra(KEY_CHECK_PWD_SET, checkPwdSet);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bottom_sheet_number_code;
    }

    @Override
    public VerifySecPwdPresenter newP() {
        return new VerifySecPwdPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvCode = (TextView) findViewById(R.id.tv_code);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without setResult leaves the result at RESULT_CANCELED.
                finish();
            }
        });
        ExpandGridView keyboard = (ExpandGridView) findViewById(R.id.gv_keyboard);
        keyboard.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, KEYS));
        keyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onKey(position);
            }
        });
        // Without the flag no existence check is made and entry can start at once.
        if (getIntent().getBooleanExtra(KEY_CHECK_PWD_SET, false)) {
            getP().hasSecPwd();
        }
    }

    private void onKey(int position) {
        // The last cell deletes one digit; on an empty code it does nothing.
        if (position == KEYS.length - 1) {
            if (mCode.length() > 0) {
                mCode.deleteCharAt(mCode.length() - 1);
            }
        } else if (KEYS[position].length() > 0 && mCode.length() < PWD_LENGTH) {
            mCode.append(KEYS[position]);
        }
        showCode();
        // Checked after showCode, so the sixth dot is drawn before the code is sent.
        if (mCode.length() == PWD_LENGTH) {
            getP().checkSecPwd(mCode.toString());
        }
    }

    // One dot per digit entered
    private void showCode() {
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < mCode.length(); i++) {
            dots.append('●');
        }
        tvCode.setText(dots);
    }

    public void onGetPwdInfoDone(boolean exists) {
        // When a password exists nothing happens and the sheet waits for input.
        if (!exists) {
            setResult(RESULT_NO_PWD);
            finish();
        }
    }

    public void onCheckDone(boolean ok) {
        if (ok) {
            setResult(RESULT_OK);
            finish();
        } else {
            // A refused code is wiped, so the next six presses form a fresh attempt.
            mCode.setLength(0);
            showCode();
        }
    }
}
