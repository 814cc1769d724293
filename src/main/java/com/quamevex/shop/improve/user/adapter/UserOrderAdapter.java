/*
 * Shows a list of Order records as rows with the buyer's portrait and name, the order amount and
 * discount, a time, a row number and a money figure. The base adapter asks
 * onCreateDefaultViewHolder for a holder, which inflates item_list_order_improve and lets
 * ButterKnife fill the ViewHolder fields. It then passes each Order with its position to
 * onBindViewDefaultViewHolder, which writes the formatted values into those fields.
 */
package com.quamevex.shop.improve.user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseGeneralRecyclerAdapter;
import com.quamevex.shop.improve.widget.PortraitView;
import com.quamevex.shop.mao.bean.old.Order;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.util.ImageUtils;
import com.quamevex.shop.util.UIHelper;

public class UserOrderAdapter extends BaseGeneralRecyclerAdapter<Order>
        implements View.OnClickListener {


    private View.OnClickListener mOnLikeClickListener;


    /**
     * 语音的小动画图片
     */
    private Bitmap mRecordBitmap;


    /**
     * Starts as true and is changed only through setShowIdentityView.
     */
    private boolean isShowIdentityView = true;

    public UserOrderAdapter(Callback callback) {
        super(callback, 2);

        initListener();
    }

    public void setShowIdentityView(boolean isShowIdentityView) {
        this.isShowIdentityView = isShowIdentityView;
    }

    private void initListener() {

        mOnLikeClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A logged-out user is sent to the login screen instead of having the click
                // handled.
                if (!AccountHelper.isLogin()) {
                    UIHelper.showLoginActivity(mContext);
                } else {
                    // The row position comes from the clicked view's tag; a missing tag throws a
                    // NullPointerException, and non-numeric text throws a NumberFormatException.
                    int position = Integer.valueOf(v.getTag().toString());
                    // 拿到数据
                    Order order = getItem(position);
                    if (order == null) return;
                }
            }


        };

    }


    /**
     * 初始化语音的图片
     */
    private void initRecordImg(Context context) {
        // The decoded resource is scaled to a 20 by 20 dp square, and the scaled copy replaces the
        // field's value.
        this.mRecordBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.audio3);
        this.mRecordBitmap = ImageUtils.zoomBitmap(mRecordBitmap,
                (int) TDevice.dipToPx(context.getResources(), 20),
                (int) TDevice.dipToPx(context.getResources(), 20));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_list_order_improve, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder,
                                               Order data, int position) {
        ViewHolder vh = (ViewHolder) holder;

        // portrait
        vh.mViewPortrait.setup("dummy", data.getUserName(),
                data.getUserImage());

        vh.mUserName.setText(data.getUserName());

        float mondenRefund = data.getOrderMoney();
        float orderAmount = data.getOrderAmount();

        // Two decimals plus the yuan sign, so 12.5 is shown as "12.50元".
        vh.mMoneyRefun.setText(String.format("%.2f", mondenRefund) + "元");
        // A nonzero order value is shown as the number and the time is labelled as refund time.
        // With zero, the number is the 1-based position (position 0 shows "1") and the time is
        // labelled as payment time.
        if (data.getOrder() != 0) {
            vh.mNumber.setText("" + data.getOrder());
            vh.mOrderTime.setText("退款时间：" + data.getOrderTime());
        } else {
            vh.mNumber.setText(String.valueOf(position + 1));
            vh.mOrderTime.setText("支付时间：" + data.getOrderTime());
        }

        // The amount is formatted to two decimals first, so 99.9 becomes "99.90", and the cashback
        // ratio is divided by ten before it is shown as the 折 value.
        String oneMounten = String.format("订单金额：%s元  本次折扣：%s折",
                String.format("%.2f", orderAmount),
                data.getCashbackRatio() / 10);

        vh.mOrderAmountAndDiscount.setText(oneMounten);
    }

    @Override
    public void onClick(View v) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The fields are not private so the generated binding class in this package can assign
         * them directly.
         */
        @BindView(R.id.tv_money_refund)
        TextView mMoneyRefun;
        @BindView(R.id.order_amount)
        TextView mOrderAmountAndDiscount;
        @BindView(R.id.number)
        TextView mNumber;
        @BindView(R.id.tv_tweet_time)
        TextView mOrderTime;

        @BindView(R.id.tv_tweet_name)
        TextView mUserName;

        @BindView(R.id.iv_tweet_face)
        PortraitView mViewPortrait;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills every field before the adapter binds any data to
            // this holder.
            ButterKnife.bind(this, view);
        }
    }

}
