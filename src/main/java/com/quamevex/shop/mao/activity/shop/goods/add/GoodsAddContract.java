package com.quamevex.shop.mao.activity.shop.goods.add;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.frame.MyBaseView;

/**
 * MVP contract for the add/edit product screen: view, presenter and model interfaces.
 */
public class GoodsAddContract {

    /**
     * upGoods validates and saves the text fields. upImage then uploads the picture under the
     * product id the server returns.
     */
    public interface IGoodsAddPresenter {
        /**
         * 提交数据
         */
        void upGoods();

        /**
         * 上传图片
         *
         * @param merchId
         */
        void upImage(String merchId);
    }

    /**
     * Field getters return trimmed text, so whitespace-only input counts as empty.
     */
    public interface IGoodsAddView extends MyBaseView {

        /**
         * 显示提交等待框
         *
         * @param title
         */
        void showProgressDialog(String title);

        /**
         * 隐藏提交等待框
         */
        void hideProgressDialog();

        /**
         * 获取商品名
         *
         * @return
         */
        String getNameET();

        /**
         * 获取原价
         *
         * @return
         */
        String getOriginalET();

        /**
         * 获取折后价
         *
         * @return
         */
        String getSaleET();

        /**
         * 获取商品简介
         *
         * @return
         */
        String getSummaryET();

        /**
         * 获取商品标签ID
         */
        String getTagId();

        /**
         * 获取图片路径
         *
         * @return
         */
        String getImagePath();

        /**
         * 提交成功后关闭当前页面
         */
        void finishActivity();

        /**
         * 提交成功后改为true
         */
        void setSend(boolean hasSend);

        /**
         * 获取商品ID
         *
         * @return
         */
        String getMerchId();

        /**
         * 判断当前操作为添加还是修改
         *
         * @return true表示修改 false表示添加
         */
        boolean isUpdate();
    }

    /**
     * merchId is empty when adding, because the view's getMerchId returns "" without product
     * details.
     */
    public interface IGoodsAddModel {
        /**
         * 提交商品
         *  @param merchName
         * @param merchTags
         * @param merchPrice
         * @param merchRebate
         * @param merchDescribe
         * @param textHttpResponseHandler
         * @param merchId
         */
        void upGoods(Context context, String storeID, String merchName, String merchTags, String merchPrice, String merchRebate, String merchDescribe, TextHttpResponseHandler textHttpResponseHandler, String merchId);

        /**
         * 上传商品图片
         *
         * @param merchId
         * @param image
         */
        void upImage(Context context, String merchId, String type, String image, TextHttpResponseHandler textHttpResponseHandler);
    }
}
