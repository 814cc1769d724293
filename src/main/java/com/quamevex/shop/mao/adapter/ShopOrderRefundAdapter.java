/*
 * Shows refund and payment records, one row per Order with the user's avatar and name, a money
 * figure, a time line and the order amount with its discount. The order number decides the row's
 * form. A non-zero number is shown with a refund-time prefix and a visible arrow image. Zero shows
 * the 1-based row position with a payment-time prefix and hides the arrow.
 */
package com.quamevex.shop.mao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.bean.old.Order;
import com.quamevex.shop.mao.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopOrderRefundAdapter extends BaseRecyclerAdapter<Order> {
    public ShopOrderRefundAdapter(Context context) {
        super(context, 2);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_shop_order_refund, parent, false);
        return new ViewHolder(view);
    }

    @Override

    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, Order order, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //添加头像
        Glide.with(mContext)
                .load(order.getUserImage())
                .asBitmap()
                .placeholder(R.color.black_alpha_48)
                .error(R.mipmap.widget_default_face)
                .into(viewHolder.mViewPortrait);
        viewHolder.mUserName.setText(order.getUserName());

        //返点金额
        float orderMoney = order.getOrderMoney();
        float orderAmount = order.getOrderAmount();
        // Formats with two decimals in the default locale, e.g. 3.5f gives "3.50元".
        viewHolder.mMoneyRefun.setText(String.format("%.2f", orderMoney) + "元");

        // Both branches set the text and the arrow's visibility so recycled rows don't keep an
        // earlier item's form.
        if (order.getOrder() != 0) {
            viewHolder.mNumber.setText("" + order.getOrder());
            viewHolder.mOrderTime.setText("退款时间：" +   order.getOrderTime());
            viewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mNumber.setText(String.valueOf(position + 1));
            viewHolder.mOrderTime.setText("支付时间：" + order.getOrderTime());
            viewHolder.imageView.setVisibility(View.GONE);
        }

        //订单返点
        String orderPrice = String.format("%.2f", orderAmount);
        String cashbackRatio = StringUtils.decimalNumDiscount(order.getCashbackRatio());

        String oa = "订单金额：%s元  本次折扣：%s";
        // The order amount gets two decimals the same way as the money figure, e.g. 80f gives
        // "订单金额：80.00元" followed by the discount from StringUtils.decimalNumDiscount.
        String myOa = String.format(oa, orderPrice, cashbackRatio);
        viewHolder.mOrderAmountAndDiscount.setText(myOa);

    }

    /**
     * Caches the row's avatar, arrow image and four text views, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mViewPortrait;
        TextView mUserName;
        TextView mOrderAmountAndDiscount, mOrderTime, mNumber, mMoneyRefun;
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            mViewPortrait = itemView.findViewById(R.id.iv_tweet_face);
            mUserName = itemView.findViewById(R.id.tv_tweet_name);
            mOrderAmountAndDiscount = itemView.findViewById(R.id.order_amount);
            mOrderTime = itemView.findViewById(R.id.tv_tweet_time);
            mNumber = itemView.findViewById(R.id.number);
            mMoneyRefun = itemView.findViewById(R.id.tv_money_refund);
            imageView = itemView.findViewById(R.id.item_arrow_iv);

        }
    }
}
