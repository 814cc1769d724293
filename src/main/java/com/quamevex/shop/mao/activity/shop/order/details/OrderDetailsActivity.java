/*
 * Shows the details of one store order named by an "orderId" intent extra, acting as the view for
 * OrderDetailsPresenter. initWidget binds the text fields and gives an adapter a list it keeps,
 * initData raises the EmptyLayout overlay and asks the presenter to load, and the presenter then
 * calls back setData, hideEmptyView, showEmptyViewError or showEmptyViewNoData. A tap on the
 * overlay, or a RESULT_OK result with request code 0, repeats the load. setData fills the status
 * label, three amounts, two formatted times and the cash-back rows.
 */
package com.quamevex.shop.mao.activity.shop.order.details;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.ShopOrderDetailAdapter;
import com.quamevex.shop.mao.bean.ShopOrderDetails;
import com.quamevex.shop.mao.bean.ShopStoreOrderCashBackListBean;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.view.PopupWindowDiscount;
import com.quamevex.shop.ui.empty.EmptyLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderDetailsActivity extends MyMVPActivity<OrderDetailsPresenter> implements OrderDetailsContract.IOrderDetailsView, View.OnClickListener {
    private EmptyLayout emptyLayout;
    private TextView order_number, order_store_name, order_store_address, order_consumption_amount, order_refund_amount, order_online, order_pay_time, order_refundable_time, status;
    private ImageView aboutIV;
    private ListView listView;
    /**
     * Row data for listView; the adapter holds this same instance, so setData clears and refills
     * it in place instead of assigning a new list.
     */
    private List<ShopStoreOrderCashBackListBean> list;
    private ShopOrderDetailAdapter shopOrderDetailAdapter;
    /**
     * Set in getIntentBundle and handed to the presenter through getOrderId; stays null when the
     * extra is absent.
     */
    private String orderId;

    @Override
    public OrderDetailsPresenter getPresenter() {
        return new OrderDetailsPresenter(this);
    }

    @Override
    protected boolean getIntentBundle() {
        // Returns true only when the "orderId" extra is present; the presenter checks the value
        // again with TextUtils.isEmpty before sending a request.
        orderId = getIntent().getStringExtra("orderId");
        if (orderId != null) {
            return true;
        }
        return false;

    }


    @Override
    protected void initWidget() {
        super.initWidget();
        order_number = (TextView) findViewById(R.id.order_number);
        order_store_name = (TextView) findViewById(R.id.order_store_name);
        order_store_address = (TextView) findViewById(R.id.order_store_address);
        order_consumption_amount = (TextView) findViewById(R.id.order_consumption_amount);
        order_refund_amount = (TextView) findViewById(R.id.order_refund_amount);
        order_online = (TextView) findViewById(R.id.order_online);
        order_pay_time = (TextView) findViewById(R.id.order_pay_time);
        order_refundable_time = (TextView) findViewById(R.id.order_refundable_time);
        aboutIV = (ImageView) findViewById(R.id.order_details_about_iv);
        listView = (ListView) findViewById(R.id.lv_info);
        status = (TextView) findViewById(R.id.status);
        list = new ArrayList<>();
        emptyLayout = (EmptyLayout) findViewById(R.id.complaint_shop_el);
        // The overlay doubles as the retry control: its clicks reach onClick below.
        emptyLayout.setOnLayoutClickListener(this);
        // Built after list exists so the adapter and setData share one list.
        shopOrderDetailAdapter = new ShopOrderDetailAdapter(this, list);
        listView.setAdapter(shopOrderDetailAdapter);
        createTitleBar();
        setTitleTV("订单信息");
    }


    @Override
    protected void initData() {
        // The overlay is set to type 2 before the request, the same state onClick uses for a
        // retry, and it stays until a presenter callback changes it.
        super.initData();
        //请求网络
        emptyLayout.setErrorType(2);
        presenter.getOrderDetailsData();
    }

    public void onOrderDetailsClick(View v) {
        switch (v.getId()) {
            case R.id.order_details_about_iv:
                // Only the about icon is handled; it opens a popup anchored to aboutIV that
                // explains the three refund types.
                new PopupWindowDiscount(this, true).setTitle("退款类型说明").setContent("白吃惊喜：猫粉参与白吃计划得到的惊喜奖励。\n广告惊喜：猫粉当天消费或重复消费，有机会获得惊喜奖励。\n现金惊喜：猫粉参与摇一摇消费有惊喜活动，即刻获得现金奖励。").show(aboutIV);
                break;
        }
    }

    @Override
    public void showEmptyViewNoData() {
        // Called when the server reports success but sends no result.
        emptyLayout.setErrorType(3);
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void setData(ShopOrderDetails shopOrderDetails) {
        // Maps the server status to a label: waiting to pending refund, refunded to completed,
        // partlyRefunded to in progress, refundFailure to failed; any other value leaves the
        // label's earlier text.
        switch (shopOrderDetails.getStoreOrderResponse().getStatus()) {
            case "waiting":
                status.setText("待退款");
                break;
            case "refunded":
                status.setText("已完成");
                break;
            case "partlyRefunded":
                status.setText("进行中");
                break;
            case "refundFailure":
                status.setText("失败");
                break;
            default:
                break;
        }
        String orderCode = shopOrderDetails.getStoreOrderResponse().getOrderCode();
        order_number.setText(orderCode);
        order_store_name.setText(shopOrderDetails.getStoreOrderResponse().getAliasName());
        order_store_address.setText(shopOrderDetails.getStoreOrderResponse().getStoreAddress());
        // Each amount is shown as received with 元 appended, so 12.5 becomes "12.5元".
        order_consumption_amount.setText(shopOrderDetails.getStoreOrderResponse().getOrderAmount() + "元");
        order_refund_amount.setText(shopOrderDetails.getStoreOrderResponse().getBackAmount() + "元");
        order_online.setText(shopOrderDetails.getStoreOrderResponse().getResidueAmount() + "元");
        // orderTime is epoch milliseconds, formatted in the device's default time zone, so 0 reads
        // "1970-01-01 00:00:00" only on a UTC device.
        Long orderTime = shopOrderDetails.getStoreOrderResponse().getOrderTime();
        Date date = new Date(orderTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String s = simpleDateFormat.format(date);
        order_pay_time.setText(s);
        // DateFormat.format(Object) takes a Date or a Number of milliseconds, so the refund time
        // goes through the same pattern.
        String s2 = simpleDateFormat.format(shopOrderDetails.getStoreOrderResponse().getRefundTime());
        order_refundable_time.setText(s2);
        // Refill the shared list, then notify so the existing adapter redraws from it.
        list.clear();
        list.addAll(shopOrderDetails.getStoreOrderResponse().getStoreOrderCashBackList());
        shopOrderDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideEmptyView() {
        // The presenter calls this after setData, so the overlay goes away only once the fields
        // are filled.
        emptyLayout.dismiss();
    }

    @Override
    public void showEmptyViewError() {
        emptyLayout.setErrorType(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 0 reloads the order; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    presenter.getOrderDetailsData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complaint_shop_el:
                // Back to the overlay type the first load uses, then the same request again.
                emptyLayout.setErrorType(2);
                presenter.getOrderDetailsData();
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_detalis;
    }
}
