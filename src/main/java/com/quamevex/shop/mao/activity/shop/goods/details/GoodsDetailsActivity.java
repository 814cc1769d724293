/*
 * Shows one shop item's details, loaded through GoodsDetailsPresenter, and lets the user edit or
 * delete it. The caller's bundle supplies merchId, title, type and merchType, and initWidget uses
 * merchType to decide whether the edit text, the delete button and the reject panel are visible.
 * Data comes back through the view callbacks (setData and the empty-layout states), and the loaded
 * ShopGoodsDetails is kept so the edit and gallery paths can reuse it. Edits made in
 * GoodsAddActivity come back through onActivityResult, which sets isAlter and reloads, so that
 * leaving this screen reports the change to ShopRecommendActivity.
 */
package com.quamevex.shop.mao.activity.shop.goods.details;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.media.ImageGalleryActivity;
import com.quamevex.shop.mao.activity.shop.goods.add.GoodsAddActivity;
import com.quamevex.shop.mao.activity.shop.goods.main.ShopRecommendActivity;
import com.quamevex.shop.mao.bean.ShopGoodsDetails;
import com.quamevex.shop.mao.bean.ShopGoodsTag;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.view.ConfirmDialog;
import com.quamevex.shop.mao.view.MyRatingBar;
import com.quamevex.shop.ui.empty.EmptyLayout;

public class GoodsDetailsActivity extends MyMVPActivity<GoodsDetailsPresenter> implements GoodsDetailsContract.IGoodsDetailsView, View.OnClickListener {

    private ImageView imageView;
    private TextView nameTV;
    private MyRatingBar myRatingBar;
    private TextView redTV;
    private TextView gayTV;
    private TextView detailsTV;
    private String title = "";
    private String merchId;
    /**
     * Read from the bundle only to be handed back unchanged in the delete result.
     */
    private int type;
    /**
     * Selects which controls initWidget shows; values outside 1 to 4, including the default 0,
     * match no case.
     */
    private int merchType;
    private TextView manTV;
    private TextView timeTV;
    private TextView contentTV;

    /**
     * Holds the last successful load and is null until setData runs; the gallery click checks for
     * null, but the edit paths pass it on as it is.
     */
    private ShopGoodsDetails shopGoodsDetails;

    private EmptyLayout emptyLayout;
    private Button button;

    private ProgressDialog mProgressDialog;
    private RelativeLayout rejectRL;


    @Override
    public GoodsDetailsPresenter getPresenter() {
        return new GoodsDetailsPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_details;
    }


    /**
     * Returns false when the launcher sent no "shopRecommend" bundle. Missing keys fall back to ""
     * and 0, and an empty merchId makes the presenter show the error state without sending a
     * request.
     */
    @Override
    protected boolean getIntentBundle() {
        Bundle bundle = IntentUtils.getActivityGiveBundle(this, "shopRecommend");
        if (bundle != null) {
            merchId = bundle.getString("merchId", "");
            title = bundle.getString("title", "");
            type = bundle.getInt("type", 0);
            merchType = bundle.getInt("merchType", 0);
            return true;
        }
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        imageView = (ImageView) findViewById(R.id.goods_details_iv);
        nameTV = (TextView) findViewById(R.id.goods_details_label1);
        redTV = (TextView) findViewById(R.id.goods_details_red_price_tv);
        gayTV = (TextView) findViewById(R.id.goods_details_gay_price_tv);
        detailsTV = (TextView) findViewById(R.id.goods_details_tv);
        myRatingBar = (MyRatingBar) findViewById(R.id.goods_details_rb);
        emptyLayout = (EmptyLayout) findViewById(R.id.complaint_shop_el);
        button = (Button) findViewById(R.id.goods_details_btn);
        rejectRL = (RelativeLayout) findViewById(R.id.goods_details_reject_rl);
        manTV = (TextView) findViewById(R.id.goods_details_man_tv);
        timeTV = (TextView) findViewById(R.id.goods_details_time_tv);
        contentTV = (TextView) findViewById(R.id.goods_details_content_tv);

        // Built here rather than at its declaration further down, so it exists before any click
        // can reach onGoodsDetailsClick.
        confirmDialog = new ConfirmDialog(this);

        setTitleTV("商品详情");
        setRightTV("编辑");

        // Cases 2 and 3 hide both the edit text and the delete button, and case 4 also reveals the
        // reject panel. Any other value changes nothing, so the layout's own visibilities apply.
        switch (merchType) {
            case 1:
                setRightTVShow(true);
                button.setVisibility(View.VISIBLE);
                break;
            case 2:
                setRightTVShow(false);
                button.setVisibility(View.GONE);
                break;
            case 3:
                setRightTVShow(false);
                button.setVisibility(View.GONE);
                break;
            case 4:
                rejectRL.setVisibility(View.VISIBLE);
                setRightTVShow(true);
                button.setVisibility(View.VISIBLE);
                break;
        }
        // A tap on the empty layout goes to onClick, which retries the load.
        emptyLayout.setOnLayoutClickListener(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // The empty layout is put in state 2 each time a load starts; the presenter's callbacks
        // later replace that state with data, no-data or error.
        emptyLayout.setErrorType(2);
        presenter.getGoodsDetailsData();
    }


    /**
     * Opens the editor with the current details under request code 1002, the same code that
     * onActivityResult checks.
     */
    @Override
    public void rightBtnClick() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("shopGoodsDetails", shopGoodsDetails);
        IntentUtils.toActivityForResult(this, GoodsAddActivity.class, 1002
                , "GoodsDetails", bundle);

    }

    /**
     * The gallery opens at index 0, and only once details have loaded with at least one image. The
     * delete button asks for confirmation first and deletes only on confirm.
     */
    public void onGoodsDetailsClick(View view) {
        switch (view.getId()) {
            case R.id.goods_details_iv:
                if (shopGoodsDetails == null) {
                    break;
                }
                String[] img = shopGoodsDetails.getMerchImageList();
                if (img != null && img.length > 0) {
                    ImageGalleryActivity.show(this, img, 0);
                }
                break;
            case R.id.goods_details_btn:
                confirmDialog.setHint("确定删除？");
                confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onTrue() {
                        presenter.deleteGoods();
                    }

                    @Override
                    public void onFalse() {

                    }
                });
                confirmDialog.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complaint_shop_el:
                emptyLayout.setErrorType(2);
                presenter.getGoodsDetailsData();
                break;
        }
    }

    /**
     * Called when the server reports success but returns no result.
     */
    @Override
    public void showEmptyViewNoData() {
        emptyLayout.setErrorType(3);
    }

    @Override
    public void hideEmptyView() {
        emptyLayout.dismiss();
    }

    /**
     * Used for a network failure, an unsuccessful response and an empty merchId.
     */
    @Override
    public void showEmptyViewError() {
        emptyLayout.setErrorType(1);
    }

    @Override
    public void setData(ShopGoodsDetails shopGoodsDetails) {
        this.shopGoodsDetails = shopGoodsDetails;
        String[] img = shopGoodsDetails.getMerchImageList();
        // Only the first image is shown here; the full list opens in the gallery.
        if (img != null && img.length > 0) {
            Glide.with(this).load(img[0])
                    .asBitmap().placeholder(R.color.black_alpha_48).error(R.mipmap.ic_split_graph).into(imageView);
        }
        nameTV.setText(shopGoodsDetails.getMerchName());
        // With no rebate, or a rebate of zero, redTV shows the normal price and gayTV is hidden.
        // Otherwise redTV shows the rebate and gayTV the normal price. For example, a price of 99
        // and a rebate of 79 put ￥ with 79 in redTV and ￥ with 99 in gayTV, each formatted by
        // StringUtils.decimalNum.
        if (shopGoodsDetails.getMerchRebate() == null || shopGoodsDetails.getMerchRebate().doubleValue() == 0) {
            redTV.setText(StringUtils.headSmallText("￥" + StringUtils.decimalNum(shopGoodsDetails.getMerchPrice().doubleValue())));
            gayTV.setVisibility(View.GONE);
        } else {
            redTV.setText(StringUtils.headSmallText("￥" + StringUtils.decimalNum(shopGoodsDetails.getMerchRebate().doubleValue())));
            gayTV.setVisibility(View.VISIBLE);
            gayTV.setText(StringUtils.deleteLineText("￥" + StringUtils.decimalNum(shopGoodsDetails.getMerchPrice().doubleValue())));
        }
        detailsTV.setText(shopGoodsDetails.getMerchDescribe());
        // The heat count is truncated to an int star count.
        myRatingBar.setStar(shopGoodsDetails.getHeatCount().intValue());

        // The review fields are filled whatever the merchType.
        manTV.setText("审核人：" + shopGoodsDetails.getReportUserName());
        timeTV.setText(shopGoodsDetails.getReportDate());
        contentTV.setText(shopGoodsDetails.getReportReason());
    }

    @Override
    public String getMerchId() {
        return merchId;
    }

    @Override
    public void showProgressDialog(String hint) {
        // The dialog is built once, with the first hint it receives; later calls reuse it without
        // passing the new hint.
        if (mProgressDialog == null) {
            mProgressDialog = DialogHelper.getProgressDialog(this, hint, false);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already closed, so both the presenter
        // callbacks and onDestroy can call it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void finishActivity() {
        // Reports the deletion to ShopRecommendActivity under the key "deleteGoods", returns the
        // type this screen was opened with, and finishes.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDelete", true);
        bundle.putInt("type", type);
        IntentUtils.returnResultActivityFinish(this, ShopRecommendActivity.class, bundle, "deleteGoods");
    }

    /**
     * Opens the editor as rightBtnClick does, but also passes the fetched tags, under the same
     * request code 1002.
     */
    @Override
    public void toAddGoodsActivity(ShopGoodsTag shopGoodsTag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopGoodsTag", shopGoodsTag);
        bundle.putSerializable("shopGoodsDetails", shopGoodsDetails);
        IntentUtils.toActivityForResult(this, GoodsAddActivity.class, 1002
                , "GoodsDetails", bundle);
    }


    private ConfirmDialog confirmDialog;

    /**
     * Set once an edit returns isAdd true and never cleared, so leaving afterwards always reports
     * a change.
     */
    private boolean isAlter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1002 that carry isAdd true count; any other result leaves
        // isAlter and the shown data unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            Bundle bundle = data.getBundleExtra("addGoods");
            if (bundle != null && bundle.getBoolean("isAdd")) {
                isAlter = bundle.getBoolean("isAdd");
                emptyLayout.setErrorType(2);
                presenter.getGoodsDetailsData();
            }
        }
    }

    /**
     * After an edit, returns isAdd true under "addGoods" so the caller can refresh; otherwise it
     * just finishes.
     */
    @Override
    public void leftBtnClick() {
        if (isAlter) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isAdd", true);
            IntentUtils.returnResultActivityFinish(this, ShopRecommendActivity.class, bundle, "addGoods");
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors leftBtnClick, and returns true so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            if (isAlter) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isAdd", true);
                IntentUtils.returnResultActivityFinish(this, ShopRecommendActivity.class, bundle, "addGoods");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Closes a progress dialog that is still showing before the activity's window goes away.
        hideProgressDialog();
        super.onDestroy();
    }
}
