/*
 * Defines the view and presenter contracts for a store-opening application made of an overall host
 * plus four steps, each pairing a view interface with a presenter interface. A presenter does the
 * work, such as uploading pictures, loading option lists, checking a salesman code, and caching or
 * submitting the application. It reports back through the methods of its matching view. The host
 * pair keeps the application cached locally between steps and submits it at the end.
 * OpenStoreActivity implements the host view and uses the result of getCacheShopInfo to build the
 * first step.
 */
package com.quamevex.shop.improve.store;

import com.quamevex.shop.improve.MerchantType;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.bean.FileOnServerList;
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;

import java.util.List;

public interface IOpenStoreContract {

    /**
     * Implemented by OpenStoreActivity. It accepts null in getLocalShopSuccess and then opens an
     * empty first step.
     */
    interface IOpenStoreView {
        void getLocalShopSuccess(NewShopAppInfo shopAppInfo);

        void openNewStoreDone();

        void updateCacheShopInfoSuccess();
    }

    interface IOpenStorePresenter {
        void getCacheShopInfo();

        /**
         * OpenStoreActivity calls this when a step posts tag 4, and its openNewStoreDone closes
         * the activity with RESULT_OK.
         */
        void openNewStore(NewShopAppInfo appInfo);

        void updateCacheShopInfo(NewShopAppInfo appInfo);

        void clearLocalCache(String key);
    }


    interface IOpenStoreOneView {
        void setLogoAndDoorId(FileOnServerList files);

        void setHeadId(FileOnServerList files);

        /**
         * picType identifies the picture slot, matching the picType parameter of
         * IOpenStoreOnePresenter.upLoadPic.
         */
        void upLoadPicSuccess(FileOnServer file, int picType);

        /**
         * 获取所有商户类型
         *
         * @param merchantTypeInfo
         */
        void getStoreTypeSuccess(MerchantType.MerchantTypeInfo merchantTypeInfo);

        /**
         * 获取商户区域
         *
         * @param province
         * @param provinceCode
         * @param city
         * @param cityCode
         * @param district
         * @param districtCode
         */
        void getStoreDistrictSuccess(String province, String provinceCode, String city,
                                     String cityCode, String district, String districtCode);

        void getContactTypeSuccess(OptionsPickerViewItem pickerViewItem);

        void onCheckSalesmanCodeSuccess();

        String getRejectStoreId();
    }

    interface IOpenStoreOnePresenter {
        /**
         * Uploads a single local picture at picPath together with a photoId, unlike the later
         * steps whose upLoadPic take an array of paths.
         */
        void upLoadPic(String photoId, int picType, String picPath);

        /**
         * 获取商户类型
         */
        void getStoreType();

        /**
         * 获取商户区域
         */
        void getStoreDistrict();

        /**
         * 获取联系人类型
         */
        void getContactType();

        /**
         * Besides the salesman code it takes soreName, the store address and the contact's name
         * and phone, while reSubmit is passed as a flag alongside them.
         */
        void checkSalesmanCode(String salesmanCode, String soreName, String storeAddress, String merchantContactName, String merchantContactPhone, boolean reSubmit);
    }


    interface IOpenStoreTwoView {
        void upLoadPicDone(int picType);

        void upLoadPicSuccess(FileOnServer file, int picType);

        void setOpeningBankId(List<FileOnServer> files);

        void setAccountIdCardId(List<FileOnServer> files);

        void setBankCardId(List<FileOnServer> files);

        /**
         * 结算种类选择完毕
         *
         * @param t1 t1Code
         * @param t0 t0Code
         */
        void selectClearTypeDone(String t1, String t0);

        /**
         * 开户类型选择完毕
         *
         * @param typeSpell
         * @param typeName
         */
        void selectAccountTypeDone(String typeSpell, String typeName);

        /**
         * 银行渠道选择完毕
         *
         * @param bankName
         * @param bankCode
         */
        void selectBankChannelDone(String bankName, String bankCode);

        void onCheckSalesmanCodeSuccess();

        boolean isMoreUpImage();
    }

    interface IOpenStoreTwoPresenter {
        /**
         * Takes several file paths at once for one picType; the paired view callbacks are
         * upLoadPicSuccess and upLoadPicDone.
         */
        void upLoadPic(String[] filePaths, int picType);

        /**
         * 选择结算种类
         */
        void selectClearType();

        /**
         * 选择开户类型
         */
        void selectAccountType(List<OptionsPickerViewItem> list);

        /**
         * 选择银行渠道
         */
        void selectBankChannel();
    }


    interface IOpenStoreThreeView {
        void upLoadPicDone(int i);

        void upLoadPicSuccess(FileOnServer picInfo, int tag);

        /**
         * Unlike the other setters in this view, takes a single FileOnServer rather than a list.
         */
        void setFoodHygieneLicensePicId(FileOnServer picInfo);

        void setTaxRegCodeAndOrgCodeId(List<FileOnServer> picInfo);

        void setPersonIdCardAndBusinessLicenseAndFoodId(List<FileOnServer> picInfo);

        void setOtherId(List<FileOnServer> picInfo);

        void onCheckSalesmanCodeSuccess();

        boolean isHaveFoodImg();

        boolean isHaveOther();

        boolean isLegalMerge();
    }

    interface IOpenStoreThreePresenter {
        void upLoadPic(String[] filePaths, int picType);
    }


    interface IOpenStoreFourView {
        void upLoadPicSuccess(FileOnServer file, int picType);

        void upLoadPicDone(int i);

        void setContractImageId(List<FileOnServer> files);

        void onCheckSalesmanCodeSuccess();
    }

    interface IOpenStoreFourPresenter {
        void upLoadPic(String[] filePaths, int picType);
    }
}
