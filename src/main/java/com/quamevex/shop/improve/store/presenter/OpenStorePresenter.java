/*
 * Keeps a draft of the store application in a local greenDAO database, keyed by the logged-in
 * user's id. It loads the draft back for the activity and submits it to the server through
 * addStoreV5. Each database method opens the DAO session on first use. openNewStore stores the
 * submitted object in shopAppInfoDelete, and the shared response handler calls clearLocalCache
 * after a successful submission. clearLocalCache therefore needs openNewStore to have run first.
 */
package com.quamevex.shop.improve.store.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.DaoMaster;
import com.quamevex.shop.improve.DaoSession;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.NewShopAppInfoDao;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.activities.OpenStoreActivity;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.Store;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.utils.Utils;
import com.tencent.android.tpush.XGPushManager;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import org.greenrobot.greendao.database.Database;

public class OpenStorePresenter extends MaoBasePresenter<OpenStoreActivity> implements IOpenStoreContract.IOpenStorePresenter {

    /**
     * Opened lazily by initDAO and then reused by every database method.
     */
    private DaoSession mDaoSession;

    /**
     * Set by openNewStore and read by clearLocalCache to decide which draft row to delete.
     */
    private NewShopAppInfo shopAppInfoDelete;
    /**
     * Opens the writable database "shop-db" and starts a new DAO session from it.
     */
    private void initDAO() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(getV(), "shop-db");
        Database db = helper.getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
    }

    @Override
    public void getCacheShopInfo() {
        Observable.create(new ObservableOnSubscribe<NewShopAppInfo>() {
            @Override
            public void subscribe(ObservableEmitter<NewShopAppInfo> e) throws Exception {
                if (mDaoSession == null) {
                    initDAO();
                }
                NewShopAppInfoDao newShopAppInfoDao = mDaoSession.getNewShopAppInfoDao();
                String storeOwnerId = AccountHelper.getUser().getUserId();
                // get(0) throws when the user has no cached draft. The exception reaches onError,
                // which reports null to the view, so a missing draft appears as
                // getLocalShopSuccess(null).
                NewShopAppInfo newShopAppInfo = newShopAppInfoDao.queryBuilder().where(NewShopAppInfoDao.Properties.StoreOwnerId.eq(storeOwnerId)).build().list().get(0);
                e.onNext(newShopAppInfo);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewShopAppInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown on subscribe and hidden in onComplete or onError.
                        getV().getvDelegate().showLoading();
                    }

                    @Override
                    public void onNext(NewShopAppInfo value) {
                        getV().getLocalShopSuccess(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getV().getLocalShopSuccess(null);
                        getV().getvDelegate().hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        getV().getvDelegate().hideLoading();

                    }
                });

    }

    @Override
    public void updateCacheShopInfo(NewShopAppInfo newShopAppInfo) {
        if (mDaoSession == null) {
            initDAO();
        }
        // The owner id is stamped from the current user so that the query in getCacheShopInfo
        // finds this row. insertOrReplace overwrites a row with the same key.
        newShopAppInfo.setStoreOwnerId(AccountHelper.getUser().getUserId());
        NewShopAppInfoDao newShopAppInfoDao = mDaoSession.getNewShopAppInfoDao();
        try {
            // Database errors are only printed, and the caller is not told that the save failed.
            newShopAppInfoDao.insertOrReplace(newShopAppInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void openNewStore(NewShopAppInfo shopApp) {

        // Kept so that clearLocalCache can delete this draft after a successful submission.
        shopAppInfoDelete = shopApp;
        // The user's phone, id and type come from AccountHelper, and every other field comes from
        // the draft. The response goes to the shared handler field below.
        QuamevexApi.addStoreV5(AccountHelper.getUser().getUserPhone(),shopApp.getStoreId(),AccountHelper.getUser().getUserId(),AccountHelper.getUser().getUserType(),
                shopApp.getChargeName(),shopApp.getType(),shopApp.getStoreIdCardNo(),
                shopApp.getContactPhone(),shopApp.getEmail(),shopApp.getStoreName(),shopApp.getAliasName(),
                shopApp.getMerchantTypeId(),shopApp.getMerchantType(),shopApp.getStoreCatId(),
                shopApp.getStoreProvinceCode(),shopApp.getStoreCityCode(),shopApp.getDistrictCode(),shopApp.getStoreProvinceName(),shopApp.getStoreCityName(),
                shopApp.getDistrictName(),shopApp.getStoreAddress(),
                shopApp.getLongitude(),shopApp.getLatitude(),shopApp.getStorePhoto(),shopApp.getStoreImage(),
                shopApp.getStoreDoorPlate(),shopApp.getMembercode(),shopApp.getSettlements(),
                shopApp.getBankType(),shopApp.getAccountName(),shopApp.getCardNumber(),shopApp.getAccountProp(),
                shopApp.getBankBranchNo(),shopApp.getBankBranch(),shopApp.getBankIdCardNo(),
                shopApp.getSettleAccountIdCardFrontImage(),shopApp.getSettleAccountIdCardBehindImage(),shopApp.getSettleBankCardImageIds(),
                shopApp.getAccountOpeningBank(),
                shopApp.getCompanyName(),shopApp.getCompanyAddress(),shopApp.getBusinessScope(),
                shopApp.getLegalName(),shopApp.getLegalIdCardNo(),shopApp.getLegalPersonIdcardPositive(),shopApp.getLegalPersonIdcardReverse(),shopApp.getBusinessLicenseType(),
                shopApp.getM3BusinessLicense(),shopApp.getBusinessLicensePic(),
                shopApp.getTaxRegCode(),shopApp.getTaxRegCodePic(),shopApp.getOrgCode(),shopApp.getOrgCodePic1(),shopApp.getAttentmentIds(),
                shopApp.getFoodHygieneLicense(),shopApp.getFoodHygieneLicensePic(),
                shopApp.getContractImageIds(),
                handler);


    }

    @Override
    public void clearLocalCache(String userId) {
        if (mDaoSession == null) {
            initDAO();
        }
        NewShopAppInfoDao newShopAppInfoDao = mDaoSession.getNewShopAppInfoDao();
        // The draft is deleted only when its store id is null or empty. A draft that already
        // carries a store id stays cached.
        if (TextUtils.isEmpty(shopAppInfoDelete.getStoreId())){
            newShopAppInfoDao.delete(shopAppInfoDelete);
        }

    }



    /**
     * Shared response handler for addStoreV5. onStart shows loading, and onFinish hides it after
     * either success or failure.
     */
    private TextHttpResponseHandler handler = new TextHttpResponseHandler() {
        @Override
        public void onStart() {
            super.onStart();
            getV().getvDelegate().showLoading();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
            // A failure only shows the response text, and onFinish takes care of hiding loading.
            ToastUtils.showLongToast(response);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String response) {
            Type type = new TypeToken<ResultBean<Store>>(){}.getType();
            try {
                ResultBean<Store> resultBean = AppOperator.createGson().fromJson(response, type);
                if (resultBean.isSuccess()) {
                    // The new store id is added as an account with XGPushManager before the view
                    // is told that opening is done.
                    XGPushManager.appendAccount(Utils.getContext(), resultBean.getResult().getStoreId());
                    getV().openNewStoreDone();
                    // Clearing the cache runs after the view callback and relies on
                    // shopAppInfoDelete set by openNewStore.
                    clearLocalCache(AccountHelper.getUser().getUserId());
                } else {
                    ToastUtils.showLongToast(resultBean.getMsg());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse error the raw response is shown through onFailure, with a null
                // throwable.
                onFailure(statusCode, headers, response, null);
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            getV().getvDelegate().hideLoading();
        }
    };


}
