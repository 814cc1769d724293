/*
 * Collects the company details step of a store-opening form: text fields, single photos for the
 * legal person's ID card (front and back), the business, tax, organisation and health licences,
 * and up to four extra attachments. initData takes the NewShopAppInfo model from the fragment
 * arguments, and initWidget fills the views from it and records the image URLs already present in
 * imagePathsCache. Picking a photo writes its path straight into mShopAppInfo through
 * upLoadPicSuccess. The next button runs checkInfo, which validates the fields, saves them and
 * builds the image path list. If that list matches the cache, the model is posted at once;
 * otherwise the presenter uploads it. The set*Id callbacks store the returned file ids, and
 * onCheckSalesmanCodeSuccess replaces the cache with pendingPaths and posts the model tagged
 * TAG_THREE on the event bus.
 */
package com.quamevex.shop.improve.store.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.api.imageloader.ILFactory;
import com.quamevex.shop.api.imageloader.ILoader;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.base.mvp.MvpBaseFragment;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.event.BusProvider;
import com.quamevex.shop.improve.media.SelectImageActivity;
import com.quamevex.shop.improve.media.config.SelectOptions;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.presenter.OpenStoreThreePresenter;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;
import com.quamevex.shop.improve.widget.LeftTipEditText;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.oschina.common.utils.CollectionUtil;

/**
 * 公司信息
 */

public class OpenStoreFragmentThree extends MvpBaseFragment<OpenStoreThreePresenter> implements IOpenStoreContract.IOpenStoreThreeView {
    /**
     * Title for this step; the step number below is stamped on the model with setTag before it is
     * posted on the bus.
     */
    public static final String TAG_TITLE = "开店申请-公司信息";
    public static final int TAG_THREE = 3;

    /**
     * Licence type values stored in the model. They map to spinner positions 0 (merged licence), 1
     * and 2; only the merged type skips the tax and organisation sections.
     */
    public static final String NATIONAL_LEGAL_MERGE_TYPE = "NATIONAL_LEGAL_MERGE";
    public static final String NATIONAL_LEGAL_TYPE = "NATIONAL_LEGAL";
    public static final String INST_RGST_CTF_TYPE = "INST_RGST_CTF";

    @BindView(R.id.let_company_name)
    LeftTipEditText letCompanyName;
    @BindView(R.id.let_company_address)
    LeftTipEditText letCompanyAddress;
    @BindView(R.id.let_business_range)
    LeftTipEditText letBusinessRange;
    @BindView(R.id.let_legal_person_name)
    LeftTipEditText letLegalPersonName;
    @BindView(R.id.let_legal_person_id)
    LeftTipEditText letLegalPersonId;
    @BindView(R.id.iv_legal_id_front)
    ImageView ivLegalIdFront;
    @BindView(R.id.iv_legal_id_back)
    ImageView ivLegalIdBack;
    @BindView(R.id.let_business_num)
    LeftTipEditText letBusinessNum;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.tv_tip_business)
    TextView tvTipBusiness;
    @BindView(R.id.let_tax_num)
    LeftTipEditText letTaxNum;
    @BindView(R.id.iv_tax)
    ImageView ivTax;
    @BindView(R.id.tv_tip_tax)
    TextView tvTipTax;
    @BindView(R.id.let_organization_num)
    LeftTipEditText letOrganizationNum;
    @BindView(R.id.iv_organization)
    ImageView ivOrganization;
    @BindView(R.id.tv_tip_organization)
    TextView tvTipOrganization;
    @BindView(R.id.let_health_licence_num)
    LeftTipEditText letHealthLicenceNum;
    @BindView(R.id.iv_health_licence)
    ImageView ivHealthLicence;
    @BindView(R.id.tv_tip_health_licence)
    TextView tvTipHealthLicence;
    @BindView(R.id.iv_other_info)
    ImageView ivOtherInfo;
    @BindView(R.id.tpp_other_info)
    TweetPicturesPreviewer tppOtherInfo;
    @BindView(R.id.tv_tip_id)
    TextView tvTipId;
    @BindView(R.id.tv_tip_id_back)
    TextView tvTipIdBack;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_other_info)
    LinearLayout llOtherInfo;

    @BindView(R.id.spinner_license_type)
    Spinner spinnerLicenseType;

    @BindView(R.id.tv_tip_licence_type)
    TextView tvTipLicenceType;

    @BindView(R.id.ll_info_merge)
    LinearLayout llInfoMerge;


    /**
     * Image paths from the last upload set that reached onCheckSalesmanCodeSuccess, or the URLs
     * loaded in initWidget. checkInfo compares its fresh list with this one to decide whether an
     * upload is needed.
     */
    private List<String> imagePathsCache;

    /**
     * Image paths sent to the current upload. They become imagePathsCache once the model is posted.
     */
    private List<String> pendingPaths;


    /**
     * Shared model that every view callback reads and writes; it is posted on the bus once the
     * step is complete.
     */
    private NewShopAppInfo mShopAppInfo;


    /**
     * Sets no arguments, so initData will call onBackPressed and initWidget will return early; the
     * overload below is the one that fills the form.
     */
    public static OpenStoreFragmentThree newInstance() {
        OpenStoreFragmentThree fragmentThree = new OpenStoreFragmentThree();

        return fragmentThree;
    }

    public static OpenStoreFragmentThree newInstance(NewShopAppInfo shopAppInfo) {

        OpenStoreFragmentThree openStoreFragmentThree = new OpenStoreFragmentThree();

        Bundle args = new Bundle();
        args.putSerializable("args_store", shopAppInfo);

        openStoreFragmentThree.setArguments(args);

        return openStoreFragmentThree;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_store_three;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A missing bundle or model closes the screen, but execution continues, so the cache is
        // still created and initWidget must guard against a null model.
        Bundle args = getArguments();


        if (args != null) {
            Serializable shopAppInfo = args.getSerializable("args_store");

            if (shopAppInfo != null) {
                mShopAppInfo = (NewShopAppInfo) shopAppInfo;
            } else {
                getActivity().onBackPressed();
            }
        } else {
            getActivity().onBackPressed();
        }
        // Created before initWidget because the prefill code below appends the loaded image URLs
        // to it.
        imagePathsCache = new ArrayList<>();
        initWidget();
    }


    /**
     * 初始化
     */
    private void initWidget() {

        // Guards the case where initData found no model; no views are wired then.
        if (mShopAppInfo == null) {
            return;
        }

        // The attachment previewer holds at most four images, matching the limit upLoadPicSuccess
        // enforces on attachment items.
        tppOtherInfo.setCount(4);
        tppOtherInfo.setShowImage(true);
        tppOtherInfo.setCallback(new TweetPicturesPreviewer.Callback() {
            @Override
            public void doSelected() {
                // Updates the add button first, then registers every previewer path as an
                // attachment; repeats are filtered out in upLoadPicSuccess.
                hideAddOtherInfo();

                String[] paths = tppOtherInfo.getPaths();

                if (paths == null || paths.length <= 0) {
                    return;
                }

                for (int i = 0; i < paths.length; i++) {
                    // Wraps the local path in a FileOnServer whose other two constructor arguments
                    // are empty.
                    FileOnServer fileOnServer = new FileOnServer("", paths[i], "");

                    upLoadPicSuccess(fileOnServer, R.id.iv_other_info);
                }

            }

            @Override
            public void onDeleteClick(String imagePath) {
                // Removes every attachment whose file path equals the deleted image, so duplicates
                // of that path go too, then writes the list back to the model.
                hideAddOtherInfo();

                List<FileOnServer> attentmentItems = mShopAppInfo.getAttentmentItems();

                Iterator<FileOnServer> iterator = attentmentItems.iterator();

                while (iterator.hasNext()) {

                    FileOnServer next = iterator.next();

                    if (imagePath.equals(next.getFilePath())) {
                        iterator.remove();
                    }
                }

                mShopAppInfo.setAttentmentItems(attentmentItems);
            }
        });


        if (!TextUtils.isEmpty(mShopAppInfo.getCompanyName())) {
            letCompanyName.setContent(mShopAppInfo.getCompanyName());
        }

        if (!TextUtils.isEmpty(mShopAppInfo.getCompanyAddress())) {
            letCompanyAddress.setContent(mShopAppInfo.getCompanyAddress());
        }

        if (!TextUtils.isEmpty(mShopAppInfo.getBusinessScope())) {
            letBusinessRange.setContent(mShopAppInfo.getBusinessScope());
        }

        if (!TextUtils.isEmpty(mShopAppInfo.getLegalName())) {
            letLegalPersonName.setContent(mShopAppInfo.getLegalName());
        }

        if (!TextUtils.isEmpty(mShopAppInfo.getLegalIdCardNo())) {
            letLegalPersonId.setContent(mShopAppInfo.getLegalIdCardNo());
        }

        // The ID card photos are shown only when the model has both the stored value and its URL.
        // The URL is cached in the same order checkInfo adds paths: front, back, business, tax,
        // organisation, health, attachments.
        if (!TextUtils.isEmpty(mShopAppInfo.getLegalPersonIdcardPositive()) &&
                !TextUtils.isEmpty(mShopAppInfo.getLegalPersonIdcardPositiveUrl())) {

            imagePathsCache.add(mShopAppInfo.getLegalPersonIdcardPositiveUrl());

            ILFactory.getLoader().loadNet(ivLegalIdFront, mShopAppInfo.getLegalPersonIdcardPositiveUrl(), null);
        }

        if (!TextUtils.isEmpty(mShopAppInfo.getLegalPersonIdcardReverse()) &&
                !TextUtils.isEmpty(mShopAppInfo.getLegalPersonIdcardReverseUrl())) {

            imagePathsCache.add(mShopAppInfo.getLegalPersonIdcardReverseUrl());

            ILFactory.getLoader().loadNet(ivLegalIdBack, mShopAppInfo.getLegalPersonIdcardReverseUrl(), null);
        }


        // Non-empty types other than the two tested map to position 1. An empty type leaves the
        // spinner's default selection.
        if (!TextUtils.isEmpty(mShopAppInfo.getBusinessLicenseType())) {

            if (TextUtils.equals(mShopAppInfo.getBusinessLicenseType(), INST_RGST_CTF_TYPE))
                spinnerLicenseType.setSelection(2);
            else if (TextUtils.equals(mShopAppInfo.getBusinessLicenseType(), NATIONAL_LEGAL_MERGE_TYPE))
                spinnerLicenseType.setSelection(0);
            else spinnerLicenseType.setSelection(1);

        }

        // The listener is attached after the preset selection; each later change writes the
        // matching type constant back to the model.
        spinnerLicenseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    mShopAppInfo.setBusinessLicenseType(NATIONAL_LEGAL_MERGE_TYPE);
                } else if (position == 1) {
                    mShopAppInfo.setBusinessLicenseType(NATIONAL_LEGAL_TYPE);
                } else
                    mShopAppInfo.setBusinessLicenseType(INST_RGST_CTF_TYPE);


                // Position 0 is the merged licence. checkInfo does not require the tax and
                // organisation fields for it, so their section is hidden.
                llInfoMerge.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        if (!TextUtils.isEmpty(mShopAppInfo.getM3BusinessLicense())) {
            letBusinessNum.setContent(mShopAppInfo.getM3BusinessLicense());
        }
        // The business licence picture is shown and cached from its URL alone, unlike the ID card
        // photos, which also need the stored value.
        if (!TextUtils.isEmpty(mShopAppInfo.getBusinessLicensePicUrl())) {

            imagePathsCache.add(mShopAppInfo.getBusinessLicensePicUrl());

            ILFactory.getLoader().loadNet(ivBusiness, mShopAppInfo.getBusinessLicensePicUrl(), null);

        }
        if (!TextUtils.isEmpty(mShopAppInfo.getTaxRegCode())) {
            letTaxNum.setContent(mShopAppInfo.getTaxRegCode());
        }
        if (!TextUtils.isEmpty(mShopAppInfo.getTaxRegCodePicUrl())) {

            imagePathsCache.add(mShopAppInfo.getTaxRegCodePicUrl());

            ILFactory.getLoader().loadNet(ivTax, mShopAppInfo.getTaxRegCodePicUrl(), null);
        }
        if (!TextUtils.isEmpty(mShopAppInfo.getOrgCode())) {
            letOrganizationNum.setContent(mShopAppInfo.getOrgCode());
        }
        if (!TextUtils.isEmpty(mShopAppInfo.getOrgCodePic1Url())) {

            imagePathsCache.add(mShopAppInfo.getOrgCodePic1Url());

            ILFactory.getLoader().loadNet(ivOrganization, mShopAppInfo.getOrgCodePic1Url(), null);
        }


        // The health licence number and picture are filled only as a pair, mirroring checkInfo's
        // rule that both or neither are given.
        if (!TextUtils.isEmpty(mShopAppInfo.getFoodHygieneLicensePicUrl()) &&
                !TextUtils.isEmpty(mShopAppInfo.getFoodHygieneLicense())) {
            letHealthLicenceNum.setContent(mShopAppInfo.getFoodHygieneLicense());

            imagePathsCache.add(mShopAppInfo.getFoodHygieneLicensePicUrl());


            ILFactory.getLoader().loadNet(ivHealthLicence, mShopAppInfo.getFoodHygieneLicensePicUrl(), null);
        }


        // Attachments from the model fill the previewer and the cache, and they hide the add
        // button while at least one exists.
        List<FileOnServer> attentmentItems = mShopAppInfo.getAttentmentItems();

        if (attentmentItems != null && attentmentItems.size() > 0) {
            ivOtherInfo.setVisibility(View.GONE);

            String[] paths = new String[attentmentItems.size()];

            for (int i = 0; i < attentmentItems.size(); i++) {
                paths[i] = attentmentItems.get(i).getFilePath();

                imagePathsCache.add(attentmentItems.get(i).getFilePath());
            }

            tppOtherInfo.set(paths);
        } else {
            ivOtherInfo.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the add attachment button only while the previewer has no images; it is called after
     * each select, delete and upload of an attachment.
     */
    private void hideAddOtherInfo() {
        if (tppOtherInfo.getPaths() == null
                || tppOtherInfo.getPaths().length == 0) {
            ivOtherInfo.setVisibility(View.VISIBLE);
        } else {
            ivOtherInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public OpenStoreThreePresenter newP() {
        return new OpenStoreThreePresenter();
    }

    /**
     * Each photo view opens the single-image picker for its own slot. The attachment view
     * delegates to the previewer, and the button starts validation.
     */
    @OnClick({R.id.btn_next, R.id.iv_legal_id_front, R.id.iv_legal_id_back,
            R.id.iv_business, R.id.iv_tax, R.id.iv_organization,
            R.id.iv_health_licence, R.id.iv_other_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_legal_id_front:
                selectPic(R.id.iv_legal_id_front);
                break;
            case R.id.iv_legal_id_back:
                selectPic(R.id.iv_legal_id_back);
                break;
            case R.id.iv_business:
                selectPic(R.id.iv_business);
                break;
            case R.id.iv_tax:
                selectPic(R.id.iv_tax);
                break;
            case R.id.iv_organization:
                selectPic(R.id.iv_organization);
                break;
            case R.id.iv_health_licence:
                selectPic(R.id.iv_health_licence);
                break;
            case R.id.iv_other_info:
                tppOtherInfo.onLoadMoreClick();
                break;

            case R.id.btn_next:
                checkInfo();
                break;
        }
    }


    /**
     * 下一步
     */
    private void checkInfo() {

        // Fields are checked in screen order. Each text value is saved to the model as soon as it
        // passes, so an early return keeps the values saved before it.
        if (letCompanyName.isEmpty()) {
            ToastUtils.showLongToast("请输入公司名称");
            return;
        }

        mShopAppInfo.setCompanyName(letCompanyName.getContent());

        if (letCompanyAddress.isEmpty()) {
            ToastUtils.showLongToast(letCompanyAddress.getHint());
            return;
        }

        mShopAppInfo.setCompanyAddress(letCompanyAddress.getContent());

        if (letBusinessRange.isEmpty()) {
            ToastUtils.showLongToast(letBusinessRange.getHint());
            return;
        }

        mShopAppInfo.setBusinessScope(letBusinessRange.getContent());

        if (letLegalPersonName.isEmpty()) {
            ToastUtils.showLongToast(letLegalPersonName.getHint());
            return;
        }

        mShopAppInfo.setLegalName(letLegalPersonName.getContent());

        if (letLegalPersonId.isEmpty()) {
            ToastUtils.showLongToast(letLegalPersonId.getHint());
            return;
        }

        mShopAppInfo.setLegalIdCardNo(letLegalPersonId.getContent());

        // Photos are required by checking the URL fields that upLoadPicSuccess fills when a
        // picture is picked or that came with the model.
        if (TextUtils.isEmpty(mShopAppInfo.getLegalPersonIdcardPositiveUrl())) {
            ToastUtils.showLongToast("请选择身份证正面照片");
            return;
        }

        if (TextUtils.isEmpty(mShopAppInfo.getLegalPersonIdcardReverseUrl())) {
            ToastUtils.showLongToast("请选择身份证背面照片");
            return;
        }

        if (letBusinessNum.isEmpty()) {
            ToastUtils.showLongToast(letBusinessNum.getHint());
            return;
        }

        mShopAppInfo.setM3BusinessLicense(letBusinessNum.getContent());

        if (TextUtils.isEmpty(mShopAppInfo.getBusinessLicensePicUrl())) {
            ToastUtils.showLongToast("请选择营业执照照片");
            return;
        }

        // For any type other than the merged licence, the tax and organisation numbers and photos
        // are required. For the merged type, all six related fields are blanked so stale values
        // are not submitted.
        if (!TextUtils.equals(NATIONAL_LEGAL_MERGE_TYPE, mShopAppInfo.getBusinessLicenseType())) {
            if (letTaxNum.isEmpty()) {
                ToastUtils.showLongToast(letTaxNum.getHint());
                return;
            }

            mShopAppInfo.setTaxRegCode(letTaxNum.getContent());

            if (TextUtils.isEmpty(mShopAppInfo.getTaxRegCodePicUrl())) {
                ToastUtils.showLongToast("请选择税务登记证照片");
                return;
            }

            if (letOrganizationNum.isEmpty()) {
                ToastUtils.showLongToast(letOrganizationNum.getHint());
                return;
            }

            mShopAppInfo.setOrgCode(letOrganizationNum.getContent());

            if (TextUtils.isEmpty(mShopAppInfo.getOrgCodePic1Url())) {
                ToastUtils.showLongToast("请选择组织机构代码证照片");
                return;
            }
        } else {
            mShopAppInfo.setTaxRegCode("");
            mShopAppInfo.setTaxRegCodePic("");
            mShopAppInfo.setTaxRegCodePicUrl("");
            mShopAppInfo.setOrgCode("");
            mShopAppInfo.setOrgCodePic1("");
            mShopAppInfo.setOrgCodePic1Url("");
        }


        // The health licence is optional, but its number and picture must come together. Both
        // present saves the number, neither present passes, and exactly one present stops with a
        // prompt.
        if (!letHealthLicenceNum.isEmpty() && !TextUtils.isEmpty(mShopAppInfo.getFoodHygieneLicensePicUrl())) {
            mShopAppInfo.setFoodHygieneLicense(letHealthLicenceNum.getContent());

        } else {
            if (!letHealthLicenceNum.isEmpty() && TextUtils.isEmpty(mShopAppInfo.getFoodHygieneLicensePicUrl())) {
                ToastUtils.showLongToast("请选择卫生许可证照片");
                return;
            }

            if (letHealthLicenceNum.isEmpty() && !TextUtils.isEmpty(mShopAppInfo.getFoodHygieneLicensePicUrl())) {
                ToastUtils.showLongToast("请输入卫生许可证编号");
                return;
            }
        }


        // The list is built in a fixed order: ID front, ID back, business licence, then tax and
        // organisation when not merged, then health licence, then attachments. The id setters
        // below read positions in this order.
        List<String> paths = new ArrayList<>();

        String legalPersonIdcardPositiveUrl = mShopAppInfo.getLegalPersonIdcardPositiveUrl();

        String legalPersonIdcardReverseUrl = mShopAppInfo.getLegalPersonIdcardReverseUrl();

        String businessLicensePicUrl = mShopAppInfo.getBusinessLicensePicUrl();

        String taxRegCodePicUrl = mShopAppInfo.getTaxRegCodePicUrl();

        String orgCodePic1Url = mShopAppInfo.getOrgCodePic1Url();

        String foodHygieneLicensePicUrl = mShopAppInfo.getFoodHygieneLicensePicUrl();

        if (!TextUtils.isEmpty(legalPersonIdcardPositiveUrl))
            paths.add(legalPersonIdcardPositiveUrl);
        if (!TextUtils.isEmpty(legalPersonIdcardReverseUrl))
            paths.add(legalPersonIdcardReverseUrl);
        if (!TextUtils.isEmpty(businessLicensePicUrl))
            paths.add(businessLicensePicUrl);

        // isLegalMerge is true for every type except NATIONAL_LEGAL_MERGE, so this adds the tax
        // and organisation photos only for the non-merged types validated above.
        if (isLegalMerge()) {
            if (!TextUtils.isEmpty(taxRegCodePicUrl))
                paths.add(taxRegCodePicUrl);
            if (!TextUtils.isEmpty(orgCodePic1Url))
                paths.add(orgCodePic1Url);
        }
        if (!TextUtils.isEmpty(foodHygieneLicensePicUrl)) {
            paths.add(foodHygieneLicensePicUrl);
        }
        if (isHaveOther()) {
            List<FileOnServer> attentmentItems = mShopAppInfo.getAttentmentItems();

            if (attentmentItems != null && attentmentItems.size() > 0) {

                for (FileOnServer item : attentmentItems) {
                    paths.add(item.getFilePath());
                }
            }

        }


        // If the paths equal the last uploaded set, the model is posted directly without uploading
        // again. Otherwise the upload starts, and the cache is replaced once the model is posted.
        if (StringUtils.equalsList(paths, imagePathsCache)) {
            // Nothing is uploaded on this branch, so there is no new set to promote into the
            // cache.
            pendingPaths = null;
            onCheckSalesmanCodeSuccess();
        } else {
            // The cache is not replaced here. If the upload never reaches
            // onCheckSalesmanCodeSuccess, the old cache stays, and the next tap uploads again.
            pendingPaths = new ArrayList<>(paths);

            // The second argument passed with the path array is 0.
            getP().upLoadPic(CollectionUtil.toArray(paths, String.class), 0);
        }
    }

    /**
     * Opens the picker with camera enabled and a single selection. The chosen path is routed to
     * the slot named by ivId as if it had been uploaded.
     */
    private void selectPic(final int ivId) {
        SelectImageActivity.show(getContext(),
                new SelectOptions.Builder().setHasCam(true).setSelectCount(1).setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] paths) {

                        // Only the first path is read, which matches the selection count of one.
                        FileOnServer fileOnServer = new FileOnServer("", paths[0], "");

                        upLoadPicSuccess(fileOnServer, ivId);
                    }
                }).build());
    }

    @Override
    public void upLoadPicSuccess(FileOnServer fileOnServer, int viewId) {

        // For each photo slot, the path is stored in the model's URL field that checkInfo
        // validates and collects, and it is shown in that slot's view.
        switch (viewId) {
            case R.id.iv_legal_id_front:
                mShopAppInfo.setLegalPersonIdcardPositiveUrl(fileOnServer.getFilePath());

                ILFactory.getLoader().loadNet(ivLegalIdFront, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());

                break;
            case R.id.iv_legal_id_back:
                mShopAppInfo.setLegalPersonIdcardReverseUrl(fileOnServer.getFilePath());

                ILFactory.getLoader().loadNet(ivLegalIdBack, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());
                break;
            case R.id.iv_business:
                mShopAppInfo.setBusinessLicensePicUrl(fileOnServer.getFilePath());

                ILFactory.getLoader().loadNet(ivBusiness, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());

                break;
            case R.id.iv_tax:
                mShopAppInfo.setTaxRegCodePicUrl(fileOnServer.getFilePath());

                ILFactory.getLoader().loadNet(ivTax, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());
                break;
            case R.id.iv_organization:
                mShopAppInfo.setOrgCodePic1Url(fileOnServer.getFilePath());

                ILFactory.getLoader().loadNet(ivOrganization, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());

                break;
            case R.id.iv_health_licence:
                mShopAppInfo.setFoodHygieneLicensePicUrl(fileOnServer.getFilePath());

                ILFactory.getLoader().loadNet(ivHealthLicence, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());

                break;
            case R.id.iv_other_info:

                // A null list is replaced with a new one so the first attachment can be added.
                List<FileOnServer> attentmentItems = mShopAppInfo.getAttentmentItems();

                if (attentmentItems == null) {
                    attentmentItems = new ArrayList<>();
                }

                // Adds only while fewer than four items exist and the path is not already present.
                // For example, a fifth image is dropped, and a repeated path returns without
                // rewriting the list.
                if (attentmentItems.size() < 4) {

                    for (FileOnServer item : attentmentItems) {
                        if (item.getFilePath().equals(fileOnServer.getFilePath())) {
                            return;
                        }
                    }


                    attentmentItems.add(fileOnServer);
                }

                mShopAppInfo.setAttentmentItems(attentmentItems);

                break;
        }
    }

    @Override
    public void upLoadPicDone(int viewId) {
        // Only the attachment slot needs follow-up; the add button's visibility is refreshed from
        // the previewer's current paths.
        if (viewId == R.id.iv_other_info) {

            List<FileOnServer> attentmentItems = mShopAppInfo.getAttentmentItems();

            if (attentmentItems != null && attentmentItems.size() > 0) {

                String[] paths = new String[attentmentItems.size()];

                for (int i = 0; i < attentmentItems.size(); i++) {
                    paths[i] = attentmentItems.get(i).getFilePath();
                }
            }

            hideAddOtherInfo();
        }
    }


    @Override
    public void onCheckSalesmanCodeSuccess() {
        // Promotes the just-uploaded path set into the cache so that pressing next again with no
        // changes skips the upload; it is null when no upload was made.
        if (pendingPaths != null) {
            imagePathsCache.clear();
            imagePathsCache.addAll(pendingPaths);
            pendingPaths = null;
        }

        // The step tag is set before posting so subscribers can tell which step produced the
        // model.
        mShopAppInfo.setTag(TAG_THREE);
        BusProvider.getBus().post(mShopAppInfo);
    }


    @Override
    public void setPersonIdCardAndBusinessLicenseAndFoodId(List<FileOnServer> fileOnServers) {
        // Reads indices 0 to 2 as ID front, ID back and business licence, the first three entries
        // checkInfo always puts in the upload list; the list must hold at least three items.
        mShopAppInfo.setLegalPersonIdcardPositive(fileOnServers.get(0).getFileId());
        mShopAppInfo.setLegalPersonIdcardReverse(fileOnServers.get(1).getFileId());
        mShopAppInfo.setBusinessLicensePic(fileOnServers.get(2).getFileId());


    }

    @Override
    public void setTaxRegCodeAndOrgCodeId(List<FileOnServer> fileOnServers) {

        // Reads index 0 as the tax certificate and index 1 as the organisation certificate, the
        // order in which checkInfo adds them.
        mShopAppInfo.setTaxRegCodePic(fileOnServers.get(0).getFileId());
        mShopAppInfo.setOrgCodePic1(fileOnServers.get(1).getFileId());

    }

    @Override
    public void setOtherId(List<FileOnServer> fileOnServers) {
        // Joins the ids with a comma after each one, so ids a and b give "a,b," and an empty list
        // gives an empty string.
        StringBuilder otherIds = new StringBuilder();

        int size = fileOnServers.size();

        for (int i = 0; i < size; i++) {
            FileOnServer fileOnServer = fileOnServers.get(i);
            otherIds.append(fileOnServer.getFileId());

            otherIds.append(",");
        }

        mShopAppInfo.setAttentmentIds(otherIds.toString());
    }

    @Override
    public void setFoodHygieneLicensePicId(FileOnServer fileOnServer) {
        mShopAppInfo.setFoodHygieneLicensePic(fileOnServer.getFileId());
    }

    @Override
    public boolean isLegalMerge() {
        return !TextUtils.equals(NATIONAL_LEGAL_MERGE_TYPE, mShopAppInfo.getBusinessLicenseType());
    }

    @Override
    public boolean isHaveOther() {
        List<FileOnServer> attentmentItems = mShopAppInfo.getAttentmentItems();
        return (attentmentItems != null && attentmentItems.size() > 0);
    }

    @Override
    public boolean isHaveFoodImg() {
        return !TextUtils.isEmpty(mShopAppInfo.getFoodHygieneLicensePicUrl());
    }
}
