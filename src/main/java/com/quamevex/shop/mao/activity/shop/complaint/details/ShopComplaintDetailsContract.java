/*
 * Declares the three roles of the complaint details screen. The model issues HTTP calls that
 * report through a TextHttpResponseHandler. The view exposes display methods plus getters for ids,
 * reply text and picked image paths. The presenter drives the detail fetch, the reply submit and
 * image uploads between the other two.
 */
package com.quamevex.shop.mao.activity.shop.complaint.details;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.ShopComplaintDetails;
import com.quamevex.shop.mao.frame.MyBaseView;

import java.io.IOException;

public class ShopComplaintDetailsContract {
    interface IShopComplaintDetailsModel {
        void getComplaintDetailsData(Context context, String reviewId, String storeReviewId, TextHttpResponseHandler handler);

        void upHandle(Context context, String id, String result, TextHttpResponseHandler handler);

        /**
         * A synchronous upload variant that returns a string and may throw IOException, beside the
         * handler-based upImageNew.
         */
        String upImage(String reviewId, String type, String file, String accessToken) throws IOException;

        void upImageNew(Context context, String reviewId, String type, String file, String accessToken, TextHttpResponseHandler handler);

    }

    interface IShopComplaintDetailsView extends MyBaseView {
        void finishActivity();

        String getHandleResult();

        String[] getImagePath();

        void setImage(String imgPath);

        void setData(ShopComplaintDetails shopComplaintDetails);

        void hideEmptyView();

        void showEmptyViewError();

        void showEmptyViewNoData();

        String getReviewId();

        void showProgressDialog(String hint);

        void hideProgressDialog();

        void clearTweetPicturesPreviewer();

        String getStoreReviewId();
    }

    interface IShopComplaintDetailsPresenter {
        void getComplaintDetailsData();

        /**
         * The activity passes an id here, either reviewId or contentId, rather than the reply
         * text; the text is read through getHandleResult.
         */
        void upHandle(String result);

        void upImage(String file);

    }
}
