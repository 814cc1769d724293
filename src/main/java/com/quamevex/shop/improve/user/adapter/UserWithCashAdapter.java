/*
 * Lists WithCash records in a RecyclerView, one inflated row per record, with views reached
 * through a ViewHolder that ButterKnife fills. For each row, the binder reads a stored setting and
 * the record's three time strings to choose which time lines are visible, then writes those times
 * and the order amount. A separate chain sends a single request: withcasedialog asks for
 * confirmation and calls withdrawSingle. That reply either opens the SimpleBackPage.WITH_CASH page
 * and refreshes the rows, or shows the server's message in newdialog, whose confirm button dials
 * phoneNumber. All UI calls go through mContext from the base adapter.
 */
package com.quamevex.shop.improve.user.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.R;
import com.quamevex.shop.api.remote.BaichiCatApi;
import com.quamevex.shop.bean.SimpleBackPage;
import com.quamevex.shop.improve.base.adapter.BaseGeneralRecyclerAdapter;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.bean.old.User;
import com.quamevex.shop.mao.bean.old.WithCash;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.util.UIHelper;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class UserWithCashAdapter extends BaseGeneralRecyclerAdapter<WithCash> implements View.OnClickListener {

    private Bitmap mRecordBitmap;
    private View.OnClickListener mOnLikeClickListener;
    /**
     * Only newdialog's confirm button reads this field, appending it to a tel: URI.
     */
    private String phoneNumber ="5550100000";
    public void setShowIdentityView(boolean showIdentityView) {
        isShowIdentityView = showIdentityView;
    }

    private boolean isShowIdentityView = true;

    public UserWithCashAdapter(Callback mCallback) {
        super(mCallback, 2);
        initListener();
    }

    private void initListener() {
        // The listener reads the item position from the clicked view's tag as text. A missing tag
        // throws NullPointerException and a non-numeric tag throws NumberFormatException. The
        // login check runs first, so a logged-out user is sent to the login screen before any item
        // lookup.
        mOnLikeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!AccountHelper.isLogin()) {
                    UIHelper.showLoginActivity(mContext);
                    return;
                }
                int position = Integer.valueOf(v.getTag().toString());
                final WithCash news = getItem(position);
                // A null item makes the handler return without doing anything.
                if (news == null)
                    return;
            }
        };
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params to the row but
        // leaves attaching it to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_with_cash, parent, false));
    }

    @Override
    protected void onBindViewDefaultViewHolder(RecyclerView.ViewHolder holder, WithCash withCash, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // SharedPreConfig returns the xp_orderItem value again on every bind. A value of 0 or 1
        // hides both extra time lines, 2 shows only tvOpenTime1, and 3 shows both. Any other value
        // leaves them as the recycled row had them.
        String param = SharedPreConfig.getInstance().getValueByKey(mContext, "xp_orderItem");
            if (param.equals("0")){
                viewHolder.tvOpenTime1.setVisibility(View.GONE);
                viewHolder.tvOpenTime2.setVisibility(View.GONE);
            }else if (param.equals("1")){
                viewHolder.tvOpenTime1.setVisibility(View.GONE);
                viewHolder.tvOpenTime2.setVisibility(View.GONE);
            }else if (param.equals("2")){
                viewHolder.tvOpenTime1.setVisibility(View.VISIBLE);
                viewHolder.tvOpenTime2.setVisibility(View.GONE);
            }else if (param.equals("3")){
                viewHolder.tvOpenTime1.setVisibility(View.VISIBLE);
                viewHolder.tvOpenTime2.setVisibility(View.VISIBLE);
            }

        // These checks run after the setting above and set tvOpenTime1 and tvOpenTime2 again.
        // Their final visibility therefore follows only whether the record's apply and success
        // times are empty. For example, setting 3 with an empty withdraw time still ends with
        // tvOpenTime2 hidden.
        if (TextUtils.isEmpty(withCash.getPayTime())){
            viewHolder.tvOpenTime.setVisibility(View.GONE);
        }else {
            viewHolder.tvOpenTime.setVisibility(View.VISIBLE);
        }if (TextUtils.isEmpty(withCash.getWithdrawApplyTime())){
            viewHolder.tvOpenTime1.setVisibility(View.GONE);
        }else {
            viewHolder.tvOpenTime1.setVisibility(View.VISIBLE);
        }if (TextUtils.isEmpty(withCash.getWithdrawTime())){
            viewHolder.tvOpenTime2.setVisibility(View.GONE);
        }else {
            viewHolder.tvOpenTime2.setVisibility(View.VISIBLE);
        }

        // Text is written even to hidden views, and string concatenation turns a null time into
        // the word null.
        viewHolder.tvOpenTime.setText(withCash.getPayTime() + " 商家收益");
        viewHolder.tvOpenTime1.setText("商家提现时间：" + withCash.getWithdrawApplyTime());
        viewHolder.tvOpenTime2.setText("提现成功时间：" + withCash.getWithdrawTime());
        viewHolder.itemWithdrawalAmount.setText(withCash.getOrderAmount());
    }

    /**
     * Shows msg with a cancel button that only closes the dialog. The confirm button starts
     * ACTION_DIAL with tel: plus phoneNumber, which opens the dialer with the number filled in
     * rather than placing the call.
     */
    private void newdialog(String msg) {
        AlertDialog.Builder builders = new AlertDialog.Builder(mContext)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phoneNumber));
                        mContext.startActivity(intent);

                    }
                });
        builders.show();
    }
    private void withdrawSingle(String storeId, String bussDate) {
            BaichiCatApi.withdrawSingle(storeId,  bussDate ,new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // HTTP errors and exceptions passed on from onSuccess all end in this same long
                // toast.
                ToastUtils.showLongToast(R.string.toast_request_failure);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The anonymous TypeToken subclass keeps the full generic type
                    // ResultBean<User> at runtime, which Gson needs to build the nested User.
                    Type type = new TypeToken<ResultBean<User>>() {
                    }.getType();
                    ResultBean<User> resultBean = AppOperator.createGson().fromJson(responseString, type);
                    // On success the code shows a short toast, opens the WITH_CASH page with an
                    // empty bundle, then calls notifyDataSetChanged. That rebinds every visible
                    // row, so each one reads the setting and its record again.
                    if (resultBean.isSuccess()){
                        Toast.makeText(mContext, "好的", Toast.LENGTH_SHORT).show();
                        Bundle bundle = new Bundle();
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.WITH_CASH, bundle);
                        notifyDataSetChanged();
                    }else {
                        // A rejected request shows the server's own message. From that dialog the
                        // user can dial phoneNumber.
                        String msg = resultBean.getMsg();
                        newdialog(msg);
                    }
                } catch (Exception e) {
                    // A parse error, or a null result hitting isSuccess, lands here and is handed
                    // to onFailure. The user then sees the failure toast instead of the app
                    // crashing.
                    e.printStackTrace();
                    onFailure(statusCode, headers, responseString, e);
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
        });
    }

    /**
     * Only the positive button sends the request, passing storeId and bussDate unchanged to
     * withdrawSingle. The negative button just dismisses the dialog.
     */
    private void withcasedialog(String storeId, String bussDate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage("是否重新提现？")
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      withdrawSingle(storeId, bussDate);
                    }
                });
        builder.show();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The fields have package access so that the binding class in this package can assign and
     * clear them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_open_time)
        TextView tvOpenTime;
        @BindView(R.id.tv_open_time1)
        TextView tvOpenTime1;
        @BindView(R.id.tv_open_time2)
        TextView tvOpenTime2;
        @BindView(R.id.item_withdrawal_amount)
        TextView itemWithdrawalAmount;
        @BindView(R.id.tv_tech_fee)
        TextView tvTechFee;
        @BindView(R.id.tv_with_cash_time)
        TextView tvWithCashTime;
        @BindView(R.id.tv_with_fee)
        TextView tvWithFee;
        @BindView(R.id.ll_cash_time)
        LinearLayout ll_cash_time;
        @BindView(R.id.item_withdrawal)
        TextView itemWithdrawal;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds UserWithCashAdapter$ViewHolder_ViewBinding for this class and
            // runs its constructor, which fills every field at once. The Unbinder it returns is
            // not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
