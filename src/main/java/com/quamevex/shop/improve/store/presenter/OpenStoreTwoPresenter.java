/*
 * Drives the second store-opening step: three option pickers for settlement bank details, plus the
 * upload of bank-related images. Each picker is built with the same OptionsPickerView style and
 * reports the chosen entry's code and text back through a matching select…Done method on
 * OpenStoreFragmentTwo. selectBankChannel first calls BaichiCatApi.getBankCharges and opens its
 * picker only when the reply reports success. upLoadPic converts image paths to Base64 off the
 * main thread and uploads each result. It then maps the returned file IDs using the list size and
 * the fragment's isMoreUpImage flag.
 */
package com.quamevex.shop.improve.store.presenter;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.remote.BaichiCatApi;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.RegistChannelInfo;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.bean.FileOnServerList;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;
import com.quamevex.shop.improve.store.fragments.OpenStoreFragmentTwo;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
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
 * getV() returns the bound fragment; every picker takes its context from that fragment's activity
 * and reports back to the fragment.
 */
public class OpenStoreTwoPresenter extends MaoBasePresenter<OpenStoreFragmentTwo> implements IOpenStoreContract.IOpenStoreTwoPresenter {


    @Override
    public void selectBankChannel() {
        // Loading is shown in onStart and hidden in onFinish, which the handler runs after either
        // onSuccess or onFailure.
        BaichiCatApi.getBankCharges(new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                getV().getvDelegate().showLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The toast shows the raw body and status code; when reached from the catch block
                // below, statusCode is the successful one and responseString is the body that
                // could not be handled.
                ToastUtils.showLongToast(responseString + ".statusCode:" + statusCode);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    Type type = new TypeToken<ResultBean<RegistChannelInfo>>() {
                    }.getType();
                    ResultBean<RegistChannelInfo> resultBean = AppOperator.createGson().fromJson(responseString, type);
                    // The parsed result is used only for its success flag: the picker then offers
                    // the single fixed channel built below with code citic, and a non-success
                    // reply shows nothing.
                    if (resultBean.isSuccess()) {
                        RegistChannelInfo.RegistChannel registChannel = new RegistChannelInfo.RegistChannel();
                        registChannel.setBankCode("citic");
                        registChannel.setBankName("中信银行");
                        final List<RegistChannelInfo.RegistChannel> registChannelList = new ArrayList<>();
                        registChannelList.add(registChannel);

                        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(getV().getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // options1 is the selected row index in registChannelList; with
                                // one entry it can only be 0.
                                RegistChannelInfo.RegistChannel registChannel = registChannelList.get(options1);
                                getV().selectBankChannelDone(registChannel.getBankCode(), registChannel.getBankName());
                            }
                        })
                                .setTitleText("注册银行通道")
                                .setDividerColor(Color.BLACK)
                                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                                .setContentTextSize(20)
                                .build();
                        optionsPickerView.setPicker(registChannelList);
                        optionsPickerView.show();
                    }
                } catch (Exception e) {
                    // Any exception here, including the NullPointerException from Gson returning
                    // null for an empty body, is printed and rerouted to onFailure so the user
                    // still sees a toast.
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getV().getvDelegate().hideLoading();
            }
        });
    }

    @Override
    public void selectClearType() {
        //0非中信 1中信
        final List<OptionsPickerViewItem> strings = new ArrayList<>();
        OptionsPickerViewItem optionsPickerViewItem = new OptionsPickerViewItem("0", "非中信");
        strings.add(optionsPickerViewItem);
        OptionsPickerViewItem optionsPickerViewItem1 = new OptionsPickerViewItem("1", "中信");
        strings.add(optionsPickerViewItem1);
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(getV().getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The selected row index maps straight into strings, so picking the second row
                // reports id 1 with text 中信.
                getV().selectClearTypeDone(strings.get(options1).getId(), strings.get(options1).getText());
            }
        })
                .setTitleText("选择结算银行类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        optionsPickerView.setPicker(strings);
        optionsPickerView.show();
    }

    @Override
    public void selectAccountType(List<OptionsPickerViewItem> strings) {
        // The caller's list is kept by reference, so the row chosen later is looked up in whatever
        // that list holds at selection time; it must keep the order it had when setPicker ran.
        final List<OptionsPickerViewItem> accountType = strings;
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(getV().getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                getV().selectAccountTypeDone(accountType.get(options1).getId(), accountType.get(options1).getText());
            }
        })
                .setTitleText("选择账号类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        optionsPickerView.setPicker(accountType);
        optionsPickerView.show();
    }

    @Override
    public void upLoadPic(String[] url, int num) {
        // Same Base64 pipeline as the third step: encoding on an IO thread, with results delivered
        // and uploads started on the main thread.
        Observable.create(new ImagesToBase64Observable(getV().getActivity(), url))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getV().getvDelegate().showLoading();
                    }

                    @Override
                    public void onNext(String str) {
                        QuamevexApi.uploadFile("", "", "1", "jpg", str, new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                ToastUtils.showLongToast("图片上传失败.");
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                // The raw reply and then each returned file path are logged
                                // through TLog before any IDs are mapped.
                                TLog.log(responseString);
                                Gson gson = AppOperator.createGson();
                                Type type = new TypeToken<ResultBean<FileOnServerList>>() {
                                }.getType();
                                ResultBean<FileOnServerList> fileOnServerResultBean = gson.fromJson(responseString, type);
                                if (fileOnServerResultBean.isSuccess()) {
                                    for (FileOnServer fileOnServer : fileOnServerResultBean.getResult().getSysFileImageList()) {
                                        TLog.log(fileOnServer.getFilePath());
                                    }
                                    // In multi-image mode the IDs are used only when exactly four
                                    // files come back: the whole list goes to setAccountIdCardId,
                                    // and positions 2 and 3 go to setBankCardId; any other count
                                    // sets nothing.
                                    if (getV().isMoreUpImage()) {
                                        //上传若干张图片
                                        if (fileOnServerResultBean.getResult().getSysFileImageList().size() == 4) {
                                            //设置账户身份证的ID
                                            getV().setAccountIdCardId(fileOnServerResultBean.getResult().getSysFileImageList());
                                            List<FileOnServer> defFileOnServerList = new ArrayList<>();
                                            //银行卡图片
                                            defFileOnServerList.add(fileOnServerResultBean.getResult().getSysFileImageList().get(2));
                                            defFileOnServerList.add(fileOnServerResultBean.getResult().getSysFileImageList().get(3));
                                            getV().setBankCardId(defFileOnServerList);
                                        }
                                    } else {
                                        //如果只有一张照片
                                        if (fileOnServerResultBean.getResult().getSysFileImageList().size() == 1) {
                                            // Single-image mode expects exactly one file, which
                                            // goes to setOpeningBankId; any other count sets
                                            // nothing.
                                            getV().setOpeningBankId(fileOnServerResultBean.getResult().getSysFileImageList());
                                        }
                                    }
                                    // Runs on every success reply whatever the returned count,
                                    // after any matching IDs have been set.
                                    getV().onCheckSalesmanCodeSuccess();
                                } else {
                                    ToastUtils.showLongToast("图片上传失败.");
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Pairs with showLoading in onSubscribe; onFinish follows both
                                // success and failure, and onCancel covers a cancelled request.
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
                        // A conversion failure hides loading silently, without a toast, and no
                        // further uploads start.
                        getV().getvDelegate().hideLoading();
                    }

                    // Hiding loading is left to the upload's onFinish or onCancel, so completion
                    // has nothing to do.
                    @Override
                    public void onComplete() {
                    }
                });
    }


}
