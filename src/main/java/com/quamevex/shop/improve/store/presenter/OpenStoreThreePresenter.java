/*
 * Uploads the images for the third store-opening step and hands the returned server file IDs to
 * the fragment. Each path in url is turned into a Base64 string by ImagesToBase64Observable on an
 * IO thread, and each string is then sent with QuamevexApi.uploadFile from the main thread. A
 * successful reply is parsed into a list of FileOnServer entries. The fragment's flags
 * isLegalMerge, isHaveFoodImg and isHaveOther then decide which list positions go to which setter.
 * The loading indicator is shown on subscription and hidden when an upload finishes or is
 * cancelled, or when the conversion fails.
 */
package com.quamevex.shop.improve.store.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.bean.FileOnServerList;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.fragments.OpenStoreFragmentThree;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Presenter bound to OpenStoreFragmentThree through MaoBasePresenter; getV() returns that
 * fragment, and each parsed ID is handed back through its setters.
 */
public class OpenStoreThreePresenter extends MaoBasePresenter<OpenStoreFragmentThree> implements IOpenStoreContract.IOpenStoreThreePresenter {

    /**
     * IDs are assigned purely by position, so url must list the images in the order the mapping
     * below expects: three base files at 0 to 2, then tax and organisation code when merged, then
     * the food licence, then any other documents.
     */
    @Override
    public void upLoadPic(String[] url, int num) {
        // subscribeOn moves file reading and Base64 encoding off the main thread; observeOn brings
        // each emitted string back so the view calls and the upload start on the main thread.
        Observable.create(new ImagesToBase64Observable(getV().getActivity(), url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown before any conversion starts and stays up until an
                        // upload's onFinish or onCancel, or onError, hides it.
                        getV().getvDelegate().showLoading();
                    }

                    @Override
                    public void onNext(String str) {
                        // Each emitted Base64 string becomes its own upload request with the same
                        // fixed arguments; the handler's callbacks run later, after onNext has
                        // returned.
                        QuamevexApi.uploadFile("", "", "1", "jpg", str, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ToastUtils.showLongToast("图片上传失败.");
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                Gson gson = AppOperator.createGson();
                                Type type = new TypeToken<ResultBean<FileOnServerList>>() {
                                }.getType();
                                ResultBean<FileOnServerList> fileOnServerResultBean = gson.fromJson(responseString, type);
                                // A reply whose success flag is false only shows the failure toast
                                // and leaves the fragment's IDs untouched.
                                if (fileOnServerResultBean.isSuccess()) {
                                    //保存所有的文件ID
                                    getV().setPersonIdCardAndBusinessLicenseAndFoodId(fileOnServerResultBean.getResult().getSysFileImageList());

                                    // When legal merge is on, positions 3 and 4 are read directly,
                                    // so the list needs at least five entries or get throws
                                    // IndexOutOfBoundsException inside this callback.
                                    if (getV().isLegalMerge()) {
                                        //设置税务登记证和组织机构代码证的ID
                                        List<FileOnServer> legalIdCards = new ArrayList<>();
                                        legalIdCards.add(fileOnServerResultBean.getResult().getSysFileImageList().get(3));
                                        legalIdCards.add(fileOnServerResultBean.getResult().getSysFileImageList().get(4));
                                        getV().setTaxRegCodeAndOrgCodeId(legalIdCards);
                                    }
                                    // without attachments the food licence is the last file
                                    if (!getV().isHaveOther() && getV().isHaveFoodImg()) {
                                        // Example: merged with a food image and no others gives
                                        // six files with food at index 5; not merged gives four
                                        // files with food at index 3.
                                        getV().setFoodHygieneLicensePicId(fileOnServerResultBean.getResult().getSysFileImageList().get(getV().isLegalMerge() ? 5 : 3));
                                    }
                                    //如果有其他证件
                                    if (getV().isHaveOther()) {
                                        //如果法人合并
                                        if (getV().isLegalMerge()) {
                                            //其他的
                                            List<FileOnServer> otherIds = new ArrayList<>();
                                            FileOnServer foodId = null;
                                            //如果有食品证照
                                            if (getV().isHaveFoodImg()) {
                                                //数据裁剪
                                                for (int i = 0; i < fileOnServerResultBean.getResult().getSysFileImageList().size(); i++) {
                                                    FileOnServer id = fileOnServerResultBean.getResult().getSysFileImageList().get(i);
                                                    // Merged with food: indices 0 to 5 are skipped, so
                                                    // for eight returned files positions 6 and 7 become
                                                    // the other-document IDs and position 5 the food
                                                    // licence.
                                                    if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4 && i != 5) {
                                                        otherIds.add(id);
                                                    }
                                                }
                                                foodId = fileOnServerResultBean.getResult().getSysFileImageList().get(5);
                                                getV().setFoodHygieneLicensePicId(foodId);
                                            } else {
                                                //数据裁剪
                                                for (int i = 0; i < fileOnServerResultBean.getResult().getSysFileImageList().size(); i++) {
                                                    FileOnServer id = fileOnServerResultBean.getResult().getSysFileImageList().get(i);
                                                    // Merged without food: everything from index 5 on
                                                    // counts as other documents; exactly five files
                                                    // leaves otherIds empty, and setOtherId still
                                                    // receives the empty list.
                                                    if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
                                                        otherIds.add(id);
                                                    }
                                                }
                                            }
                                            getV().setOtherId(otherIds);
                                        } else {
                                            List<FileOnServer> otherIds = new ArrayList<>();
                                            FileOnServer foodId = null;
                                            //如果有食品证照
                                            if (getV().isHaveFoodImg()) {
                                                //数据裁剪
                                                for (int i = 0; i < fileOnServerResultBean.getResult().getSysFileImageList().size(); i++) {
                                                    FileOnServer id = fileOnServerResultBean.getResult().getSysFileImageList().get(i);
                                                    // Not merged with food: indices 0 to 3 are skipped,
                                                    // so the others start at index 4 and the food
                                                    // licence sits at index 3.
                                                    if (i != 0 && i != 1 && i != 2 && i != 3) {
                                                        otherIds.add(id);
                                                    }
                                                }
                                                foodId = fileOnServerResultBean.getResult().getSysFileImageList().get(3);
                                                getV().setFoodHygieneLicensePicId(foodId);
                                            } else {
                                                //数据裁剪
                                                for (int i = 0; i < fileOnServerResultBean.getResult().getSysFileImageList().size(); i++) {
                                                    FileOnServer id = fileOnServerResultBean.getResult().getSysFileImageList().get(i);
                                                    // Not merged and no food: only the three base files
                                                    // are skipped, so the others start at index 3.
                                                    if (i != 0 && i != 1 && i != 2) {
                                                        otherIds.add(id);
                                                    }
                                                }
                                            }
                                            getV().setOtherId(otherIds);
                                        }
                                    }
                                    // Reached only after a success reply, once every ID for the
                                    // current flag combination has been set.
                                    getV().onCheckSalesmanCodeSuccess();
                                } else {
                                    ToastUtils.showLongToast("图片上传失败.");
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The handler runs onFinish after both success and failure, so
                                // this is where loading is hidden on the upload path; onCancel
                                // covers a cancelled request.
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
                        // A conversion error hides loading without a toast, and by the Rx contract
                        // no further strings are emitted, so nothing more is uploaded.
                        getV().getvDelegate().hideLoading();
                    }

                    // Completion does nothing: loading stays visible until the pending upload's
                    // onFinish or onCancel runs.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
