/*
 * Uploads images for the fourth open-store step and hands the server's file list back to
 * OpenStoreFragmentFour. upLoadPic turns the image paths into strings on an IO thread through
 * ImagesToBase64Observable. On the main thread it sends each string in its own upload request. A
 * successful response is parsed, stored on the view and followed by onCheckSalesmanCodeSuccess.
 * The loading indicator is shown when the subscription starts, and hidden when an upload finishes
 * or is cancelled, or when encoding fails.
 */
package com.quamevex.shop.improve.store.presenter;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.improve.bean.FileOnServerList;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.fragments.OpenStoreFragmentFour;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.rxjava.observable.ImagesToBase64Observable;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OpenStoreFourPresenter extends MaoBasePresenter<OpenStoreFragmentFour> implements IOpenStoreContract.IOpenStoreFourPresenter{

    /**
     * getV() must return a fragment that is attached when this is called, because its
     * getActivity() result goes straight into the observable.
     */
    @Override
    public void upLoadPic(String[] img_paths, int type) {

        // Encoding runs on the IO scheduler and each string is delivered on the main thread, so
        // the observer callbacks can touch the view directly.
        Observable.create(new ImagesToBase64Observable(getV().getActivity(),img_paths))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                        // Shown once per call, before anything is emitted.
                        getV().getvDelegate().showLoading();
                    }

                    @Override
                    public void onNext(String str) {

                        // Starts one request per emitted string. With several paths, several
                        // requests run, and each successful one repeats the two view calls below.
                        QuamevexApi.uploadFile("", "", "1", "jpg", str, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

                                // The loading indicator is not hidden here; onFinish does that for
                                // both the failure and the success path.
                                ToastUtils.showLongToast("图片上传失败.");
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {

                                // The anonymous TypeToken keeps the generic argument at runtime,
                                // so Gson builds a FileOnServerList inside the ResultBean instead
                                // of a generic map.
                                ResultBean<FileOnServerList> result = AppOperator.createGson().fromJson(responseString,new TypeToken<ResultBean<FileOnServerList>>(){}.getType());

                                // A response the server marks as unsuccessful shows the same toast
                                // as an HTTP failure.
                                if(result.isSuccess()){

                                    // Runs first, so the image list is already set on the view
                                    // when onCheckSalesmanCodeSuccess is called.
                                    getV().setContractImageId(result.getResult().getSysFileImageList());

                                    getV().onCheckSalesmanCodeSuccess();
                                }else{

                                    ToastUtils.showLongToast("图片上传失败.");
                                }
                            }

                            @Override
                            public void onFinish() {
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

                    @Override
                    public void onError(Throwable e) {

                        getV().getvDelegate().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
