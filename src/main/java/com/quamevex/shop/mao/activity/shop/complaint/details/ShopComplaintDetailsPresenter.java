/*
 * Drives a complaint detail screen: it loads one complaint, submits the merchant's handling text,
 * then uploads any attached images before closing the screen. getComplaintDetailsData reads the
 * review ids from the view, parses the JSON reply into a DataBean and switches the view between
 * data, no-data and error states. upHandle checks the handling text, shows a progress dialog and
 * posts the text. Only a reply whose outer and inner success flags are both true goes on to
 * upImage, with the returned store report id. upImage either converts the image paths to Base64
 * off the main thread and uploads them, or finishes at once when there are none, and each ending
 * path hides the dialog.
 */
package com.quamevex.shop.mao.activity.shop.complaint.details;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ImageReturnList;
import com.quamevex.shop.mao.bean.ShopComplaintDetails;
import com.quamevex.shop.mao.bean.SubmitStatus;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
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

public class ShopComplaintDetailsPresenter extends MyBasePresenter<ShopComplaintDetailsContract.IShopComplaintDetailsView, ShopComplaintDetailsContract.IShopComplaintDetailsModel>
        implements ShopComplaintDetailsContract.IShopComplaintDetailsPresenter{

    public ShopComplaintDetailsPresenter(ShopComplaintDetailsContract.IShopComplaintDetailsView mvpView) {
        super(mvpView);
    }

    @Override
    public ShopComplaintDetailsContract.IShopComplaintDetailsModel getMvpModel() {
        // Returns a new model on every call, and that model sends the HTTP requests whose replies
        // reach the handlers below.
        return new ShopComplaintDetailsModel();
    }

    @Override
    public void getComplaintDetailsData() {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.showEmptyViewError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                TLog.log("Details:" + responseString);
                // The TypeToken keeps the generic type, so Gson fills the result as a
                // ShopComplaintDetails rather than a generic map.
                DataBean<ShopComplaintDetails> complaintDetails = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<DataBean<ShopComplaintDetails>>() {
                        }.getType());
                // There are three outcomes: success with a result shows the data and hides the
                // empty view, success with a null result shows the no-data view, and a reported
                // failure shows the error view.
                if (complaintDetails.isSuccess()) {
                    if (complaintDetails.getResult() != null) {
                        mvpView.setData(complaintDetails.getResult());
                        mvpView.hideEmptyView();
                    } else {
                        mvpView.showEmptyViewNoData();
                    }
                } else {
                    mvpView.showEmptyViewError();
                }
            }
        };
        mvpModel.getComplaintDetailsData(mvpView.getContext(), mvpView.getReviewId(), mvpView.getStoreReviewId(), handler);
    }

    @Override
    public void upHandle(final String reviewId) {
        TextHttpResponseHandler handler = new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showLongToast(R.string.toast_request_failure);
                mvpView.hideProgressDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                DataBean<SubmitStatus> submitStatus = AppOperator.createGson().fromJson(responseString,
                        new TypeToken<DataBean<SubmitStatus>>() {
                        }.getType());
                // The outer envelope and the nested SubmitStatus must both report success, and the
                // result must be non-null. On this path the dialog stays open into upImage, which
                // hides it when the uploads end.
                if (submitStatus.isSuccess() && submitStatus.getResult() != null && submitStatus.getResult().isSuccess()) {
                    upImage(submitStatus.getResult().getStoreReportId());
                } else {
                    ToastUtils.showLongToast("提交失败！");
                    mvpView.hideProgressDialog();
                }
            }
        };
        String handleResult = mvpView.getHandleResult();
        // Empty or null handling text sends nothing and only shows a prompt toast, so the dialog
        // appears only when a request is really going out.
        if (!TextUtils.isEmpty(handleResult)) {
            mvpView.showProgressDialog("提交中...");
            mvpModel.upHandle(mvpView.getContext(), reviewId, handleResult, handler);
        } else {
            ToastUtils.showLongToast("请输入处理结果！");
        }
    }

    @Override
    public void upImage(String storeReportId) {
        // A null or empty path array skips uploading: the dialog is hidden and the screen finishes
        // as a successful submit, since upHandle has already accepted the handling text.
        if(mvpView.getImagePath() != null && mvpView.getImagePath().length > 0){
            String[] imagePath = mvpView.getImagePath();
            // The extension is taken from the last three characters of the first path only and is
            // sent with every upload; for "/sdcard/a.jpg" it is "jpg".
            final String imageType = imagePath[0].substring(imagePath[0].length() - 3);
            // 将图片路径转化为Base64
            Observable.create(new ImagesToBase64Observable(imagePath))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is handed to the base presenter through
                            // addDisposable.
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String value) {
                            // Each Base64 string the observable emits starts its own upload
                            // request with its own handler.
                            TextHttpResponseHandler handler = new TextHttpResponseHandler() {
                                @Override
                                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                    // A failed upload clears the picture previewer but leaves the
                                    // screen open; onFinish hides the dialog.
                                    ToastUtils.showLongToast("图片上传失败！");
                                    mvpView.clearTweetPicturesPreviewer();
                                }

                                @Override
                                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                                    DataBean<ImageReturnList> imageReturnList = AppOperator.createGson().fromJson(responseString,
                                            new TypeToken<DataBean<ImageReturnList>>() {}.getType());
                                    // Only the outer success flag is checked and the
                                    // ImageReturnList content is not read; on success the activity
                                    // finishes.
                                    if (imageReturnList.isSuccess()) {
                                        ToastUtils.showLongToast("提交成功！");
                                        mvpView.finishActivity();
                                    } else {
                                        ToastUtils.showLongToast("图片上传失败！");
                                        mvpView.clearTweetPicturesPreviewer();
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // onFinish runs after either onSuccess or onFailure, so the
                                    // progress dialog is hidden here whatever the outcome.
                                    super.onFinish();
                                    mvpView.hideProgressDialog();
                                }

                                @Override
                                public void onCancel() {
                                    super.onCancel();
                                    mvpView.hideProgressDialog();
                                }
                            };
                            // The current account's selected store is sent along with the report
                            // id, the image data and the extension.
                            mvpModel.upImageNew(mvpView.getContext(), storeReportId, AccountHelper.getUser().getStoreSelected(), value, imageType, handler);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A conversion error hides the dialog without a toast and leaves the
                            // screen open.
                            mvpView.hideProgressDialog();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }else{
            mvpView.hideProgressDialog();
            ToastUtils.showLongToast("提交成功！");
            mvpView.finishActivity();
        }
    }

}
