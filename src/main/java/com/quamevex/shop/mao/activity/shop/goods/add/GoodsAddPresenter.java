/*
 * Checks the product form, saves the product, then uploads its image while driving the view's
 * progress dialog. upGoods() reads the fields from the view, stops with a toast at the first
 * failed check, and posts through the model. On a successful save it passes the returned merchId
 * to upImage(), which base64-encodes the picture on an IO thread and uploads it. The dialog opens
 * when the save request starts and stays up across both requests until the flow ends. Every route
 * that ends the flow as submitted calls setSend(true) before finishActivity(), so the activity
 * discards its draft.
 */
package com.quamevex.shop.mao.activity.shop.goods.add;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ImageReturn;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.rxjava.observable.ImageToBase64Observable;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.lang.reflect.Type;

import cz.msebera.android.httpclient.Header;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodsAddPresenter extends MyBasePresenter<GoodsAddContract.IGoodsAddView, GoodsAddContract.IGoodsAddModel> implements GoodsAddContract.IGoodsAddPresenter {

    public GoodsAddPresenter(GoodsAddContract.IGoodsAddView mvpView) {
        super(mvpView);
    }

    @Override
    public GoodsAddContract.IGoodsAddModel getMvpModel() {
        return new GoodsAddModel();
    }

    /**
     * Checks in order: name, original price, summary, tag, image, then discounted price below
     * original. The discounted price may be left empty.
     */
    @Override
    public void upGoods() {
        String name = mvpView.getNameET();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLongToast("品名不能为空！");
            return;
        }
        String original = mvpView.getOriginalET();
        if (TextUtils.isEmpty(original)) {
            ToastUtils.showLongToast("原价不能为空！");
            return;
        }
        String sale = mvpView.getSaleET();
        if (TextUtils.isEmpty(sale)) {
            // An empty discounted price becomes "0", so it passes the comparison below whenever
            // the original price is above zero.
            sale = "0";
        }
        String summary = mvpView.getSummaryET();
        if (TextUtils.isEmpty(summary)) {
            ToastUtils.showLongToast("商品简介不能为空！");
            return;
        }
        String tagId = mvpView.getTagId();
        if (TextUtils.isEmpty(tagId)) {
            ToastUtils.showLongToast("请选择商品标签！");
            return;
        }
        String image = mvpView.getImagePath();
        if (TextUtils.isEmpty(image)) {
            ToastUtils.showLongToast("请选择商品图片！");
            return;
        }

        // Numeric comparison: original "10" with sale "9.5" passes, while sale "10" or "12" is
        // rejected.
        if (!TextUtils.isEmpty(sale) && Double.parseDouble(sale) >= Double.parseDouble(original)) {
            ToastUtils.showLongToast("折后价必须小于原价，请重新输入！");
            return;
        }

        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The dialog appears when the save request starts.
                mvpView.showProgressDialog("提交中...");
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.hideProgressDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                TLog.log("Add goods:" + s);
                Type p = new TypeToken<DataBean<SubmitStatus>>() {
                }.getType();
                Gson gson = AppOperator.createGson();
                DataBean<SubmitStatus> dataBean = gson.fromJson(s, p);
                // Both the outer response and its inner result must report success. An outer
                // success with a null result shows the message and closes the dialog.
                if (dataBean.isSuccess()) {
                    if (dataBean.getResult() != null && dataBean.getResult().isSuccess()) {
                        // The dialog stays open here; upImage closes it on every outcome.
                        upImage(dataBean.getResult().getMerchId());
                    } else {
                        ToastUtils.showLongToast(dataBean.getMsg());
                        mvpView.hideProgressDialog();
                    }
                } else {
                    ToastUtils.showLongToast(dataBean.getMsg());
                    mvpView.hideProgressDialog();
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                mvpView.hideProgressDialog();
            }
        };
        // Argument order follows the model's upGoods: name, tagId, original, sale, summary.
        // storeId is the user's selected store, and merchId is "" when adding.
        mvpModel.upGoods(mvpView.getContext(), AccountHelper.getUser().getStoreSelected(), name, tagId, original, sale, summary, handler,mvpView.getMerchId());
    }

    @Override
    public void upImage(final String merchId) {
        final String imagePath = mvpView.getImagePath();
        if (!TextUtils.isEmpty(imagePath)) {
            // Uses the characters after the last dot of the path, e.g. "a/b.jpg" gives "jpg" and
            // "x.jpeg" gives "jpeg".
            final String type = imagePath.substring(imagePath.lastIndexOf('.') + 1);
            // Encoding runs on Schedulers.io, and the observer callbacks run on the main thread,
            // so they can touch the view.
            Observable.create(new ImageToBase64Observable(imagePath)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registers the subscription with the base presenter through addDisposable.
                    addDisposable(d);
                }

                @Override
                public void onNext(String base64) {
                    // An empty encoding skips the upload and ends the flow as submitted.
                    if (!TextUtils.isEmpty(base64)) {
                        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                            @Override
                            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                                ToastUtils.showLongToast(R.string.toast_request_failure);
                            }

                            @Override
                            public void onSuccess(int i, Header[] headers, String s) {
                                Type p = new TypeToken<DataBean<ImageReturn>>() {
                                }.getType();
                                Gson gson = AppOperator.createGson();
                                DataBean<ImageReturn> dataBean = gson.fromJson(s, p);
                                if (dataBean.isSuccess()) {
                                    ToastUtils.showLongToast("提交成功！");
                                    // Set before finishActivity so that onDestroy sees isSend as
                                    // true and deletes the draft instead of saving it.
                                    mvpView.setSend(true);
                                    mvpView.finishActivity();
                                } else {
                                    ToastUtils.showLongToast(dataBean.getMsg());
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                mvpView.hideProgressDialog();
                            }

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                mvpView.hideProgressDialog();
                            }
                        };
                        mvpModel.upImage(mvpView.getContext(), merchId, type, base64, handler);
                    } else {
                        // The product save already succeeded, so closing counts as submitted even
                        // without an image upload.
                        mvpView.hideProgressDialog();
                        ToastUtils.showLongToast("提交成功！");
                        mvpView.setSend(true);
                        mvpView.finishActivity();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An encoding error skips the upload. The product is already saved, so the
                    // screen still finishes as submitted.
                    TLog.log("Encode image:" + e);
                    mvpView.hideProgressDialog();
                    ToastUtils.showLongToast("提交成功！");
                    mvpView.setSend(true);
                    mvpView.finishActivity();
                }

                // Nothing to do here; results are handled in onNext and onError.
                @Override
                public void onComplete() {

                }
            });
        } else {
            // upGoods already required a non-empty path, so this branch runs only if the view's
            // path is empty at this later call.
            mvpView.hideProgressDialog();
            ToastUtils.showLongToast("提交成功！");
            mvpView.setSend(true);
            mvpView.finishActivity();
        }
    }
}
