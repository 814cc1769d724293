package com.quamevex.shop.improve.user.contract;

import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.user.bean.ShopInfoBean;

/**
 * View and presenter of the shop information editor (UpdateShopInfoFragmentDetail).
 */
public interface UpdateShopInfoContract {

    interface IUpdateShopInfoView {
        void getShopInfoDone(ShopInfoBean shopInfoBean);

        void updateShopInfoDone();

        void upLoadPicSuccess(FileOnServer fileOnSever);
    }

    interface IUpdateShopInfoPresenter {
        void getShopInfo();

        /**
         * webPaths are carousel images already on the server, paths new local ones; headPath is
         * the new head image or null.
         */
        void updateShopInfoNew(String[] webPaths, String[] paths, String headPath, String aliasName,
                               String tel, String phoneDisplay, String catId, String businessTime,
                               String storeDesc, String storeStatus, String hintMessage,
                               String pauseStatus);
    }
}
