/*
 * Loads the selected store's information for the edit screen and saves edits through a chain of
 * network calls. getShopInfo fetches the store record and passes the parsed bean to
 * getShopInfoDone. Saving starts at updateShopInfoNew, which requires at least one carousel image.
 * upHeardImage then uploads the avatar if a local path was given, updateShopInfos submits the text
 * fields with the returned avatar id, and only after that succeeds does upImages encode and upload
 * the carousel images. The loading indicator is shown once at the start of the save chain and
 * hidden by whichever step ends it, either on failure or after the last upload.
 */
package com.quamevex.shop.improve.user.presenter;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.improve.user.bean.ShopInfoBean;
import com.quamevex.shop.improve.user.contract.UpdateShopInfoContract;
import com.quamevex.shop.improve.user.fragments.UpdateShopInfoFragmentDetail;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ImageReturn;
import com.quamevex.shop.mao.bean.ImageReturnList;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.rxjava.observable.ImagesToBase64Observable;
import com.quamevex.shop.mao.utils.BitmapUtils;
import com.quamevex.shop.mao.utils.ImgHelper;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.oschina.common.utils.CollectionUtil;

/**
 * Update or get shop info by presenter.
 */

public class UpdateShopInfoPresenter extends MaoBasePresenter<UpdateShopInfoFragmentDetail> implements UpdateShopInfoContract.IUpdateShopInfoPresenter {

    /**
     * Both ids are read from the logged-in user at call time, so the record fetched belongs to
     * whichever store is selected at that moment.
     */
    @Override
    public void getShopInfo() {
        QuamevexApi.getShopInfo(AccountHelper.getUser().getUserId(),
                AccountHelper.getUser().getStoreSelected(), new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        getV().getvDelegate().showLoading();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        ToastUtils.showLongToast(R.string.toast_request_failure);
                        getV().getvDelegate().hideLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        TLog.log("UpdateShopInfo:" + response);
                        try {
                            Type type = new TypeToken<ResultBean<ShopInfoBean>>() {
                            }.getType();
                            ResultBean<ShopInfoBean> result = AppOperator.createGson().fromJson(response, type);
                            // Gson returns null for an empty body, and that case is handled the
                            // same as a network failure.
                            if (result == null) {
                                onFailure(statusCode, headers, response, null);
                            } else if (result.isSuccess()) {
                                ShopInfoBean bean = result.getResult();
                                getV().getShopInfoDone(bean);
                            } else {
                                // A server-side rejection only shows its message; no view callback
                                // runs, and onFinish still hides the indicator.
                                ToastUtils.showLongToast(result.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // onFailure hides the indicator itself, and onFinish then hides it
                            // again.
                            onFailure(statusCode, headers, response, e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getV().getvDelegate().hideLoading();
                    }
                });
    }

    /*
    * 上传头像
    * */
    private void upHeardImage(
            final String[] webPaths,
            final String[] paths,
            final String Path,//头像的地址
            final String aliasName,
            final String Tel,
            final String status,
            final String type,
            final String note,
            final String operatorTime,
            final String opertatorType,
            final String opertatorNotation,
            final String openorClose) {

        // The indicator is shown here rather than in a handler's onStart because no later step
        // shows it again: it has to stay up across the avatar upload, the info update and the
        // carousel uploads.
        getV().getvDelegate().showLoading();
        // Without a new avatar, the image upload is skipped and an empty avatar id goes to
        // updateShopInfos.
        if (TextUtils.isEmpty(Path)) {
            updateShopInfos(
                    webPaths,
                    paths,
                    aliasName,
                    Tel,
                    status,
                    type,
                    note,
                    operatorTime,
                    "",//头像id为空
                    opertatorType,
                    opertatorNotation,
                    openorClose
            );
        } else {//有头像
            // Reading and encoding the avatar bitmap runs on the io scheduler, and the result is
            // delivered on the main thread, where the upload starts. An exception thrown while
            // encoding arrives in onError instead.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    // Exactly one string is emitted, so onNext, and with it the avatar upload,
                    // runs once.
                    String s = ImgHelper.encodeImage(BitmapUtils.getImage(Path)) + ",";
                    e.onNext(s);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(String s) {
                            // The avatar goes up with empty first two arguments and "1" as the
                            // third. The carousel uploads in upImages instead pass the selected
                            // store id and "2".
                            QuamevexApi.uploadFile("", "", "1", "jpg",
                                    s, new TextHttpResponseHandler() {
                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, String response) {
                                            Type resultType = new TypeToken<DataBean<ImageReturnList>>() {
                                            }.getType();
                                            DataBean<ImageReturnList> result;
                                            try {
                                                result = AppOperator.createGson().fromJson(response, resultType);
                                            } catch (JsonSyntaxException e) {
                                                e.printStackTrace();
                                                result = null;
                                            }
                                            // Each link is null-checked, so a malformed body
                                            // (already turned into null above), a missing result,
                                            // a missing image list or an empty list all take the
                                            // failure branch instead of throwing.
                                            if (result != null && result.isSuccess() && result.getResult()!=null && result.getResult().getSysFileImageList()!=null && result.getResult().getSysFileImageList().size()>0) {
                                                List<ImageReturn> returnResult = result.getResult().getSysFileImageList();
                                                // One id is taken per returned image, in list order.
                                                // For example, a reply listing two images gives a
                                                // two-element array, which getBufferString turns
                                                // into the single headerId string.
                                                String[] ids = new String[returnResult.size()];

                                                for (int i = 0; i < returnResult.size(); i++) {
                                                    ids[i] = returnResult.get(i).getFileId();
                                                }

                                                // Loading stays visible here: this call's handlers,
                                                // or the later carousel upload, are what hide it.
                                                updateShopInfos(
                                                        webPaths,
                                                        paths,
                                                        aliasName,
                                                        Tel,
                                                        status,
                                                        type,
                                                        note,
                                                        operatorTime,
                                                        StringUtils.getBufferString(ids),
                                                        opertatorType,
                                                        opertatorNotation,
                                                        openorClose
                                                );

                                            } else {
                                                // Ending the chain here means neither the text
                                                // fields nor the carousel images are sent.
                                                ToastUtils.showLongToast("更新失败");
                                                getV().getvDelegate().hideLoading();
                                            }
                                        }

                                        @Override
                                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                            // A transport failure of the avatar upload also stops
                                            // the chain before any store fields are submitted.
                                            ToastUtils.showLongToast("更新失败");
                                            getV().getvDelegate().hideLoading();
                                        }

                                        @Override
                                        public void onCancel() {
                                            // Cancelling also ends the chain, so the indicator is
                                            // hidden here as well.
                                            super.onCancel();
                                            getV().getvDelegate().hideLoading();
                                        }
                                    });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Reached when reading or encoding the avatar throws; no request has
                            // been made yet.
                            ToastUtils.showLongToast("更新失败");
                            getV().getvDelegate().hideLoading();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }
            );
        }


    }

    /**
     * This is a public entry that skips the avatar step. headerId is passed straight through as
     * the avatar id, and is an empty string when no avatar was uploaded.
     */
    public void updateShopInfos(
            final String[] webPaths,
            final String[] paths,
            String aliasName,
            String Tel,
            String status,
            String type,
            String note,
            String operatorTime,
            String headerId,
            String opertatorType,
            String opertatorNotation,
            String openorClose) {
        // Arguments follow the API's parameter order, which differs from this method's (Tel before
        // operatorTime, note before headerId, and so on), and openorClose goes after the handler;
        // keep both lists aligned when editing.
        QuamevexApi.updateStoreInformation(AccountHelper.getUser().getUserId(),
                AccountHelper.getUser().getStoreSelected(),
                Tel,
                operatorTime,
                note,
                headerId,
                type,
                aliasName,
                status,
                opertatorType,
                opertatorNotation, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        // Unlike the image steps' failure toasts, this one includes the HTTP
                        // status code.
                        ToastUtils.showLongToast("更新失败。" + "statusCode：" + statusCode);
                        getV().getvDelegate().hideLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String response) {
                        try {
                            Type type = new TypeToken<ResultBean<ShopInfoBean.StoreBasicInformationMapBean>>() {
                            }.getType();
                            ResultBean<ShopInfoBean.StoreBasicInformationMapBean> result = AppOperator.createGson().fromJson(response, type);
                            if (result == null) {
                                // An empty body parses to null and is handled like a transport
                                // failure.
                                onFailure(statusCode, headers, response, null);
                            } else if (result.isSuccess()) {//基本信息更新成功
                                // The indicator is not hidden here because the carousel uploads
                                // continue the chain and hide it when they finish.
                                upImages(webPaths, paths);
                            } else {
                                // A server-side rejection stops the chain before any carousel
                                // image is uploaded.
                                ToastUtils.showLongToast(result.getMsg());
                                getV().getvDelegate().hideLoading();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // Malformed JSON, like a null result above, reaches onFailure; any
                            // other exception here is not caught.
                            onFailure(statusCode, headers, response, e);
                        }
                    }

                    // This handler has no onFinish, so each ending path hides the indicator
                    // itself, except success, which leaves that to upImages.
                    @Override
                    public void onCancel() {
                        super.onCancel();
                        getV().getvDelegate().hideLoading();
                    }
                }, openorClose);
    }

    /**
     * The webPaths entries come first, then the paths entries, each in array order. For example,
     * two web paths and one local path give the three-element list [webPaths[0], webPaths[1],
     * paths[0]].
     */
    private void upImages(final String[] webPaths, final String[] paths) {
        List<String> imgPaths = new ArrayList<>();
        // Either array may be null and is then skipped. updateShopInfoNew guarantees at least one
        // is non-empty, but updateShopInfos can be called directly without that check.
        if (webPaths != null) {
            for (int i = 0; i < webPaths.length; i++) {
                imgPaths.add(webPaths[i]);
            }
        }
        if (paths != null) {
            for (int i = 0; i < paths.length; i++) {
                imgPaths.add(paths[i]);
            }
        }
        // The conversion runs on the io scheduler, and each string ImagesToBase64Observable emits
        // is handled on the main thread.
        Observable.create(new ImagesToBase64Observable(getV().getActivity(), CollectionUtil.toArray(imgPaths, String.class))).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Runs once per emitted string. Each upload is its own request, with its
                        // own toast, updateShopInfoDone call and hideLoading.
                        QuamevexApi.uploadFile(AccountHelper.getUser().getStoreSelected(), "", "2", "jpg",
                                s, new TextHttpResponseHandler() {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                                        ToastUtils.showLongToast("更新失败");
                                        getV().getvDelegate().hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, String response) {
                                        Type type = new TypeToken<DataBean<ImageReturnList>>() {
                                        }.getType();
                                        DataBean<ImageReturnList> result;
                                        try {
                                            result = AppOperator.createGson().fromJson(response, type);
                                        } catch (JsonSyntaxException e) {
                                            e.printStackTrace();
                                            result = null;
                                        }
                                        // Success here needs only the success flag; unlike the
                                        // avatar upload, the returned file list is not read.
                                        if (result != null && result.isSuccess()) {
                                            ToastUtils.showLongToast("更新成功");
                                            getV().updateShopInfoDone();
                                        } else {
                                            // The text fields were already saved by
                                            // updateShopInfos by this point, so a failure here
                                            // leaves the store partly updated.
                                            ToastUtils.showLongToast("更新失败");
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // onFinish runs after both success and failure, so the
                                        // indicator is cleared once this upload completes.
                                        super.onFinish();
                                        getV().getvDelegate().hideLoading();
                                    }

                                    @Override
                                    public void onCancel() {
                                        super.onCancel();
                                        getV().getvDelegate().hideLoading();
                                    }
                                });
                    }

                    // An error during conversion ends the chain, with the text fields already
                    // saved.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLongToast("更新失败");
                        getV().getvDelegate().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Validates input, then hands every argument unchanged to upHeardImage, which runs the whole
     * save chain.
     */
    @Override
    public void updateShopInfoNew(
            final String[] webPaths,
            final String[] paths,
            final String path,//头像的地址
            final String aliasName,
            final String tel,
            final String status,
            final String type,
            final String note,
            final String operatorTime,
            final String opertatorType,
            final String opertatorNotation,
            final String openorClose) {
        //判断是否有轮播图
        if ((webPaths != null && webPaths.length > 0) || (paths != null && paths.length > 0)) {
            upHeardImage(
                    webPaths, paths,
                    path,
                    aliasName,
                    tel,
                    status,
                    type,
                    note,
                    operatorTime,
                    opertatorType,
                    opertatorNotation, openorClose
            );
        } else {
            // With no carousel image, nothing is sent and the indicator is never shown.
            ToastUtils.showLongToast("店铺轮播图不能为空！");
        }

    }
}
