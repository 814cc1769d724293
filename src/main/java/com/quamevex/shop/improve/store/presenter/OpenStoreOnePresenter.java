/*
 * Runs the first step of opening a store. Three pickers (contact type, store type, and a
 * three-level region picker) pass the chosen item back to the fragment. checkSalesmanCode
 * validates a salesman code with the server and, when asked, converts the logo and door images and
 * the head image to strings and uploads them. Each upload result travels through the Handler as a
 * message whose what is 0 for logo and door uploads and 1 for the head upload. The flags one and
 * two record which side has reported, and only when both are set does the flow hide loading and
 * report success to the fragment.
 */
package com.quamevex.shop.improve.store.presenter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.MerchantType;
import com.quamevex.shop.improve.base.mvp.MaoBasePresenter;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.bean.FileOnServerList;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;
import com.quamevex.shop.improve.store.fragments.OpenStoreFragmentOne;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.rxjava.observable.ImageToBase64Observable;
import com.quamevex.shop.mao.rxjava.observable.ImagesToBase64Observable;
import com.quamevex.shop.mao.utils.ImgHelper;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.util.RegionBean;
import com.quamevex.shop.util.RegionParse;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OpenStoreOnePresenter extends MaoBasePresenter<OpenStoreFragmentOne> implements IOpenStoreContract.IOpenStoreOnePresenter {


    @Override
    public void getContactType() {
        // The list order fixes which index maps to which item. Each item holds a code as its first
        // argument and the display label as its second. The picker shows the items by index.
        final ArrayList<OptionsPickerViewItem> strings = new ArrayList<>();
        strings.add(new OptionsPickerViewItem("LEGAL_PERSON","法人"));
        strings.add(new OptionsPickerViewItem("CONTROLLER","实际控制人"));
        strings.add(new OptionsPickerViewItem("AGENT","代理人"));
        strings.add(new OptionsPickerViewItem("OTHER","其他"));
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getV().getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row index in this single-level picker. For example, choosing the
                // third row yields strings.get(2), the item coded AGENT.
                getV().getContactTypeSuccess(strings.get(options1));
            }
        })
                .setTitleText("选择联系人类型")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(strings);
        pvOptions.show();
    }

    @Override
    public void getStoreType() {
        // Only two store types are offered, with ids "2" and "3". The index chosen in the picker
        // selects the entry passed to getStoreTypeSuccess.
        final List<MerchantType.MerchantTypeInfo> categoryList = new ArrayList<>();
        categoryList.add(new MerchantType.MerchantTypeInfo("2","企业"));
        categoryList.add(new MerchantType.MerchantTypeInfo("3", "个体工商户"));
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getV().getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                getV().getStoreTypeSuccess(categoryList.get(options1));
            }
        })
                .setTitleText("选择店铺类型")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(categoryList);
        pvOptions.show();
    }

    @Override
    public void getStoreDistrict() {
        // Region data is parsed on the io scheduler, and the picker is built on the main thread.
        // getRegionBean is invoked before the parser is emitted, and onNext then reads the
        // parser's province, city and district lists.
        Observable.create(new ObservableOnSubscribe<RegionParse>() {
            @Override
            public void subscribe(ObservableEmitter<RegionParse> e) throws Exception {
                RegionParse mSearch = new RegionParse(getV().getActivity());
                mSearch.getRegionBean();
                e.onNext(mSearch);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RegionParse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final RegionParse regionParse) {

                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getV().getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Codes come from the nested provinceInfos tree, while names come
                                // from the flat provinceList, cityList and countryList. Both are
                                // indexed by the same three selections, so the two structures must
                                // share their order. For example, selection (1, 0, 2) reads the
                                // second province, its first city and that city's third district
                                // from each.
                                String provinceCode = regionParse.provinceInfos.get(options1).getCode();
                                String provinceName = regionParse.provinceList.get(options1);

                                String cityCode = ((RegionBean.CityInfo) regionParse.provinceInfos.get(options1).getRegionEntitys().get(option2)).getCode();
                                String cityName = regionParse.cityList.get(options1).get(option2);

                                String districtCode = ((RegionBean.CountryInfo) ((RegionBean.CityInfo) regionParse.provinceInfos.get(options1).getRegionEntitys().get(option2)).getRegionEntitys().get(options3)).getCode();
                                String districtName =  regionParse.countryList.get(options1).get(option2).get(options3);

                                getV().getStoreDistrictSuccess(provinceName,cityName,districtName,provinceCode,cityCode,districtCode);

                            }
                        })
                                .setTitleText("请选择区域")//标题
                                .setDividerColor(Color.BLACK)
                                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                                .setContentTextSize(20)
                                .build();

                        // The three-level picker takes cityList indexed by province and
                        // countryList indexed by province and then city, matching the lookups in
                        // the select callback above.
                        pvOptions.setPicker(regionParse.provinceList, regionParse.cityList, regionParse.countryList);//三级选择器
                        pvOptions.show();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If parsing fails, only a toast with the exception text appears and no
                        // picker is shown.
                        ToastUtils.showLongToast(e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * one is set when a message with id 0 (logo and door) arrives, and two when a message with id
     * 1 (head) arrives. The Handler reads both flags, and checkSalesmanCode clears them before
     * starting a new round of uploads.
     */
    private boolean one = false;
    private boolean two = false;


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the presenter. It
     * receives the messages that uploadPic sends after a successful upload.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            Bundle bundle = msg.getData();
            // The key "images" must match the key that uploadPic uses when it fills the Bundle.
            FileOnServerList result = (FileOnServerList) bundle.getSerializable("images");
            switch (msg.what) {
                case 0:
                    one = true;
                    // This branch reads entries 0 and 1 of the file list, so it relies on the
                    // result holding at least two files.
                    TLog.log("setLogoAndDoorId:" + result.getSysFileImageList().get(0).getFileId() + "()" + result.getSysFileImageList().get(1).getFileId());
                    getV().setLogoAndDoorId(result);
                    break;
                case 1:
                    two = true;
                    TLog.log("setHeadId:" + result.getSysFileImageList().get(0).getFileId());
                    getV().setHeadId(result);
                    break;
            }

            // Completion waits for both sides. Clearing the flags lets a later round start fresh.
            // Message ids other than 0 and 1 skip the switch but still reach this check.
            if (one && two) {
                one = false;
                two = false;
                getV().getvDelegate().hideLoading();

                getV().onCheckSalesmanCodeSuccess();
            }


        }
    };

    @Override
    public void upLoadPic(final String path, final int id, final String imageType) {
        // The file at path is encoded to a string on the io thread and then handed to uploadPic
        // with the caller's id and imageType. The id becomes the message what, so only ids 0 and 1
        // affect the completion flags.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext(ImgHelper.encodeImage(path));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        uploadPic(s, id, imageType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If encoding fails, an error toast appears and loading is hidden, because
                        // no upload callback will hide it.
                        ToastUtils.showLongToast(e.toString());
                        getV().getvDelegate().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Flow: the server checks the code, and on success either reports success at once (when
     * isUpImg is false) or starts both image uploads. In that case the Handler reports success
     * once both uploads have arrived.
     */
    @Override
    public void checkSalesmanCode(final String salesmanCode, final String name,
                                  final String logoPath, final String headPath,
                                  final String doorPath, final boolean isUpImg) {
        // onStart shows loading. It is hidden in onFailure, in onFinish when no images are
        // uploaded, or by the Handler or an upload failure otherwise.
        QuamevexApi.memberCodeCheck(name, salesmanCode, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                getV().getvDelegate().showLoading();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                ToastUtils.showLongToast(response);
                getV().getvDelegate().hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String response) {
                try {
                    Type type = new TypeToken<ResultBean<User>>() {
                    }.getType();
                    Gson gson = AppOperator.createGson();
                    ResultBean<User> resultBean = gson.fromJson(response, type);
                    // An unsuccessful result is routed through onFailure with the server message,
                    // so the toast and the hiding of loading happen in one place.
                    if (resultBean.isSuccess()) {

                        if (isUpImg) {
                            // The flags are reset before the two pipelines start, so flags left
                            // over from an earlier attempt cannot end this round early.
                            one = false;
                            two = false;
                            //上传logo和门头
                            Observable.create(new ImagesToBase64Observable(getV().getActivity(), new String[]{logoPath, doorPath})).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(String s) {
                                            // Every string emitted for the logo and door paths is
                                            // uploaded as imageType "1" under message id 0.
                                            uploadPic(s, 0, "1");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A conversion failure hides loading without a toast.
                                            // The head-image pipeline below runs on independently.
                                            getV().getvDelegate().hideLoading();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });


                            //上传头像图片
                            Observable.create(new ImageToBase64Observable(getV().getActivity(), headPath)).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<String>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(String s) {
                                            // The head image is uploaded as imageType "2" under
                                            // message id 1. uploadPic attaches the rejected store
                                            // id only for this type.
                                            uploadPic(s, 1, "2");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A conversion failure hides loading. The completion
                                            // check in the Handler then never sees id 1 for this
                                            // round.
                                            getV().getvDelegate().hideLoading();
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });

                        } else {
                            getV().onCheckSalesmanCodeSuccess();
                        }
                    } else {
                        // The throwable is null here because the request itself succeeded. Only
                        // the server reported a failure.
                        onFailure(statusCode, headers, resultBean.getMsg(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A JSON parse error is reported with the raw response text as the toast
                    // message.
                    onFailure(statusCode, headers, response, e);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                //不上传图片时在此结束加载
                if (!isUpImg) {
                    // When images are uploaded, loading stays visible until the Handler sees both
                    // results or an upload or conversion failure hides it.
                    getV().getvDelegate().hideLoading();
                }
            }


        });
    }


    /**
     * The first argument to uploadFile is the rejected store id only when imageType is "2", and an
     * empty string otherwise. The file is always sent as "jpg".
     */
    private void uploadPic(String file, final int id, String imageType) {
        QuamevexApi.uploadFile("2".equals(imageType) ? getV().getRejectStoreId() : "", "", imageType,
                "jpg", file,
                new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {

                        // The toast carries only the status code, not the response body.
                        ToastUtils.showLongToast("图片上传失败：" + "statusCode" + statusCode);

                        // A failure ends the loading state, so the Handler's completion for this
                        // round cannot follow.
                        getV().getvDelegate().hideLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, final String response) {
                        TLog.log(response);
                        try {
                            Gson gson = AppOperator.createGson();
                            Type type = new TypeToken<ResultBean<FileOnServerList>>() {
                            }.getType();
                            ResultBean<FileOnServerList> resultBean = gson.fromJson(response, type);

                            if (resultBean.isSuccess()) {

                                // Each returned file path is logged before the result is
                                // forwarded.
                                for (FileOnServer fileOnServer : resultBean.getResult().getSysFileImageList()) {
                                    TLog.log(fileOnServer.getFilePath());
                                }

                                // The message's what carries the caller's id, and its Bundle
                                // carries the parsed file list under "images". The cast to
                                // Serializable requires FileOnServerList to implement it, and a
                                // failing cast is caught below and turned into onFailure.
                                Message msg = new Message();
                                msg.what = id;
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("images", (Serializable) resultBean.getResult());
                                msg.setData(bundle);

                                // Sending through the Handler delivers the result on the Handler's
                                // looper, where the flags are read and updated.
                                handler.sendMessage(msg);

                            } else {
                                // A result the server marks as unsuccessful is treated like a
                                // transport failure.
                                onFailure(statusCode, headers, response, null);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            onFailure(statusCode, headers, response, e);
                        }
                    }
                });
    }

}
