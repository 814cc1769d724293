/*
 * Defers loadData until the fragment both has a created view and has been told it is visible,
 * whichever callback comes last. Both flags are cleared after loading and again in onDestroyView.
 */
package com.quamevex.shop.mao.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/*
* 基础
*   懒加载Fragment
* */
public abstract class MyLazyLoadFragment extends RootFragment {
    private boolean isViewCreated; // 控件是否初始化完成
    private boolean isUIVisible; // 当前Fragment是否可见

    /**
     * 加载数据
     */
    public abstract void loadData();

    private void lazyLoad(){
        if (isViewCreated && isUIVisible) {
            loadData();
            // Clearing both flags makes the load fire once per view: if the page is hidden and
            // shown again, isViewCreated stays false, so nothing reloads until a new view is
            // created.
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUIVisible = isVisibleToUser;
        if (isUIVisible) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isUIVisible = false;
    }

}
