/*
 * Presenter for the shop home screen: it fetches QR-code purchase info, rotating banner images,
 * business figures with chart data, and VIP status, then pushes each result to the view. Every
 * public method builds a TextHttpResponseHandler and passes it to the model together with values
 * read from AccountHelper at call time. Each handler's onSuccess turns the JSON text into a
 * ResultBean or DataBean with Gson. On success it calls a view method; otherwise it shows the
 * server message in a toast. Progress dialogs or refresh indicators are started in onStart where
 * used, and stopped in both onFinish and onCancel.
 */
package com.quamevex.shop.mao.fragment.shop.main.home;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.bean.DataBean;
import com.quamevex.shop.mao.bean.ShopOperate;
import com.quamevex.shop.mao.bean.ShopVIPUserStatus;
import com.quamevex.shop.mao.bean.old.CycleImageURL;
import com.quamevex.shop.mao.bean.old.Jingying;
import com.quamevex.shop.mao.bean.old.QrBuy;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.frame.MyBasePresenter;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ShopHomePresenter extends MyBasePresenter<ShopHomeContract.IShopHomeView, ShopHomeContract.IShopHomeModel> implements ShopHomeContract.IShopHomePresenter {

	public ShopHomePresenter(ShopHomeContract.IShopHomeView mvpView) {
		super(mvpView);
	}

	@Override
	public ShopHomeContract.IShopHomeModel getMvpModel() {
		return new ShopHomeModel();
	}

	@Override
	public void getQRCodeBuyInfo() {

		// The dialog shown in onStart is hidden by both onFinish and onCancel, so it closes
		// whether the request succeeds, fails or is cancelled.
		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				mvpView.showProgressDialog("请稍后...");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				ResultBean<QrBuy> tResultBean = AppOperator.createGson().fromJson(responseString,
						new TypeToken<ResultBean<QrBuy>>() {
						}.getType());
				if (tResultBean.isSuccess()) {
					QrBuy qrBuy = tResultBean.getResult();
					// Only an isBuy value of exactly "1" opens the buy screen; any other value,
					// including null, opens the info screen.
					if ("1".equals(qrBuy.getIsBuy())) {
						mvpView.toQRCodeBuyActivity(qrBuy);
					} else {
						mvpView.toQRCodeInfoActivity(qrBuy);
					}
				} else {
					ToastUtils.showLongToast(tResultBean.getMsg());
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
		// The user id, user type and selected store are read from the current account each time
		// this method runs, not cached in the presenter.
		mvpModel.getQRCodeBuyInfo(mvpView.getContext(), "1", AccountHelper.getUser().getUserId(),
				AccountHelper.getUser().getUserType(), AccountHelper.getUser().getStoreSelected(), handler);
	}

	@Override
	public void getCycleImageURL() {

		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				ResultBean<CycleImageURL> tResultBean = AppOperator.createGson().fromJson(responseString,
						new TypeToken<ResultBean<CycleImageURL>>() {
						}.getType());
				if (tResultBean.isSuccess()) {
					// The banner items are handed to the view as they come; no filtering or null
					// check happens here.
					mvpView.setRollViewImg(tResultBean.getResult().getItems());
				} else {
					ToastUtils.showLongToast(tResultBean.getMsg());
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
			}

			@Override
			public void onCancel() {
				super.onCancel();
			}
		};
		mvpModel.getCycleImageURL(mvpView.getContext(), "0", handler);
	}

	@Override
	public void getBusinessInfo() {
		// TextUtils.isEmpty is true for both null and "", so with no selected store the method
		// returns before building a handler or sending a request.
		if(TextUtils.isEmpty( AccountHelper.getUser().getStoreSelected())){
			return;
		}

		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				TLog.log(responseString);
				ResultBean<ShopOperate> tResultBean = AppOperator.createGson().fromJson(responseString, new TypeToken<ResultBean<ShopOperate>>() {
				}.getType());
				if(tResultBean.isSuccess()){
					List<Jingying> jingyingList;
					String[] businessData;
					double tempDouble;
					String tempDoubleStr;
					Jingying jingying;

					// Each businessData entry is parsed as "name@value" into one Jingying, and the
					// list keeps the array's order.
					businessData = tResultBean.getResult().getBusinessData();
					jingyingList = new ArrayList<>();
					for (int i = 0; i < businessData.length; i++) {

						String item = businessData[i];
						jingying = new Jingying();
						// A bare "@" entry becomes a placeholder item named "@" with an empty
						// account.
						if(item.equals("@")){
							jingying.setName("@");
							jingying.setAccount("");
						}else {
							// The name is the text before the first "@"; for "a@b@c" the name is
							// "a" and the value text is "b".
							jingying.setName(item.split("@")[0]);
							try {
								tempDouble = Double.parseDouble(item.split("@")[1]);
								tempDoubleStr = StringUtils.decimalNum(tempDouble);

								// Names containing the character 数 show the value cut to an int,
								// so 12.9 becomes "12". Other names use StringUtils.decimalNum
								// instead.
								if(jingying.getName().contains("数")){
									jingying.setAccount(""+(int)tempDouble);
								}else{
									jingying.setAccount(tempDoubleStr);
								}
							} catch (Exception e) {
								// When parsing fails, the raw text after the first "@" is kept:
								// "Rate@n/a" gives "n/a". For "Total@", split drops the trailing
								// empty part, so index 1 throws, the catch runs, the length is 1,
								// and the account becomes "".
								jingying.setAccount(item.split("@").length > 1 ? item.split("@")[1] : "");
							}
						}
						jingyingList.add(jingying);
					}
					// The list of figures is set first, then the chart receives the result's
					// items.
					mvpView.setData(jingyingList);
					mvpView.setChartData(tResultBean.getResult().getItems());
				}else{
					ToastUtils.showLongToast(tResultBean.getMsg());
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// hideRefresh runs on both finish and cancel, so the pull-to-refresh spinner stops
				// however the request ends.
				mvpView.hideRefresh();
			}

			@Override
			public void onCancel() {
				super.onCancel();
				mvpView.hideRefresh();
			}
		};
		mvpModel.getBusinessInfo(mvpView.getContext(), AccountHelper.getUserId(), AccountHelper.getUser().getStoreSelected(), handler);
	}

	@Override
	public void getVIPStatus(final int action) {
		if(TextUtils.isEmpty( AccountHelper.getUser().getStoreSelected())){
			return;
		}

		TextHttpResponseHandler handler = new TextHttpResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				if(action > 0){
					mvpView.showProgressDialog("请稍后...");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				ToastUtils.showLongToast(R.string.toast_request_failure);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				TLog.log(responseString);
				DataBean<ShopVIPUserStatus> dataBean = AppOperator.createGson().fromJson(responseString, new TypeToken<DataBean<ShopVIPUserStatus>>() {
				}.getType());

				if(dataBean.isSuccess()){
					// The view always gets the new VIP data before any navigation, so the opened
					// screen and the home view see the same result.
					mvpView.setVIPData(dataBean.getResult());

					switch (action){
						case 1:
							mvpView.toVIPActivity(dataBean.getResult());
							break;
						case 2:
							mvpView.toGoodsActivity(dataBean.getResult());
							break;
					}
				}else{
					ToastUtils.showLongToast(dataBean.getMsg());
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				if(action > 0){
					mvpView.hideProgressDialog();
				}
			}

			@Override
			public void onCancel() {
				super.onCancel();
				if(action > 0){
					mvpView.hideProgressDialog();
				}
			}
		};
		mvpModel.getVIPStatus(mvpView.getContext(), AccountHelper.getUser().getUserId(), AccountHelper.getUser().getStoreSelected(), handler);
	}
}
