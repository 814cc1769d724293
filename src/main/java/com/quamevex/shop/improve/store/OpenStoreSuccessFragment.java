/*
 * Shows the screen confirming a submitted store application, inflating the success layout in
 * onCreateView. The same initData runs once on creation and again on each back-home click, and
 * getText turns missing values into a placeholder.
 */
package com.quamevex.shop.improve.store;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.fragments.BaseTitleFragment;

public class OpenStoreSuccessFragment extends BaseTitleFragment {


    @BindView(R.id.backHome)
    Button mBackHome;
    private long mExitTime;

    /**
     * Shows a short toast and returns false, so the key event is not reported as handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Toast.makeText(getActivity(), "111", Toast.LENGTH_SHORT).show();

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_store_apply_success, container, false);
        // Runs before the view is returned, so initData here cannot rely on the bound fields.
        initData();
        return view;
    }

    @Override
    @OnClick(R.id.backHome)
    public void initData() {
        fillUI();
    }


    private String getText(String content) {
        // Both null and the literal text "null" in any letter case map to the placeholder, so
        // values stringified from null display like missing ones.
        return content == null || content.equalsIgnoreCase("null") ? "<无>" : content;
    }

    public void fillUI() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_apply_success;
    }

    @Override
    protected int getTitleRes() {
        return 0;
    }

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected int getIconRes() {
        return 0;
    }
}
