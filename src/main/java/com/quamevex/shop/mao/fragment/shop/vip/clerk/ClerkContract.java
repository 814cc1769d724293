package com.quamevex.shop.mao.fragment.shop.vip.clerk;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopVipClerkBandingItem;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

/**
 * Contract for the clerk binding list. The view supplies every request argument at call time:
 * status, binding id and member ids. The presenter therefore sends whatever the view stored last.
 * getMemberId is the clerk picked in search for a new binding. getPassMemberId is the row chosen
 * for a repeat invite. On getClerkBandingData, a true flag means refresh and false means load
 * more. All model calls post string parameters and report through a TextHttpResponseHandler.
 */
public class ClerkContract {

    /**
     * 视图接口
     */
    protected interface IClerkView extends IDataListView<ShopVipClerkBandingItem> {

        /**
         * 获取状态
         * @return
         */
        String getStatus();

        /**
         * 显示加载等待框
         * @param title
         */
        void showProgressDialog(String title);

        /**
         * 隐藏加载等待框
         */
        void hideProgressDialog();

        /**
         * 获取bandingId
         * @return
         */
        String getBandingId();

        /**
         * 获取memberId
         * @return
         */
        String getMemberId();

        /**
         * 再次邀请
         * @return
         */
        String getPassMemberId();

        /**
         * 刷新列表
         */
        void refreshList();

        /**
         * 本地广播刷新
         */
        void refreshPassList();

    }

    /**
     * 中间人接口
     */
    protected interface IClerkPresenter {

        /**
         * 获取店员绑定记录数据
         * @param currentPage
         * @param flag             true的话是刷新页 false是加载更多
         */
        void getClerkBandingData(int currentPage, boolean flag);

        /**
         * 删除
         */
        void untieClerk();

        /**
         * 绑定
         */
        void bandingClerk();

        /**
         * 再次邀请绑定
         */
        void againBandingClerk();
    }

    /**
     * 数据接口
     */
    protected interface IClerkModel {

        /**
         * 获取店员绑定记录数据
         * @param context
         * @param storeId
         * @param bindingStatus
         * @param numStart
         * @param pageCount
         * @param responseHandler
         */
        void getClerkBandingData(Context context, String storeId,String bindingStatus, String numStart, String pageCount,TextHttpResponseHandler responseHandler);

        /**
         * 删除
         * @param context
         * @param bindingId
         * @param responseHandler
         */
        void untieClerk(Context context, String bindingId, TextHttpResponseHandler responseHandler);

        /**
         * 绑定
         * @param context
         * @param storeId
         * @param memberId
         * @param responseHandler
         */
        void bandingClerk(Context context, String storeId,String memberId, TextHttpResponseHandler responseHandler);

        /**
         * 再次邀请绑定
         * @param context
         * @param storeId
         * @param bindingId
         * @param memberId
         * @param responseHandler
         */
        void againBandingClerk(Context context, String storeId,String bindingId,String memberId, TextHttpResponseHandler responseHandler);
    }
}
