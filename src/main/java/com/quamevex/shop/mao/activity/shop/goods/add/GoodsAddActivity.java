/*
 * Entry screen for a recommended product: name, original and discounted price, summary, one image
 * and one tag. It starts blank, prefilled from a ShopGoodsDetails passed in the intent, or
 * restored from a per-user draft cache. When the submit button calls presenter.upGoods(),
 * GoodsAddPresenter reads the form through the IGoodsAddView getters and drives the progress
 * dialog. After the save and image upload it calls setSend(true), then finishActivity(). The tag
 * arrays and imagePath are shared state: the category result and the image picker fill them, the
 * clear button empties them, and onDestroy either deletes the draft or writes them back into it.
 */
package com.quamevex.shop.mao.activity.shop.goods.add;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.media.SelectImageActivity;
import com.quamevex.shop.improve.media.config.SelectOptions;
import com.quamevex.shop.mao.activity.shop.goods.main.ShopRecommendActivity;
import com.quamevex.shop.mao.activity.shop.store.type.StoreTypeActivity;
import com.quamevex.shop.mao.bean.ShopGoodsDetails;
import com.quamevex.shop.mao.bean.ShopGoodsTagItem;
import com.quamevex.shop.mao.bean.cache.GoodsAddActivityCache;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.CacheManager;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.StringUtils;

import java.util.List;

public class GoodsAddActivity extends MyMVPActivity<GoodsAddPresenter> implements GoodsAddContract.IGoodsAddView {

    private EditText nameET;
    private EditText originalET;
    private EditText saleET;
    private EditText summaryET;
    private ImageView upImageTIV;
    private LinearLayout linearLayout;
    private TextView tagHintTV;
    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Non-null means an existing product is being edited; isUpdate, getMerchId, initData and
     * onDestroy all branch on it.
     */
    private ShopGoodsDetails shopGoodsDetails;
    /**
     * Read only by addRadioButton, which makes one button per entry.
     */
    private List<ShopGoodsTagItem> shopGoodsTagItems;
    /**
     * Holds a picked local file, the first entry of merchImageList when editing, a restored draft
     * value, or "" after clearing; the presenter refuses to submit while it is empty.
     */
    private String imagePath;
    /**
     * Parallel with tagNames: both come from the same comma-separated category result. Null means
     * no tag is chosen.
     */
    private String[] tagIds;
    private String[] tagNames;
    /**
     * Matched in onActivityResult to recognise the category picker's reply.
     */
    private static final int STORE_TYPE_REQUEST_CODE = 0xC7;
    //是否已提交成功
    private boolean isSend;
    /**
     * Draft cache key made of the class name plus the user id, so each user keeps a separate
     * draft. It is evaluated when the activity is constructed, so AccountHelper.getUser() must
     * already return a user by then.
     */
    private String fileName = GoodsAddActivity.class.getName() + AccountHelper.getUser().getUserId();

    @Override
    public GoodsAddPresenter getPresenter() {
        return new GoodsAddPresenter(this);
    }

    @Override
    protected boolean getIntentBundle() {
        // Reads "shopGoodsDetails" from the "GoodsDetails" bundle extra. With no bundle the field
        // stays null and the screen works in add mode.
        Bundle bundle = getIntent().getBundleExtra("GoodsDetails");
        if (bundle != null) {
            shopGoodsDetails = (ShopGoodsDetails) bundle.getSerializable("shopGoodsDetails");
        }
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        nameET = (EditText) findViewById(R.id.goods_add_name_tv);
        originalET = (EditText) findViewById(R.id.goods_add_original_price_tv);
        saleET = (EditText) findViewById(R.id.goods_add_sale_price_tv);
        summaryET = (EditText) findViewById(R.id.goods_add_summary_tv);
        upImageTIV = (ImageView) findViewById(R.id.goods_add_img_iv);
        tagHintTV = (TextView) findViewById(R.id.goods_add_tag_hint_tv);
        linearLayout = (LinearLayout) findViewById(R.id.goods_add_tag_ll);
        setTitleTV("添加推荐商品");
        setRightTVShow(true);
        setRightTV("清除");
        //商品名称最多7个字
        StringUtils.setEditTextInputSpeChat(nameET,7);
        //价格最多9个字符
        StringUtils.setEditTextInputSpeChat(originalET,9);
        StringUtils.setEditTextInputSpeChat(saleET,9);
        // The summary field gets the same limiter with a limit of 500.
        StringUtils.setEditTextInputSpeChat(summaryET,500);
        // Both price fields also get the money input filter; the presenter later parses their text
        // with Double.parseDouble.
        StringUtils.setEditTextInputMoney(originalET);
        StringUtils.setEditTextInputMoney(saleET);
    }

    @Override
    protected void initData() {
        super.initData();
        // A draft is restored only in add mode; editing starts from the passed product data
        // instead.
        if (shopGoodsDetails == null) {
            //判断当前页面是否有缓存数据
            if (CacheManager.isExistDataCache(this,fileName)) {
                GoodsAddActivityCache cache = (GoodsAddActivityCache) CacheManager.readObject(this,fileName);
                nameET.setText(cache.getName());
                originalET.setText(cache.getOriginal());
                saleET.setText(cache.getSale());
                summaryET.setText(cache.getSummary());
                imagePath = cache.getImagePath();
                // While loading, Glide shows a translucent placeholder, and it falls back to the
                // camera icon if the path cannot be loaded.
                Glide.with(this).load(imagePath).asBitmap().placeholder(R.color.black_alpha_48).error(R.mipmap.recommend_camera).into(upImageTIV);
                // Names and ids are restored separately: the names draw the chips, while the ids
                // feed getTagId on submit.
                if (cache.getTagNames() != null) {
                    tagNames = cache.getTagNames();
                    addTagTextView(tagNames);
                }
                if (cache.getTagIds() != null) {
                    tagIds = cache.getTagIds();
                }
            }
        } else {
            nameET.setText(shopGoodsDetails.getMerchName());
            // Prices come as numbers and are formatted with StringUtils.decimalNum before going
            // into the text fields.
            originalET.setText(StringUtils.decimalNum(shopGoodsDetails.getMerchPrice().doubleValue()));
            saleET.setText(StringUtils.decimalNum(shopGoodsDetails.getMerchRebate().doubleValue()));
            summaryET.setText(shopGoodsDetails.getMerchDescribe());
            // Only the first image of the list is shown and kept as imagePath.
            if (shopGoodsDetails.getMerchImageList() != null && shopGoodsDetails.getMerchImageList().length > 0) {
                imagePath = shopGoodsDetails.getMerchImageList()[0];
                Glide.with(this).load(imagePath).asBitmap().placeholder(R.color.black_alpha_48).error(R.mipmap.recommend_camera).into(upImageTIV);
            }
            // The edited product carries a single tag. It is wrapped in one-element arrays so the
            // chip drawing and getTagId work as they do for picker results.
            tagNames = new String[]{shopGoodsDetails.getMerchTagName()};
            addTagTextView(tagNames);
            tagIds = new String[]{shopGoodsDetails.getMerchTags()};
        }
    }

    /**
     * Appends one styled RadioButton to the group for each entry of shopGoodsTagItems, in list
     * order.
     */
    private void addRadioButton(RadioGroup radioGroup) {
        for (int i = 0; i < shopGoodsTagItems.size(); i++) {
            RadioButton radionButton = new RadioButton(this);
            radionButton.setBackgroundResource(R.drawable.selector_add_goods_tag);
            radionButton.setTextColor(getResources().getColorStateList(R.color.selector_add_goods_tag));
            // A fully transparent ColorDrawable replaces the radio circle, so each button shows
            // only its selector background and text.
            radionButton.setButtonDrawable(new ColorDrawable(0));
            // The id equals the list index, so the group's checked id maps straight back to a
            // shopGoodsTagItems entry.
            radionButton.setId(i);
            radionButton.setText(shopGoodsTagItems.get(i).getMerchTagsName());
            radionButton.setGravity(Gravity.CENTER);
            // Sizes go through TDevice.dp2px, so the 25dp height, 10dp right margin and 5dp side
            // padding stay density-independent.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TDevice.dp2px(25));
            params.setMargins(0, 0, (int) TDevice.dp2px(10f), 0);
            radionButton.setLayoutParams(params);
            radionButton.setPadding((int) TDevice.dp2px(5), 0, (int) TDevice.dp2px(5), 0);
            radioGroup.addView(radionButton);
        }
    }

    /**
     * Hides the hint and appends one tag chip per name after the layout's existing children.
     * Callers replacing tags remove the old chips first.
     */
    private void addTagTextView(String[] tagNames) {
        tagHintTV.setVisibility(View.GONE);
        for (int i = 0; i < tagNames.length; i++) {
            TextView textView = new TextView(this);
            textView.setBackgroundResource(R.drawable.shape_add_goods_tag);
            textView.setTextColor(getResources().getColor(R.color.goods_add_tag_text_color));
            textView.setId(i);
            textView.setText(tagNames[i]);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) TDevice.dp2px(25));
            params.setMargins(0, 0, (int) TDevice.dp2px(10f), 0);
            textView.setLayoutParams(params);
            textView.setPadding((int) TDevice.dp2px(5), 0, (int) TDevice.dp2px(5), 0);
            linearLayout.addView(textView);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_add;
    }

    /**
     * Clear button: empties the text fields, restores the camera icon and drops the chosen tags.
     */
    @Override
    public void rightBtnClick() {
        nameET.setText("");
        originalET.setText("");
        saleET.setText("");
        summaryET.setText("");
        upImageTIV.setImageResource(R.mipmap.recommend_camera);
        upImageTIV.setScaleType(ImageView.ScaleType.CENTER);
        // An empty path makes the presenter's image check fail until a new picture is picked.
        imagePath = "";
        if (tagIds != null) {
            // Removes tagIds.length children starting at index 1 and leaves child 0 in place; with
            // two tags, children 1 and 2 go.
            linearLayout.removeViews(1, tagIds.length);
        }
        tagHintTV.setVisibility(View.VISIBLE);
        // Null rather than empty arrays, so getTagId returns null and onDestroy's emptiness test
        // can delete the draft.
        tagIds = null;
        tagNames = null;
    }

    /**
     * Dispatches on the clicked view's id: the tag row, the image or the submit button.
     */
    public void onAddGoodsClick(View view) {
        switch (view.getId()) {
            case R.id.goods_add_tag_ll:
                Bundle bundle = new Bundle();
                // Opens StoreTypeActivity with typeNum 1 in a "StoreType" bundle; its reply
                // arrives in onActivityResult under STORE_TYPE_REQUEST_CODE.
                bundle.putInt("typeNum", 1);
                IntentUtils.toActivityForResult(this, StoreTypeActivity.class, STORE_TYPE_REQUEST_CODE, "StoreType", bundle);
                break;
            case R.id.goods_add_img_iv:
                // The picker allows the camera, takes one image and crops it to 1:1.
                SelectImageActivity.show(getContext(), new SelectOptions.Builder()
                        .setHasCam(true)
                        .setSelectCount(1)
                        .setCrop(1, 1)
                        .setCallback(new SelectOptions.Callback() {
                            @Override
                            public void doSelected(String[] images) {
                                // Only the first selected path is kept. FIT_XY replaces the CENTER
                                // scaling that the camera icon uses after clearing.
                                imagePath = images[0];
                                Glide.with(GoodsAddActivity.this).load(images[0]).asBitmap().placeholder(R.color.black_alpha_48).error(R.mipmap.recommend_camera).into(upImageTIV);
                                upImageTIV.setScaleType(ImageView.ScaleType.FIT_XY);
                            }
                        }).build());
                break;
            case R.id.goods_add_btn:
                // All validation and both uploads happen in the presenter, which reads the form
                // through the getters below.
                presenter.upGoods();
                break;
        }
    }

    @Override
    public void showProgressDialog(String title) {
        // The title is used only when the dialog is created, so later calls show it with the first
        // title.
        if (mProgressDialog == null) {
            mProgressDialog = DialogHelper.getProgressDialog(this, title, false);
        }
        mProgressDialog.show();
    }


    @Override
    public void hideProgressDialog() {
        // Does nothing when there is no dialog or it is hidden, so both the presenter's paths and
        // onDestroy can call it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public String getNameET() {
        // Trimmed, so a field of only spaces counts as empty in the presenter's checks and in the
        // draft test.
        return nameET.getText().toString().trim();
    }

    @Override
    public String getOriginalET() {
        return originalET.getText().toString().trim();
    }

    @Override
    public String getSaleET() {
        return saleET.getText().toString().trim();
    }

    @Override
    public String getSummaryET() {
        return summaryET.getText().toString().trim();
    }

    @Override
    public String getTagId() {
        // Sends only the first id even when the picker returned several; ids "3,5" give "3".
        if (tagIds != null) {
            return tagIds[0];
        } else {
            return null;
        }
    }

    @Override
    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void finishActivity() {
        // Hands a bundle with isAdd set to true, ShopRecommendActivity and the key "addGoods" to
        // IntentUtils.returnResultActivityFinish.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAdd",true);
        IntentUtils.returnResultActivityFinish(this, ShopRecommendActivity.class,bundle,"addGoods");
    }

    @Override
    public void setSend(boolean send) {
        // The presenter sets this to true just before finishActivity, and onDestroy reads it.
        isSend = send;
    }

    @Override
    public String getMerchId() {
        // In add mode the empty string is what gets posted as merchId.
        if (shopGoodsDetails != null) {
            return shopGoodsDetails.getMerchId();
        }
        return "";
    }

    @Override
    public boolean isUpdate() {
        return shopGoodsDetails != null;
    }

    /**
     * Keeps or discards the add-mode draft as the screen closes, after dismissing any open
     * progress dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgressDialog();
        // A submitted form or an edit session removes any stored draft; drafts are written only
        // for unsent additions.
        if (isSend || shopGoodsDetails != null) {
            if (CacheManager.isExistDataCache(this, fileName)) {
                CacheManager.deleteObject(this, fileName);
            }
        } else {
            String name = getNameET();
            String original = getOriginalET();
            String sale = getSaleET();
            String summary = getSummaryET();
            String tagId = getTagId();
            // An entirely empty form deletes a stale draft instead of saving a blank one.
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(original) && TextUtils.isEmpty(sale) &&
                    TextUtils.isEmpty(summary) && TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(tagId)
                    && tagIds == null && tagNames == null) {
                if (CacheManager.isExistDataCache(this, fileName)) {
                    CacheManager.deleteObject(this, fileName);
                }
            } else {
                // Otherwise the current form is written under fileName, and initData reads it back
                // on the next add.
                GoodsAddActivityCache cache = new GoodsAddActivityCache();
                cache.setName(name);
                cache.setOriginal(original);
                cache.setSale(sale);
                cache.setSummary(summary);
                cache.setImagePath(imagePath);
                cache.setTagId(tagId);
                cache.setTagIds(tagIds);
                cache.setTagNames(tagNames);
                CacheManager.saveObject(this, cache, fileName);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current tags unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == STORE_TYPE_REQUEST_CODE) {
                // Both extras are parallel comma-separated lists: names "A,B" with ids "1,2" give
                // two chips and tagIds {"1","2"}.
                String type_name = data.getStringExtra("result_category_name");
                String type_id = data.getStringExtra("result_category_id");
                // Old chips are removed before the new ones are appended.
                if (tagNames != null) {
                    linearLayout.removeViews(1, tagIds.length);
                }
                tagIds = type_id.split(",");
                tagNames = type_name.split(",");
                addTagTextView(tagNames);
            }
        }
    }
}
