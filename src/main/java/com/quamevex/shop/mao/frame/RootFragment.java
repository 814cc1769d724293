/*
 * Template for fragments: onCreate passes the arguments Bundle, which may be null, to
 * onArgumentsBundle. onCreateView then inflates getLayoutId and runs initWidget before initData on
 * the new view. Both run again whenever the view is recreated, so subclasses must cope with
 * repeated calls.
 */
package com.quamevex.shop.mao.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/*
* 基础Fragment
* */
public abstract class RootFragment extends Fragment {

    /**
     * 所使用的布局文件的资源ID
     *
     * @return layout布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化参数Bundle
     */
    protected void onArgumentsBundle(Bundle arguments) {
    }

    /**
     * 初始化控件
     */
    protected void initWidget(View view) {
    }

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onArgumentsBundle(getArguments());
    }

    /**
     * 加载布局,然后初始化控件和数据
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        //初始化控件
        initWidget(view);
        initData();
        return view;
    }

}
