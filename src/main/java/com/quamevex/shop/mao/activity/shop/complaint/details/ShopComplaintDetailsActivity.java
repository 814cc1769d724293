/*
 * Displays one shop complaint and, for some complaint types, a form to answer it. The launching
 * screen's bundle supplies ids, a title, an integer type and a dissatisfied count. initWidget uses
 * the type to choose which sections are visible, initData starts the fetch, and the presenter
 * pushes the result into setData, which fills the texts and picks which image list each block
 * shows. Picked images are collected in imagePaths and mirrored in the previewer. The submit
 * button hands an id to the presenter, and the view getters expose the reply text and image paths
 * to it.
 */
package com.quamevex.shop.mao.activity.shop.complaint.details;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;
import com.quamevex.shop.improve.widget.TweetPicturesLayout;
import com.quamevex.shop.mao.activity.shop.complaint.main.ShopComplaintActivity;
import com.quamevex.shop.mao.activity.shop.complaint.reject.ShopRejectHistoryActivity;
import com.quamevex.shop.mao.bean.ShopComplaintDetails;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.ui.empty.EmptyLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.oschina.common.utils.CollectionUtil;

public class ShopComplaintDetailsActivity extends MyMVPActivity<ShopComplaintDetailsPresenter> implements ShopComplaintDetailsContract.IShopComplaintDetailsView, View.OnClickListener {
    /**
     * Every picture path added through setImage, in order. The previewer is rebuilt from this list
     * on each add, and a delete in the previewer removes the path here too. It is created in
     * initData.
     */
    private List<String> imagePaths;
    /**
     * Selects the layout variant. Values 1 to 4 each show a different set of sections in
     * initWidget and change how setData fills them; any other value shows none of those sections.
     */
    private int type;
    private String title;
    /**
     * Sent with the detail request. For type 4, setData replaces it with the store report id once
     * data arrives.
     */
    private String reviewId;
    private String contentId;
    private String storeReviewId;
    /**
     * setData compares this with zero and one to decide whether the dissatisfied entries and their
     * images are shown.
     */
    private int dissatisfiedCount;
    private ShopComplaintDetails shopComplaintDetails;

    private TextView contentTV;
    private TextView describeTV;
    private TweetPicturesLayout imagesTPL;

    private LinearLayout resultLL;
    private TextView resultTV;
    private TweetPicturesLayout imagesResultTPL;

    private LinearLayout feedbackLL;
    private TextView feedbackTV;

    private LinearLayout resultLL2;
    private TextView resultTV2;
    private TweetPicturesLayout imagesResultTPL2;
    private LinearLayout feedbackLL2;
    private TextView feedbackTV2;

    private LinearLayout handleLL;
    private TextView handleTV;
    private EditText handleET;

    private Button handleBtn;
    private ImageView handleIV;
    private TweetPicturesPreviewer handleTPP;
    private LinearLayout agentLL;
    private TextView agentTV;

    private ProgressDialog mProgressDialog;
    private EmptyLayout emptyLayout;

    @Override
    public ShopComplaintDetailsPresenter getPresenter() {
        return new ShopComplaintDetailsPresenter(this);
    }

    @Override
    protected boolean getIntentBundle() {

        Bundle bundle = IntentUtils.getActivityGiveBundle(this, "shopComplaint");
        // Returns false when there is no bundle. Missing keys fall back to an empty id and title,
        // type 1 and count 0. storeReviewId and contentId stay null, because getString without a
        // default returns null.
        if (null != bundle) {
            reviewId = bundle.getString("reviewId", "");
            title = bundle.getString("titleType", "");
            type = bundle.getInt("type", 1);
            dissatisfiedCount = bundle.getInt("dissatisfiedCount", 0);
            storeReviewId = bundle.getString("storeReviewId");
            contentId = bundle.getString("contentId");
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_complaint_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();

        contentTV = (TextView) findViewById(R.id.complaint_shop_content_tv);
        describeTV = (TextView) findViewById(R.id.complaint_shop_describe_tv);
        imagesTPL = (TweetPicturesLayout) findViewById(R.id.complaint_shop_images_tpl);

        resultLL = (LinearLayout) findViewById(R.id.complaint_shop_result_show_ll);
        resultTV = (TextView) findViewById(R.id.complaint_shop_handle_result_tv);
        imagesResultTPL = (TweetPicturesLayout) findViewById(R.id.complaint_shop_handle_result_tpl);

        feedbackLL = (LinearLayout) findViewById(R.id.complaint_shop_feedback_ll);
        feedbackTV = (TextView) findViewById(R.id.complaint_shop_feedback_result_tv);

        resultLL2 = (LinearLayout) findViewById(R.id.complaint_shop_result_show_ll2);
        resultTV2 = (TextView) findViewById(R.id.complaint_shop_handle_result_tv2);
        imagesResultTPL2 = (TweetPicturesLayout) findViewById(R.id.complaint_shop_handle_result_tpl2);
        feedbackLL2 = (LinearLayout) findViewById(R.id.complaint_shop_feedback_ll2);
        feedbackTV2 = (TextView) findViewById(R.id.complaint_shop_feedback_result_tv2);

        handleLL = (LinearLayout) findViewById(R.id.complaint_shop_handle_ll);
        handleTV = (TextView) findViewById(R.id.complaint_shop_time_tv);
        handleET = (EditText) findViewById(R.id.complaint_shop_handle_et);

        handleBtn = (Button) findViewById(R.id.complaint_shop_submit_btn);
        handleIV = (ImageView) findViewById(R.id.complaint_shop_add_iv);
        handleTPP = (TweetPicturesPreviewer) findViewById(R.id.complaint_shop_tpp);

        agentLL = (LinearLayout) findViewById(R.id.complaint_shop_agent_ll);
        agentTV = (TextView) findViewById(R.id.complaint_shop_agent_result_tv);

        emptyLayout = (EmptyLayout) findViewById(R.id.complaint_shop_el);

        // The title is the fixed prefix, the passed title and a closing parenthesis joined
        // together, so an absent title gives the prefix with empty parentheses.
        setTitleTV(StringUtils.getBufferString(new String[]{"投诉明细(", title, ")"}));
        handleBtn.setOnClickListener(this);
        handleIV.setOnClickListener(this);
        emptyLayout.setOnLayoutClickListener(this);

        StringUtils.setEditTextInputSpeChat(handleET, 200);

        handleTPP.setCount(4);

        // Both callbacks keep exactly one of the add icon and the previewer visible: the icon when
        // the previewer holds no paths (null or length zero), and the previewer otherwise.
        handleTPP.setCallback(new TweetPicturesPreviewer.Callback() {
            @Override
            public void doSelected() {
                if (null == handleTPP.getPaths() || handleTPP.getPaths().length == 0) {
                    handleIV.setVisibility(View.VISIBLE);
                    handleTPP.setVisibility(View.GONE);
                } else {
                    handleIV.setVisibility(View.GONE);
                    handleTPP.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDeleteClick(String deletingPath) {
                if (null == handleTPP.getPaths() || handleTPP.getPaths().length == 0) {
                    handleIV.setVisibility(View.VISIBLE);
                    handleTPP.setVisibility(View.GONE);
                } else {
                    handleIV.setVisibility(View.GONE);
                    handleTPP.setVisibility(View.VISIBLE);
                }
                // Removing the path keeps imagePaths in step with the previewer. setImage rebuilds
                // the previewer from this list, so without this the deleted picture would come
                // back on the next add.
                imagePaths.remove(deletingPath);
            }
        });
        // Only types 1 and 4 show the reply form and submit button. Types 2 to 4 show the first
        // result block; type 3 adds the feedback block and type 4 the agent block. setData may
        // show or hide more later.
        switch (type) {
            case 1:
                handleLL.setVisibility(View.VISIBLE);
                handleBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                resultLL.setVisibility(View.VISIBLE);
                break;
            case 3:
                resultLL.setVisibility(View.VISIBLE);
                feedbackLL.setVisibility(View.VISIBLE);
                break;
            case 4:
                resultLL.setVisibility(View.VISIBLE);
                agentLL.setVisibility(View.VISIBLE);
                handleLL.setVisibility(View.VISIBLE);
                handleBtn.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before setImage or a delete callback runs. Each initData call starts
        // it empty.
        imagePaths = new ArrayList<>();
        // Error type 2 is set before each fetch, both here and on a retry click. The three view
        // methods below then replace it with dismiss, no data (3) or error (1).
        emptyLayout.setErrorType(2);
        presenter.getComplaintDetailsData();
    }

    @Override
    public void showEmptyViewNoData() {
        emptyLayout.setErrorType(3);
    }

    @Override
    public void hideEmptyView() {
        emptyLayout.dismiss();
    }

    @Override
    public void showEmptyViewError() {
        emptyLayout.setErrorType(1);
    }

    @Override
    public void setData(ShopComplaintDetails shopComplaintDetails) {
        this.shopComplaintDetails = shopComplaintDetails;
        // Types 1 and 3 with a positive dissatisfied count fill the result and feedback pairs from
        // the dissatisfied list. Every other case fills only the first pair from the top-level
        // store and user texts.
        if (type == 1 || type == 3) {
            if (dissatisfiedCount > 0) {
                resultLL.setVisibility(View.VISIBLE);
                feedbackLL.setVisibility(View.VISIBLE);
                // With a null or empty list, both blocks become visible but keep their previous
                // text.
                if (null != shopComplaintDetails.getDissatisfiedList() && shopComplaintDetails.getDissatisfiedList().size() > 0) {
                    resultTV.setText(shopComplaintDetails.getDissatisfiedList().get(0).getStoreContent());
                    feedbackTV.setText(shopComplaintDetails.getDissatisfiedList().get(0).getUserText());
                    // For type 3, a second dissatisfied entry fills the second pair and hides the
                    // reply form. With a single entry, the second pair falls back to the top-level
                    // store and user texts. A satisfied status of "6" puts a fixed text in the
                    // second feedback instead of the entry's user text.
                    if (type == 3) {
                        if (shopComplaintDetails.getDissatisfiedList().size() > 1) {
                            resultLL2.setVisibility(View.VISIBLE);
                            feedbackLL2.setVisibility(View.VISIBLE);
                            resultTV2.setText(shopComplaintDetails.getDissatisfiedList().get(1).getStoreContent());
                            feedbackTV2.setText("6".equals(shopComplaintDetails.getSatisfiedStatus()) ? "满意" : shopComplaintDetails.getDissatisfiedList().get(1).getUserText());
                            handleLL.setVisibility(View.GONE);
                            handleBtn.setVisibility(View.GONE);
                        } else {
                            resultLL2.setVisibility(View.VISIBLE);
                            feedbackLL2.setVisibility(View.VISIBLE);
                            resultTV2.setText(shopComplaintDetails.getStoreContent());
                            feedbackTV2.setText(shopComplaintDetails.getUserText());
                        }
                    } else {
                        // Type 1 shows the second pair, and hides the reply form, only when a
                        // second entry exists.
                        if (shopComplaintDetails.getDissatisfiedList().size() > 1) {
                            resultLL2.setVisibility(View.VISIBLE);
                            feedbackLL2.setVisibility(View.VISIBLE);
                            resultTV2.setText(shopComplaintDetails.getDissatisfiedList().get(1).getStoreContent());
                            feedbackTV2.setText(shopComplaintDetails.getDissatisfiedList().get(1).getUserText());
                            handleLL.setVisibility(View.GONE);
                            handleBtn.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                resultTV.setText(shopComplaintDetails.getStoreContent());
                feedbackTV.setText(shopComplaintDetails.getUserText());
            }
        } else {
            resultTV.setText(shopComplaintDetails.getStoreContent());
            feedbackTV.setText(shopComplaintDetails.getUserText());
        }
        contentTV.setText(shopComplaintDetails.getDesc());
        // A null or empty report content becomes an empty string.
        describeTV.setText(TextUtils.isEmpty(shopComplaintDetails.getReportContent()) ? "" : shopComplaintDetails.getReportContent());

        // The elapsed-time line is left unchanged when the creation date is null or empty.
        if (!TextUtils.isEmpty(shopComplaintDetails.getCreateDate()))
            handleTV.setText(getBetweenTime(shopComplaintDetails.getCreateDate()));

        //基础图片
        if (shopComplaintDetails.getMemberItems() != null && shopComplaintDetails.getMemberItems().length > 0) {
            imagesTPL.setVisibility(View.VISIBLE);
            imagesTPL.setImage(shopComplaintDetails.getMemberItems());
        } else {
            imagesTPL.setVisibility(View.GONE);
        }

        //回复图片

        if (type == 2 || type == 4) {
            // First result block images. Types 2 and 4 use the store review images; each branch
            // below hides the block when its list is null or empty.
            if (shopComplaintDetails.getStoreReviewImgeList() != null && shopComplaintDetails.getStoreReviewImgeList().length > 0) {
                imagesResultTPL.setVisibility(View.VISIBLE);
                imagesResultTPL.setImage(shopComplaintDetails.getStoreReviewImgeList());
            } else {
                imagesResultTPL.setVisibility(View.GONE);
            }
        } else if (type == 3 && null != shopComplaintDetails.getReportReviewReject() && shopComplaintDetails.getReportReviewReject().size() > 0) {
            // Type 3 with a non-empty reject list uses the dissatisfied images when the count is
            // at least one, else the review images.
            if (dissatisfiedCount >= 1) {
                if (shopComplaintDetails.getStoreDissatisfiedImgeList() != null && shopComplaintDetails.getStoreDissatisfiedImgeList().length > 0) {
                    imagesResultTPL.setVisibility(View.VISIBLE);
                    imagesResultTPL.setImage(shopComplaintDetails.getStoreDissatisfiedImgeList());
                } else {
                    imagesResultTPL.setVisibility(View.GONE);
                }
            } else {
                if (shopComplaintDetails.getStoreReviewImgeList() != null && shopComplaintDetails.getStoreReviewImgeList().length > 0) {
                    imagesResultTPL.setVisibility(View.VISIBLE);
                    imagesResultTPL.setImage(shopComplaintDetails.getStoreReviewImgeList());
                } else {
                    imagesResultTPL.setVisibility(View.GONE);
                }
            }
        } else if (type == 1 && dissatisfiedCount == 1) {
            // Type 1 uses the dissatisfied images only when the count is exactly one.
            if (shopComplaintDetails.getStoreDissatisfiedImgeList() != null && shopComplaintDetails.getStoreDissatisfiedImgeList().length > 0) {
                imagesResultTPL.setVisibility(View.VISIBLE);
                imagesResultTPL.setImage(shopComplaintDetails.getStoreDissatisfiedImgeList());
            } else {
                imagesResultTPL.setVisibility(View.GONE);
            }
        } else {
            // All remaining cases use the store image items, for example type 1 with count 0 or 2,
            // or type 3 with no rejects.
            if (shopComplaintDetails.getStoreImageItems() != null && shopComplaintDetails.getStoreImageItems().length > 0) {
                imagesResultTPL.setVisibility(View.VISIBLE);
                imagesResultTPL.setImage(shopComplaintDetails.getStoreImageItems());
            } else {
                imagesResultTPL.setVisibility(View.GONE);
            }

        }

        agentTV.setText(shopComplaintDetails.getAgentContent());

        // The second result block always gets the store review images, whatever the type.
        if (shopComplaintDetails.getStoreReviewImgeList() != null && shopComplaintDetails.getStoreReviewImgeList().length > 0) {
            imagesResultTPL2.setVisibility(View.VISIBLE);
            imagesResultTPL2.setImage(shopComplaintDetails.getStoreReviewImgeList());
        } else {
            imagesResultTPL2.setVisibility(View.GONE);
        }

        if (type == 4) {
            // For type 4, the right title view is shown only when the reject list is non-empty.
            // rightBtnClick opens the reject history with the loaded details.
            if (null != shopComplaintDetails.getReportReviewReject() && shopComplaintDetails.getReportReviewReject().size() > 0)
                setRightTVShow(true);
            else
                setRightTVShow(false);
        }

        // From here on, getReviewId returns the store report id for type 4. The type 4 submit path
        // passes contentId instead.
        if (type == 4)
            reviewId = shopComplaintDetails.getStoreReportId();
    }

    @Override
    public String getReviewId() {
        return reviewId;
    }

    @Override
    public void showProgressDialog(String hint) {

        if (mProgressDialog == null) {
            // The dialog is built once, so the hint from the first call stays for later calls.
            mProgressDialog = DialogHelper.getProgressDialog(ShopComplaintDetailsActivity.this, hint, false);
        }
        mProgressDialog.show();

    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public String getHandleResult() {
        // The text is trimmed, so a reply of only spaces comes back empty.
        return handleET.getText().toString().trim();
    }

    @Override
    public String[] getImagePath() {
        // The select and delete callbacks above treat a null result as no pictures.
        return handleTPP.getPaths();
    }

    @Override
    public void setImage(String imgPath) {
        // Duplicates are kept. The previewer receives the whole list each time, so it shows every
        // path added and not deleted.
        imagePaths.add(imgPath);

        handleTPP.set(CollectionUtil.toArray(imagePaths, String.class));
    }

    @Override
    public void finishActivity() {
        Bundle bundle = new Bundle();
        // The result bundle carries isButtonClick set to true back toward ShopComplaintActivity as
        // this screen finishes.
        bundle.putBoolean("isButtonClick", true);
        IntentUtils.returnResultActivityFinish(ShopComplaintDetailsActivity.this, ShopComplaintActivity.class, bundle, "button");
    }

    @Override
    public void clearTweetPicturesPreviewer() {
        handleTPP.set(null);
        handleIV.setVisibility(View.VISIBLE);
        handleTPP.setVisibility(View.GONE);
    }

    @Override
    public String getStoreReviewId() {
        return storeReviewId;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.complaint_shop_add_iv:
                handleTPP.onLoadMoreClick();
                break;
            case R.id.complaint_shop_submit_btn:
                // Only types 1 and 4 submit. Type 1 sends reviewId and type 4 sends contentId;
                // other types ignore the button.
                switch (type) {
                    case 1:
                        presenter.upHandle(reviewId);
                        break;
                    case 4:
                        presenter.upHandle(contentId);
                        break;
                }
                break;
            case R.id.complaint_shop_el:
                // A tap on the empty layout retries the fetch with the same ids.
                emptyLayout.setErrorType(2);
                presenter.getComplaintDetailsData();
                break;
        }
    }

    /**
     * Builds the line stating how long has passed since createDate, with the day and hour numbers
     * enlarged and red. It uses the absolute difference, so a future date counts like a past one,
     * and parses the date in the device's default time zone. On a parse failure it returns the
     * empty result of fromHtml("").
     */
    private Spanned getBetweenTime(String createDate) {
        StringBuffer sb = new StringBuffer();
        Spanned spanned = Html.fromHtml("");
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = new Date();
            Date d2 = df.parse(createDate);
            long diff = Math.abs(d2.getTime() - d1.getTime());
            // Example: a difference of 273,600,000 ms gives 273,600,000 / 86,400,000 = 3 days.
            // That leaves 14,400,000 ms, and 14,400,000 / 3,600,000 = 4 hours; minutes are
            // dropped.
            long days = diff / (1000 * 60 * 60 * 24);
            String day = days + "";
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            String hour = hours + "";
            //   您已用时 3天 4小时，请尽快处理并答复
            String value = sb.append("您已用时").append(day).append("天").append(hour).append("小时，请尽快处理并答复").toString();
            spanned = Html.fromHtml(value);
            Spannable spannableStringJoin = (Spannable) spanned;
            // Span offsets follow the text built above. Day digits start after the 4-character
            // prefix, and hour digits start after the day digits plus the 1-character day unit.
            // With 3 days and 4 hours these are [4,5) and [6,7); multi-digit values still fit
            // because the offsets use string lengths.
            spannableStringJoin.setSpan(new AbsoluteSizeSpan(70), "您已用时".length(), "您已用时".length() + day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringJoin.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), "您已用时".length(), "您已用时".length() + day.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringJoin.setSpan(new AbsoluteSizeSpan(70), "您已用时".length() + day.length() + "天".length(), "您已用时".length() + day.length() + "天".length() + hour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringJoin.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), "您已用时".length() + day.length() + "天".length(), "您已用时".length() + day.length() + "天".length() + hour.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return spanned;
    }

    @Override
    public void rightBtnClick() {

        Bundle bundle = new Bundle();
        // Passes the whole loaded details object, which is set only once setData has run.
        bundle.putSerializable("shopComplaintDetails", shopComplaintDetails);
        IntentUtils.toActivityGiveBundle(ShopComplaintDetailsActivity.this, ShopRejectHistoryActivity.class, "shopReject", bundle);

    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the activity's
        // window.
        hideProgressDialog();
        super.onDestroy();
    }
}
