/*
 * Template for activities: onCreate checks getIntentBundle first; if it returns true, the layout
 * is set and initWindow, initWidget and initData run in that order; if not, the activity finishes
 * without a layout. Title bar views are looked up only when a subclass calls createTitleBar, and
 * each setter ignores a view that is still null. onTitleClick routes title bar taps to the
 * overridable rightBtnClick and leftBtnClick, and leftBtnClick finishes the activity by default.
 */
package com.quamevex.shop.mao.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quamevex.shop.R;

/*
* 基础Activity
* */
public abstract class RootActivity extends AppCompatActivity {
    // 标题简单处理
    private TextView titleTV, rightTV; // 标题
    private ImageButton leftIB;
    private ImageView rightIV;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses read their extras in getIntentBundle; returning false skips all setup, so no
        // init hook runs against a missing layout.
        if (getIntentBundle()) {
            setContentView(getContentView());
            initWindow();
            initWidget();
            initData();
        } else {
            finish();
        }
    }

    /**
     * 加载布局文件
     *
     * @return layout布局文件
     */
    protected abstract int getContentView();

    /**
     * 初始化Bundle
     */
    protected boolean getIntentBundle() {
        return true;
    }

    /**
     * 初始化窗口
     */
    protected void initWindow() {
    }

    /**
     * 初始化控件
     */
    protected void initWidget() {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * Call after setContentView, for example from initWidget; findViewById returns null for ids
     * absent from the layout, and the setters below then do nothing.
     */
    public void createTitleBar() {
        // 获取title控件
        titleTV = findViewById(R.id.title_tv);
        // 获取右侧文字按钮
        rightTV = findViewById(R.id.title_right_btn);
        // 获取返回按钮
        leftIB = findViewById(R.id.title_left_btn);
        // 右侧图标按钮
        rightIV = findViewById(R.id.title_right_iv);
    }

    /*
    * 默认标题处理
    * */
    public void setTitleTV(String text) {
        if (titleTV != null) {
            titleTV.setText(text);
        }
    }

    /**
     * 设置标题右边按钮文字
     *
     * @param text
     */
    public void setRightTV(String text) {
        if (rightTV != null) {
            rightTV.setText(text);
        }
    }

    public void setRightTVShow(boolean isShow) {
        if (rightTV != null) {
            // GONE rather than INVISIBLE, so the hidden view also gives up its space.
            rightTV.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setLeftIBShow(boolean isShow) {
        if (leftIB != null) {
            leftIB.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightIVShow(boolean isShow) {
        if (rightIV != null) {
            rightIV.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 右侧按钮点击
     */
    public void rightBtnClick() {

    }

    /**
     * 左侧按钮
     */
    public void leftBtnClick() {
        finish();
    }

    /**
     * 标题栏通用点击事件
     *
     * @param view
     */
    public void onTitleClick(View view) {
        // The right text button and the right icon both lead to rightBtnClick; any other id
        // matches no case and does nothing.
        switch (view.getId()) {
            case R.id.title_right_btn:
                rightBtnClick();
                break;
            case R.id.title_right_iv:
                rightBtnClick();
                break;
            case R.id.title_left_btn:
                leftBtnClick();
                break;
        }
    }

}
