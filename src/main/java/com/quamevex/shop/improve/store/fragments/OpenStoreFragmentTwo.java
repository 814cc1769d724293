/*
 * Runs the second step of a store-opening application, which collects settlement bank details and
 * the identity, licence and bank card pictures into one NewShopAppInfo object that arrives through
 * the fragment arguments. initData unpacks that object, and initWidget fills the form from it.
 * Picker callbacks, the branch screen result and picture selections then write straight back into
 * the same object. Pictures are first stored only by local path through upLoadPicSuccess. When the
 * user taps next, checkInfo validates the form according to the account type and compares the
 * current picture paths with imagePathsCache. If they are unchanged, it finishes at once through
 * onCheckSalesmanCodeSuccess, which tags the object and posts it on the event bus; otherwise it
 * passes the paths to the presenter's upLoadPic, and the setOpeningBankId, setAccountIdCardId and
 * setBankCardId callbacks store the returned file ids.
 */
package com.quamevex.shop.improve.store.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.ChooseBankActivity;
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
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;
import com.quamevex.shop.improve.store.presenter.OpenStoreTwoPresenter;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;
import com.quamevex.shop.improve.widget.LeftTipEditText;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.oschina.common.utils.CollectionUtil;

/**
 * 银行信息Fragment
 */

public class OpenStoreFragmentTwo extends MvpBaseFragment<OpenStoreTwoPresenter> implements IOpenStoreContract.IOpenStoreTwoView {
    public static final String TAG_TITLE = "开店申请-银行信息";
    /**
     * onCheckSalesmanCodeSuccess writes this value into mShopAppInfo as its tag just before
     * posting the object on the bus.
     */
    public static final int TAG_TWO = 2;
    /**
     * onActivityResult matches this code to read the branch chosen in ChooseBankActivity.
     */
    public static final int REQUEST_CODE_CHOOSE_BANK = 1;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.let_bank_channel)
    LeftTipEditText letBankChannel;
    @BindView(R.id.let_bank_clear)
    LeftTipEditText letBankClear;
    @BindView(R.id.let_name_in_bank)
    LeftTipEditText letNameInBank;
    @BindView(R.id.let_bank_card_num)
    LeftTipEditText letBankCardNum;
    @BindView(R.id.let_account_type)
    LeftTipEditText letAccountType;
    @BindView(R.id.let_bank_point)
    LeftTipEditText letBankPoint;
    @BindView(R.id.iv_household_id_front)
    ImageView ivHouseholdIdFront;
    @BindView(R.id.tv_tip_id)
    TextView tvTipId;
    @BindView(R.id.iv_household_id_back)
    ImageView ivHouseholdIdBack;
    @BindView(R.id.tv_tip_id_back)
    TextView tvTipIdBack;
    @BindView(R.id.let_household_id_num)
    LeftTipEditText letHouseholdIdNum;
    @BindView(R.id.iv_licence)
    ImageView ivLicence;
    @BindView(R.id.ll_tip_licence)
    LinearLayout llTipLicence;
    @BindView(R.id.rl_licence)
    RelativeLayout rlLicence;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    /**
     * Holds the bank card pictures, limited to two by setCount in initWidget.
     */
    @BindView(R.id.tpp_clear_bank_card)
    TweetPicturesPreviewer tppClearBankCard;
    /**
     * The add button for bank card pictures. hideClearAdd shows it only while the previewer holds
     * no paths.
     */
    @BindView(R.id.iv_clear_add)
    ImageView ivClearAdd;
    @BindView(R.id.ll_bank_card_img)
    LinearLayout llBankCardImg;
    /**
     * The application object shared by the whole flow; every selection and validated field is
     * written into it in place. It stays null if the arguments carry no data, and initWidget is
     * then skipped.
     */
    private NewShopAppInfo mShopAppInfo;
    /**
     * Paths shown when the page opened, then the paths last uploaded successfully; checkInfo compares
     * against it to skip re-uploading unchanged pictures.
     */
    private List<String> imagePathsCache;
    /**
     * Paths sent for upload, moved into imagePathsCache once the data is posted.
     */
    private List<String> pendingImagePaths;
    /**
     * 创建实例，无数据DATA
     */
    public static OpenStoreFragmentTwo newInstance() {
        // With no arguments, initData finds no bundle and calls onBackPressed.
        return new OpenStoreFragmentTwo();
    }

    public static OpenStoreFragmentTwo newInstance(final NewShopAppInfo entity) {
        OpenStoreFragmentTwo fragment = new OpenStoreFragmentTwo();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads.
        bundle.putSerializable("args_store", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing bundle or missing data triggers a back press, but the method keeps running and
        // stops at the null check below.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable data = bundle.getSerializable("args_store");
            if (data != null)
                mShopAppInfo = (NewShopAppInfo) data;
            else
                getActivity().onBackPressed();
        } else
            getActivity().onBackPressed();
        // The cache is created before the null check, so checkInfo and onCheckSalesmanCodeSuccess
        // always find a list.
        imagePathsCache=new ArrayList<>();
        if (mShopAppInfo == null) return;
        initWidget();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    private void initWidget() {
        // The settlement channel is overwritten with fixed values each time the page is built, so
        // the check at the top of the fill-in block always passes and letBankChannel always shows
        // this name.
        mShopAppInfo.setSettlements("citic");
        mShopAppInfo.setBankNameForSettlements("中信银行");
        // These four fields get their values from pickers, the branch screen or fixed values
        // rather than from typing.
        letBankChannel.disableInput();
        letBankClear.disableInput();
        letAccountType.disableInput();
        letBankPoint.disableInput();

        // Two matches the cap in upLoadPicSuccess and the exact-two check in checkInfo.
        tppClearBankCard.setCount(2);
        tppClearBankCard.setShowImage(true);
        tppClearBankCard.setCallback(new TweetPicturesPreviewer.Callback() {
            @Override
            public void doSelected() {
                // Every current previewer path is sent again into upLoadPicSuccess. Paths already
                // in the list are dropped there by the duplicate check, so only new selections are
                // added.
                hideClearAdd();
                String[] selectPath = tppClearBankCard.getPaths();
                for (String s :
                        selectPath) {
                    TLog.log("reShow","selectPath"+s);
                }
                if (selectPath != null && selectPath.length > 0) {
                    for (int i=0;i<selectPath.length;i++) {
                        // The id and the third field are empty because only the local path is
                        // known until the picture is uploaded.
                        upLoadPicSuccess(new FileOnServer("", selectPath[i], ""), R.id.iv_clear_add);
                    }
                }
            }

            @Override
            public void onDeleteClick(String localPath) {
                // Removes every stored bank card entry whose path equals the deleted local path,
                // so later checks and uploads no longer count that picture.
                hideClearAdd();
                //删除上传成功的图片
                List<FileOnServer> imgs = mShopAppInfo.getSettleBankCardImages();
                for (FileOnServer s :
                        imgs) {
                    TLog.log("reShow", "imgs1" + s.getFilePath());
                }
                TLog.log("reShow", "localPath" + localPath);
                // An explicit Iterator is needed, because removing items from a list inside a
                // for-each loop throws ConcurrentModificationException.
                Iterator<FileOnServer> it = imgs.iterator();
                while (it.hasNext()){
                    FileOnServer img = it.next();
                    if (localPath.equals(img.getFilePath())) {
                        it.remove();
                    }
                }

                for (FileOnServer s :
                        imgs) {
                    TLog.log("reShow", "imgs2" + s.getFilePath());
                }
                mShopAppInfo.setSettleBankCardImages(imgs);

            }
        });


        if (mShopAppInfo != null) {
            if (!TextUtils.isEmpty(mShopAppInfo.getSettlements()) && !TextUtils.isEmpty(mShopAppInfo.getBankNameForSettlements()))
                letBankChannel.setContent(mShopAppInfo.getBankNameForSettlements());
            // A bank type of "0" shows the first label; any other non-empty value shows the
            // second.
            if (!TextUtils.isEmpty(mShopAppInfo.getBankType()))
                letBankClear.setContent(TextUtils.equals(mShopAppInfo.getBankType(), "0") ? "非中信" : "中信");
            if (!TextUtils.isEmpty(mShopAppInfo.getAccountName()))
                letNameInBank.setContent(mShopAppInfo.getAccountName());
            if (!TextUtils.isEmpty(mShopAppInfo.getCardNumber()))
                letBankCardNum.setContent(mShopAppInfo.getCardNumber());
            // An account type of "0" means a private account, which shows the personal section and
            // hides the licence. Any other value shows the reverse.
            if (!TextUtils.isEmpty(mShopAppInfo.getAccountProp())) {
                if (TextUtils.equals(mShopAppInfo.getAccountProp(), "0")) {
                    letAccountType.setContent("对私");
                    rlLicence.setVisibility(View.GONE);
                    llPersonalInfo.setVisibility(View.VISIBLE);
                } else {
                    letAccountType.setContent("对公");
                    llPersonalInfo.setVisibility(View.GONE);
                    rlLicence.setVisibility(View.VISIBLE);
                }
            }
            // Merchant type "2" forces a public account: the account type becomes "1" even if a
            // private one was stored, and the picker in onViewClicked then offers only "1". A
            // missing merchant type only shows a toast, and the page stays open.
            if(!TextUtils.isEmpty(mShopAppInfo.getMerchantTypeId())){
                if(TextUtils.equals(mShopAppInfo.getMerchantTypeId(), "2")){
                    llPersonalInfo.setVisibility(View.GONE);
                    rlLicence.setVisibility(View.VISIBLE);
                    letAccountType.setEnabled(false);
                    letAccountType.setContent("对公");
                    mShopAppInfo.setAccountProp("1");
                }
            }else {
                ToastUtils.showLongToast("请返回上一页选择店铺类型");
            }
            // The branch is shown only when both its name and its number are present;
            // onActivityResult sets both of them together.
            if (!TextUtils.isEmpty(mShopAppInfo.getBankBranch()) && !TextUtils.isEmpty(mShopAppInfo.getBankBranchNo()))
                letBankPoint.setContent(mShopAppInfo.getBankBranch());
            if (!TextUtils.isEmpty(mShopAppInfo.getBankIdCardNo()))
                letHouseholdIdNum.setContent(mShopAppInfo.getBankIdCardNo());
            // Each existing picture URL is loaded into its view and also added to imagePathsCache,
            // so an unchanged form can match in checkInfo and skip uploading again.
            if (!TextUtils.isEmpty(mShopAppInfo.getSettleAccountIdCardFrontImageUrl())) {
                imagePathsCache.add(mShopAppInfo.getSettleAccountIdCardFrontImageUrl());
                ILFactory.getLoader().loadNet(ivHouseholdIdFront, mShopAppInfo.getSettleAccountIdCardFrontImageUrl(), null);
            }
            if (!TextUtils.isEmpty(mShopAppInfo.getSettleAccountIdCardBehindImageUrl())) {
                imagePathsCache.add(mShopAppInfo.getSettleAccountIdCardBehindImageUrl());
                ILFactory.getLoader().loadNet(ivHouseholdIdBack, mShopAppInfo.getSettleAccountIdCardBehindImageUrl(), null);
            }
            if (!TextUtils.isEmpty(mShopAppInfo.getAccountOpeningBankUrl())) {
                imagePathsCache.add(mShopAppInfo.getAccountOpeningBankUrl());
                ILFactory.getLoader().loadNet(ivLicence, mShopAppInfo.getAccountOpeningBankUrl(), null);
            }
            List<FileOnServer> bankCardImages = mShopAppInfo.getSettleBankCardImages();
            if(bankCardImages!=null&&bankCardImages.size()>0){
                ivClearAdd.setVisibility(View.GONE);
                // The same paths feed both the previewer and the cache.
                String[] path=new String[bankCardImages.size()];
                for (int i=0;i<bankCardImages.size();i++) {
                    path[i]=bankCardImages.get(i).getFilePath();
                    imagePathsCache.add(bankCardImages.get(i).getFilePath());
                }
                tppClearBankCard.set(path);
            }else {
                ivClearAdd.setVisibility(View.VISIBLE);
            }

        }
    }
    /**
     * Keeps the add button in step with the previewer: visible when it holds no paths, hidden when
     * it holds one or more.
     */
    private void hideClearAdd(){
        if(tppClearBankCard.getPaths()==null||tppClearBankCard.getPaths().length==0){
            ivClearAdd.setVisibility(View.VISIBLE);
        }else {
            ivClearAdd.setVisibility(View.GONE);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_store_two;
    }

    @Override
    public OpenStoreTwoPresenter newP() {
        return new OpenStoreTwoPresenter();
    }

    @Override
    public void onCheckSalesmanCodeSuccess() {
        TLog.log("onCheckSalesmanCodeSuccess two");
        if (pendingImagePaths != null) {
            imagePathsCache.clear();
            imagePathsCache.addAll(pendingImagePaths);
            pendingImagePaths = null;
        }
        mShopAppInfo.setTag(TAG_TWO);
        BusProvider.getBus().post(mShopAppInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and only a successful result is expected to carry data.
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_BANK:
                // The name is stored as the branch and the code as the branch number. initWidget
                // needs both of them to show the branch again.
                String bankName = data.getStringExtra("result_bank_name");
                String bankCode = data.getStringExtra("result_bank_code");
                mShopAppInfo.setBankBranch(bankName);
                mShopAppInfo.setBankBranchNo(bankCode);
                letBankPoint.setContent(bankName);
                break;

            default:
                break;
        }
    }

    @OnClick({R.id.btn_next, R.id.let_bank_channel, R.id.let_bank_clear, R.id.let_account_type, R.id.let_bank_point,
            R.id.iv_household_id_front, R.id.iv_household_id_back, R.id.iv_licence, R.id.iv_clear_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_next:
                checkInfo();
                break;
            case R.id.let_bank_clear:
                // The chosen value comes back through selectClearTypeDone.
                getP().selectClearType();
                break;
            case R.id.let_account_type:
                // The options list is rebuilt on each click. "1" (public) is always offered, and
                // "0" (private) is added only when the merchant type is not "2". For example,
                // merchant type "2" gives a single-item list.
                ArrayList<OptionsPickerViewItem> accountTypes = new ArrayList<>();
                accountTypes.add(new OptionsPickerViewItem("1", "对公"));
                if (!TextUtils.equals(mShopAppInfo.getMerchantTypeId(), "2")) {
                    accountTypes.add(new OptionsPickerViewItem("0", "对私"));
                }
                getP().selectAccountType(accountTypes);
                break;
            case R.id.let_bank_point:
                 // The chosen branch is handled in onActivityResult under
                 // REQUEST_CODE_CHOOSE_BANK.
                 intent = new Intent(getContext(), ChooseBankActivity.class);
                startActivityForResult(intent, REQUEST_CODE_CHOOSE_BANK);
                break;
            case R.id.iv_household_id_front:
                selectPic(R.id.iv_household_id_front);
                break;
            case R.id.iv_household_id_back:
                selectPic(R.id.iv_household_id_back);
                break;
            case R.id.iv_licence:
                selectPic(R.id.iv_licence);
                break;
            case R.id.iv_clear_add:
                // Passes the tap to the previewer's own add action. Its doSelected callback then
                // records the chosen paths.
                tppClearBankCard.onLoadMoreClick();
                break;
        }
    }

    @Override
    public void selectBankChannelDone(String notes, String bankName) {
        // The notes value is stored as the settlement code, and the bank name is both stored and
        // shown.
        mShopAppInfo.setSettlements(notes);
        mShopAppInfo.setBankNameForSettlements(bankName);
        letBankChannel.setContent(bankName);
    }

    @Override
    public void selectClearTypeDone(String typeId, String typeName) {
        mShopAppInfo.setBankType(typeId);
        letBankClear.setContent(typeName);
    }

    @Override
    public void selectAccountTypeDone(String typeId, String typeName) {
        // Type "1" shows the licence section and hides the personal one; any other id does the
        // opposite, matching what initWidget does on restore.
        mShopAppInfo.setAccountProp(typeId);
        letAccountType.setContent(typeName);
        if (TextUtils.equals(typeId, "1")) {
            //对公
            llPersonalInfo.setVisibility(View.GONE);
            rlLicence.setVisibility(View.VISIBLE);
        } else {
            llPersonalInfo.setVisibility(View.VISIBLE);
            rlLicence.setVisibility(View.GONE);
        }
    }

    @Override
    public void upLoadPicSuccess(FileOnServer image, int ivId) {
        switch (ivId) {
            case R.id.iv_household_id_front:
                mShopAppInfo.setSettleAccountIdCardFrontImageUrl(image.getFilePath());
                ILFactory.getLoader().loadNet(ivHouseholdIdFront, image.getFilePath(), ILoader.Options.defaultOptions());
                break;
            case R.id.iv_household_id_back:
                mShopAppInfo.setSettleAccountIdCardBehindImageUrl(image.getFilePath());
                ILFactory.getLoader().loadNet(ivHouseholdIdBack, image.getFilePath(), ILoader.Options.defaultOptions());
                break;
            case R.id.iv_licence:
                mShopAppInfo.setAccountOpeningBankUrl(image.getFilePath());
                ILFactory.getLoader().loadNet(ivLicence, image.getFilePath(), ILoader.Options.defaultOptions());
                break;
            case R.id.iv_clear_add:
                //添加进list，不更新UI
                List<FileOnServer> imgs = mShopAppInfo.getSettleBankCardImages();
                // The getter may return null; the new list is attached to the info at the end of
                // this case.
                if(imgs==null){
                    imgs=new ArrayList<>();
                }
                // The list is capped at two. For example, with A and B stored, adding C leaves the
                // list unchanged. A duplicate path returns early, which also skips the setter
                // below.
                if(imgs.size()<2){
                    //判断是否已经添加过了
                    for (FileOnServer img :
                            imgs) {
                        if(img.getFilePath().equals(image.getFilePath())){
                            return;
                        }
                    }
                    imgs.add(image);
                }
                mShopAppInfo.setSettleBankCardImages(imgs);
                break;

        }
    }


    @Override
    public void upLoadPicDone(int ivId) {
        switch (ivId) {
            case R.id.iv_clear_add:
                List<FileOnServer> imgs = mShopAppInfo.getSettleBankCardImages();
                if (imgs != null && imgs.size() > 0) {
                    String[] path = new String[imgs.size()];
                    for (int i=0;i<imgs.size();i++) {
                        path[i]=imgs.get(i).getFilePath();
                    }
                }
                // Refreshes the add button after bank card pictures are handled.
                hideClearAdd();
                break;
        }


    }
    @Override
    public boolean isMoreUpImage() {
        return TextUtils.equals(mShopAppInfo.getAccountProp(), "0");
    }

    @Override
    public void setOpeningBankId(List<FileOnServer> result0) {
        // The first result's file id becomes the licence id.
        mShopAppInfo.setAccountOpeningBank(result0.get(0).getFileId());
    }

    @Override
    public void setAccountIdCardId(List<FileOnServer> result1) {
        // Expects at least two results, in the same order checkInfo adds them: ID front, then ID
        // back.
        mShopAppInfo.setSettleAccountIdCardFrontImage(result1.get(0).getFileId());
        mShopAppInfo.setSettleAccountIdCardBehindImage(result1.get(1).getFileId());
    }

    @Override
    public void setBankCardId(List<FileOnServer> result2) {
        // Ids are joined with a trailing comma; for example, ids a and b become "a,b,".
        StringBuilder ids = new StringBuilder();
        int size = result2.size();
        for (int i = 0; i < size; i++) {
            ids.append(result2.get(i).getFileId());
            ids.append(",");
        }
        mShopAppInfo.setSettleBankCardImageIds(ids.toString());
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, showing its hint or a fixed
     * message. The name and card number are copied into the info only after they pass.
     */
    private void checkInfo() {

        if (letBankChannel.isEmpty()) {
            ToastUtils.showLongToast(letBankChannel.getHint());
            return;
        }
        if (letBankClear.isEmpty()) {
            ToastUtils.showLongToast(letBankClear.getHint());
            return;
        }
        if (letNameInBank.isEmpty()) {
            ToastUtils.showLongToast(letNameInBank.getHint());
            return;
        } else {
            mShopAppInfo.setAccountName(letNameInBank.getContent());
        }
        if (letBankCardNum.isEmpty()) {
            ToastUtils.showLongToast(letBankCardNum.getHint());
            return;
        } else {
            mShopAppInfo.setCardNumber(letBankCardNum.getContent());
        }
        if (TextUtils.isEmpty(mShopAppInfo.getAccountProp())) {
            ToastUtils.showLongToast("请选择账号类型");
            return;
        }
        if(letBankPoint.isEmpty()){
            ToastUtils.showLongToast(letBankPoint.getHint());
            return;
        }
        // A private account needs the ID number, both ID pictures and two bank card pictures. Any
        // other account type needs only the licence picture.
        if (TextUtils.equals(mShopAppInfo.getAccountProp(), "0")) {
            if (letHouseholdIdNum.isEmpty()) {
                ToastUtils.showLongToast(letHouseholdIdNum.getHint());
                return;
            } else {
                mShopAppInfo.setBankIdCardNo(letHouseholdIdNum.getContent());
            }
            if (TextUtils.isEmpty(mShopAppInfo.getSettleAccountIdCardFrontImageUrl())) {
                ToastUtils.showLongToast("请选择身份证正面照片");
                return;
            }

            if (TextUtils.isEmpty(mShopAppInfo.getSettleAccountIdCardBehindImageUrl())) {
                ToastUtils.showLongToast("请选择身份证背面照片");
                return;
            }
            List<FileOnServer> settleBankCardImages = mShopAppInfo.getSettleBankCardImages();
            if (settleBankCardImages == null || settleBankCardImages.size() < 2) {
                ToastUtils.showLongToast("请选择清算银行卡正反面照片");
                return;
            }
        } else {
            if (TextUtils.isEmpty(mShopAppInfo.getAccountOpeningBankUrl())) {
                ToastUtils.showLongToast("请选择许可证照片");
                return;
            }
        }

        // Builds the upload list in a fixed order: for a private account, ID front, ID back and
        // then the bank cards; otherwise only the licence. The validation above already guarantees
        // exactly two bank cards for a private account.
        List<String> imagePaths = new ArrayList<>();
        String settleAccountIdCardFrontImageUrl = mShopAppInfo.getSettleAccountIdCardFrontImageUrl();
        String settleAccountIdCardBehindImageUrl = mShopAppInfo.getSettleAccountIdCardBehindImageUrl();
        String accountOpeningBankUrl = mShopAppInfo.getAccountOpeningBankUrl();
        if (TextUtils.equals(mShopAppInfo.getAccountProp(), "0")) {
            if (!TextUtils.isEmpty(settleAccountIdCardFrontImageUrl))
                imagePaths.add(settleAccountIdCardFrontImageUrl);
            if (!TextUtils.isEmpty(settleAccountIdCardBehindImageUrl))
                imagePaths.add(settleAccountIdCardBehindImageUrl);

            List<FileOnServer> imgs = mShopAppInfo.getSettleBankCardImages();
            if (imgs != null && imgs.size() == 2){
                for (FileOnServer img :
                        imgs) {
                    imagePaths.add(img.getFilePath());
                }
            }
        } else {
            if (!TextUtils.isEmpty(accountOpeningBankUrl))
                imagePaths.add(accountOpeningBankUrl);
        }
        for (String s :
                imagePaths) {
            TLog.log("imagePaths:"+s);
        }
        for (String s :
                imagePathsCache) {
            TLog.log("imagePathsCache:"+s);
        }
        // If the paths are unchanged, the step finishes without uploading. If they differ, the
        // whole list is uploaded, not just the changed pictures, and it is kept as pending until
        // onCheckSalesmanCodeSuccess runs.
        if (StringUtils.equalsList(imagePaths, imagePathsCache)) {
            pendingImagePaths = null;
            onCheckSalesmanCodeSuccess();
        } else {
            //缓存地址改变
            pendingImagePaths = imagePaths;
            getP().upLoadPic(CollectionUtil.toArray(imagePaths, String.class), 0);
        }

    }

    /**
     * Opens the picture chooser with the camera allowed and a single selection. The one chosen
     * path is recorded for the given view through upLoadPicSuccess; no upload happens at this
     * point.
     */
    private void selectPic(final int ivId) {

        SelectImageActivity.show(getContext(), new SelectOptions.Builder().setHasCam(true).setSelectCount(1)
                .setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] images) {
                        upLoadPicSuccess(new FileOnServer("", images[0], ""), ivId);
                    }
                })
                .build());
    }
}
