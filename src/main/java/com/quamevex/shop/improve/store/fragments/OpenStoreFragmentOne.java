/*
 * Collects the first step of a store-opening application, the contact and basic store details,
 * into one NewShopAppInfo. That object is either new or taken from the fragment arguments.
 * initData loads the object and initWidget copies it into the views. Taps then open pickers
 * through the presenter or start other activities, and the presenter callbacks and activity
 * results write their choices back into both the object and the views. The next button runs
 * checkInfo, which validates the fields in order and asks the presenter to check the salesman
 * code. On success, onCheckSalesmanCodeSuccess records the current picture URLs and posts the
 * object on the event bus, tagged TAG_ONE.
 */
package com.quamevex.shop.improve.store.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.api.imageloader.ILFactory;
import com.quamevex.shop.api.imageloader.ILoader;
import com.quamevex.shop.improve.MerchantType;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.base.mvp.MvpBaseFragment;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.bean.FileOnServerList;
import com.quamevex.shop.improve.customerservice.utils.RegexUtils;
import com.quamevex.shop.improve.event.BusProvider;
import com.quamevex.shop.improve.media.SelectImageActivity;
import com.quamevex.shop.improve.media.config.SelectOptions;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;
import com.quamevex.shop.improve.store.presenter.OpenStoreOnePresenter;
import com.quamevex.shop.improve.widget.LeftTipEditText;
import com.quamevex.shop.mao.activity.above.map.MapActivity;
import com.quamevex.shop.mao.activity.shop.store.type.StoreTypeActivity;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import java.io.Serializable;

public class OpenStoreFragmentOne extends MvpBaseFragment<OpenStoreOnePresenter> implements IOpenStoreContract.IOpenStoreOneView {

    public static final String TAG_TITLE = "开店申请-基本信息";
    /**
     * Set as the tag of mShopAppInfo just before it is posted on the bus, marking the posted
     * object as coming from this step.
     */
    public static final int TAG_ONE = 1;

    /**
     * The two request codes must differ, because onActivityResult tells the category result from
     * the map result only by this value.
     */
    public static final int REQUEST_CODE_STORE_TYPE = 1;
    public static final int REQUEST_CODE_LOCATION_ = 2;

    @BindView(R.id.let_contact_name)
    LeftTipEditText letContactName;
    @BindView(R.id.let_contact_type)
    LeftTipEditText letContactType;
    @BindView(R.id.let_contact_id_num)
    LeftTipEditText letContactIdNum;
    @BindView(R.id.let_contact_phone_num)
    LeftTipEditText letContactPhoneNum;
    @BindView(R.id.let_contact_email)
    LeftTipEditText letContactEmail;
    @BindView(R.id.let_store_name)
    LeftTipEditText letStoreName;
    @BindView(R.id.let_store_nickname)
    LeftTipEditText letStoreNickname;
    @BindView(R.id.let_store_type)
    LeftTipEditText letStoreType;
    @BindView(R.id.let_store_categories)
    LeftTipEditText letStoreCategories;
    @BindView(R.id.let_store_district)
    LeftTipEditText letStoreDistrict;
    @BindView(R.id.let_store_address)
    LeftTipEditText letStoreAddress;
    @BindView(R.id.let_salesman_code)
    LeftTipEditText letSalesmanCode;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.store_head_image)
    ImageView ivStoreHeadImage;
    @BindView(R.id.iv_store_door)
    ImageView ivStoreDoor;
    @BindView(R.id.tv_door_img_tip)
    TextView tvDoorImgTip;
    @BindView(R.id.ll_store_logo)
    LinearLayout llStoreLogo;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * The single application object that every callback and checkInfo read and write; initData
     * ensures it is non-null before any view work.
     */
    private NewShopAppInfo mShopAppInfo;


    /**
     * Picture URLs as last confirmed, compared in checkInfo to decide the upload flag. They start
     * as "" so that any chosen picture counts as changed.
     */
    private String logoPathCache = "";
    private String headPathCache = "";
    private String doorPathCache = "";

    public static OpenStoreFragmentOne newInstance() {
        return new OpenStoreFragmentOne();
    }

    public static OpenStoreFragmentOne newInstance(NewShopAppInfo info) {
        OpenStoreFragmentOne oneFragment = new OpenStoreFragmentOne();
        Bundle args = new Bundle();
        // initData reads the same "args_store" key, so the two must stay in step.
        args.putSerializable("args_store", info);
        oneFragment.setArguments(args);
        return oneFragment;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_store_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Falls back to a new NewShopAppInfo both when there are no arguments and when the key
        // holds nothing, so later code never sees null.
        if (args != null) {
            Serializable store = args.getSerializable("args_store");
            if (store != null) mShopAppInfo = (NewShopAppInfo) store;
            else mShopAppInfo = new NewShopAppInfo();
        } else {
            mShopAppInfo = new NewShopAppInfo();
        }

        // Must run after mShopAppInfo is set, since it fills the views from it.
        initWidget();
    }

    /**
     * data to view
     */
    private void initWidget() {
        //disable input
        letContactType.disableInput();
        // These fields only show the result of a picker. The real values (ids, codes) live in
        // mShopAppInfo, and checkInfo validates those rather than the text.
        letStoreType.disableInput();
        letStoreCategories.disableInput();
        letStoreDistrict.disableInput();

        //request location permission
        letStoreAddress.showIcon();
        // requestEachCombined emits one combined Permission: granted only when both permissions
        // are granted, and shouldShowRequestPermissionRationale when some were denied without
        // "never ask again". Only the granted case opens MapActivity, whose result arrives under
        // REQUEST_CODE_LOCATION_.
        letStoreAddress.setOnIconClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                getRxPermissions()
                        .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,//gps 精确定位
                                Manifest.permission.ACCESS_COARSE_LOCATION) //控制wifi, 基站定位
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                                if (permission.granted) {
                                    // `permission.name` is granted !
                                    Intent intent = new Intent(getContext(), MapActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_LOCATION_);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    ToastUtils.showLongToast("取消定位权限");
                                } else {
                                    // Denied permission with ask never again
                                    ToastUtils.showLongToast("定位权限已禁用！请打开设置开启");
                                }
                            }
                        });
            }
        });


        if (mShopAppInfo == null) return;
        //view data
        letContactName.setContent(mShopAppInfo.getChargeName());
        String contactTypeText = "";
        // Maps the stored type code to its display label; equals on the literal tolerates a null
        // type, and an unknown or null code leaves the field blank.
        if ("LEGAL_PERSON".equals(mShopAppInfo.getType())) {
            contactTypeText = "法人";
        } else if ("CONTROLLER".equals(mShopAppInfo.getType())) {
            contactTypeText = "实际控制人";
        } else if ("AGENT".equals(mShopAppInfo.getType())) {
            contactTypeText = "代理人";
        } else if ("OTHER".equals(mShopAppInfo.getType())) {
            contactTypeText = "其他";
        }
        letContactType.setContent(contactTypeText);
        letContactIdNum.setContent(mShopAppInfo.getStoreIdCardNo());
        letContactPhoneNum.setContent(mShopAppInfo.getContactPhone());
        letContactEmail.setContent(mShopAppInfo.getEmail());
        letStoreName.setContent(mShopAppInfo.getStoreName());
        letStoreNickname.setContent(mShopAppInfo.getAliasName());
        // The name is shown only when the id is also present, because checkInfo accepts the store
        // type by id, not by the shown text.
        if (!TextUtils.isEmpty(mShopAppInfo.getMerchantTypeId())
                && !TextUtils.isEmpty(mShopAppInfo.getMerchantType()) ) {
            letStoreType.setContent(mShopAppInfo.getMerchantType());
        }

        if (!TextUtils.isEmpty(mShopAppInfo.getCatName())
                && !TextUtils.isEmpty(mShopAppInfo.getStoreCatId())) {//need name ,show name
            letStoreCategories.setContent(mShopAppInfo.getCatName());
        }

        // Uses the same six-part test as checkInfo; the three names are joined with no separator,
        // as in getStoreDistrictSuccess.
        if (isDistrictOk()) {
            letStoreDistrict.setContent(mShopAppInfo.getStoreProvinceName() +
                    mShopAppInfo.getStoreCityName() + mShopAppInfo.getDistrictName());
        }

        // A zero coordinate means "not located", matching checkInfo, so an address without a map
        // fix is not shown.
        if (mShopAppInfo.getLatitude() != 0 && mShopAppInfo.getLongitude() != 0) {
            letStoreAddress.setContent(mShopAppInfo.getStoreAddress());
        }
        // Seeding each cache with the loaded URL keeps an unchanged picture from counting as
        // changed. For example, a logo URL of "u" gives logoPathCache "u", which still equals
        // getStorePhotoURL() at submit time.
        if (!TextUtils.isEmpty(mShopAppInfo.getStorePhotoURL())) {
            logoPathCache = mShopAppInfo.getStorePhotoURL();
            ILFactory.getLoader().loadNet(ivStoreLogo, mShopAppInfo.getStorePhotoURL(), ILoader.Options.defaultOptions());
        }
        if (!TextUtils.isEmpty(mShopAppInfo.getStoreImageURL())) {
            headPathCache = mShopAppInfo.getStoreImageURL();
            ILFactory.getLoader().loadNet(ivStoreHeadImage, mShopAppInfo.getStoreImageURL(), ILoader.Options.defaultOptions());
        }
        if (!TextUtils.isEmpty(mShopAppInfo.getStoreDoorPlateUrl())) {
            doorPathCache = mShopAppInfo.getStoreDoorPlateUrl();
            ILFactory.getLoader().loadNet(ivStoreDoor, mShopAppInfo.getStoreDoorPlateUrl(), ILoader.Options.defaultOptions());
        }
        if (!TextUtils.isEmpty(mShopAppInfo.getMemberCode())) {
            letSalesmanCode.setContent(mShopAppInfo.getMemberCode());
        }
    }

    /**
     * True only when all six province, city and district codes and names are non-empty;
     * getStoreDistrictSuccess always sets all six together.
     */
    private boolean isDistrictOk() {
        return !TextUtils.isEmpty(mShopAppInfo.getStoreProvinceCode())
                && !TextUtils.isEmpty(mShopAppInfo.getStoreCityCode())
                && !TextUtils.isEmpty(mShopAppInfo.getDistrictCode())
                && !TextUtils.isEmpty(mShopAppInfo.getStoreProvinceName())
                && !TextUtils.isEmpty(mShopAppInfo.getStoreCityName())
                && !TextUtils.isEmpty(mShopAppInfo.getDistrictName());
    }

    @Override
    public OpenStoreOnePresenter newP() {
        return new OpenStoreOnePresenter() ;
    }

    /**
     * Contact type, store type and district go through the presenter, which answers through the
     * matching get...Success callback. Category goes through StoreTypeActivity, whose result comes
     * back in onActivityResult. The three pictures go through selectPic.
     */
    @OnClick({R.id.let_contact_type, R.id.let_store_type,
            R.id.let_store_categories, R.id.iv_store_logo,
            R.id.store_head_image, R.id.iv_store_door,
            R.id.let_store_district, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //contact type
            case R.id.let_contact_type:
                getP().getContactType();
                break;
            //store type
            case R.id.let_store_type:
                getP().getStoreType();
                break;
            //category
            case R.id.let_store_categories:
                Bundle bundle = new Bundle();
                bundle.putInt("typeNum", 5);
                Intent intent = new Intent(context, StoreTypeActivity.class);
                intent.putExtra("StoreType", bundle);
                startActivityForResult(intent, REQUEST_CODE_STORE_TYPE);
                break;
            //store district
            case R.id.let_store_district:
                getP().getStoreDistrict();
                break;
            //open select pic dialog
            case R.id.iv_store_logo:
                // The last two arguments become the crop width and height: logo 1:1, head image
                // 2:1, door plate 3:2.
                selectPic(R.id.iv_store_logo, 1, 1);
                break;
            case R.id.store_head_image:
                selectPic(R.id.store_head_image, 2, 1);
                break;
            case R.id.iv_store_door:
                selectPic(R.id.iv_store_door, 3, 2);
                break;
            case R.id.btn_next:
                checkInfo();
                break;
        }
    }

    /**
     * Lets the user take or pick exactly one picture and crop it to width:height. The chosen path
     * is passed straight to upLoadPicSuccess, so it becomes the stored URL until a later upload.
     */
    private void selectPic(final int ivId, int width, int height) {
        SelectImageActivity.show(getContext(), new SelectOptions.Builder()
                .setHasCam(true)
                .setSelectCount(1)
                .setCrop(width, height) //裁剪方式
                .setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] images) {
                        // Only the path is filled; the other two FileOnServer fields are empty
                        // strings. Index 0 is the single picture allowed by setSelectCount(1).
                        upLoadPicSuccess(new FileOnServer("", images[0], ""), ivId);
                    }
                })
                .build());
    }

    @Override
    public void getContactTypeSuccess(OptionsPickerViewItem option) {
        // Stores the option id, which checkInfo checks, and shows the option text.
        mShopAppInfo.setType(option.getId());
        letContactType.setContent(option.getText());
    }

    @Override
    public void getStoreTypeSuccess(MerchantType.MerchantTypeInfo storeType) {
        // Stores both id and name, the pair initWidget needs before it shows the store type again.
        mShopAppInfo.setMerchantTypeId(storeType.getCategoryNo());
        mShopAppInfo.setMerchantType(storeType.getCategory());
        letStoreType.setContent(storeType.getCategory());
    }

    @Override
    public void getStoreDistrictSuccess(String provinceName, String cityName, String districtName, String provinceCode, String cityCode, String districtCode) {
        // All six values are written, so isDistrictOk passes afterwards whenever none of them is
        // empty.
        mShopAppInfo.setStoreProvinceName(provinceName);
        mShopAppInfo.setStoreProvinceCode(provinceCode);
        mShopAppInfo.setStoreCityName(cityName);
        mShopAppInfo.setStoreCityCode(cityCode);
        mShopAppInfo.setDistrictName(districtName);
        mShopAppInfo.setDistrictCode(districtCode);
        letStoreDistrict.setContent(provinceName + cityName + districtName);
    }

    @Override
    public void upLoadPicSuccess(FileOnServer fileOnServer, int ivId) {
        // ivId is the view id that selectPic was given; it picks which image to load and which URL
        // field to overwrite, and other ids are ignored.
        switch (ivId) {
            case R.id.iv_store_logo:
                ILFactory.getLoader().loadNet(ivStoreLogo, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());
                mShopAppInfo.setStorePhotoURL(fileOnServer.getFilePath());
                break;
            case R.id.store_head_image:
                ILFactory.getLoader().loadNet(ivStoreHeadImage, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());
                mShopAppInfo.setStoreImageURL(fileOnServer.getFilePath());
                break;
            case R.id.iv_store_door:
                ILFactory.getLoader().loadNet(ivStoreDoor, fileOnServer.getFilePath(), ILoader.Options.defaultOptions());
                mShopAppInfo.setStoreDoorPlateUrl(fileOnServer.getFilePath());
                break;
        }
    }

    @Override
    public void onCheckSalesmanCodeSuccess() {
        // The caches take the URLs that were just accepted, so a later submit with the same
        // pictures passes false to checkSalesmanCode.
        headPathCache = mShopAppInfo.getStoreImageURL();
        logoPathCache = mShopAppInfo.getStorePhotoURL();
        doorPathCache = mShopAppInfo.getStoreDoorPlateUrl();
        mShopAppInfo.setTag(TAG_ONE);
        BusProvider.getBus().post(mShopAppInfo);
    }

    @Override
    public void setHeadId(FileOnServerList fileOnServerList) {
        // Uses the file id of the first list entry as the head image id.
        mShopAppInfo.setStoreImage(fileOnServerList.getSysFileImageList().get(0).getFileId());

    }

    @Override
    public void setLogoAndDoorId(FileOnServerList fileOnServerList) {
        // Expects exactly two entries, the logo first and the door plate second; with any other
        // count, or a null list, neither id is set.
        if (fileOnServerList == null || fileOnServerList.getSysFileImageList().size() != 2) return;
        mShopAppInfo.setStorePhoto(fileOnServerList.getSysFileImageList().get(0).getFileId());
        mShopAppInfo.setStoreDoorPlate(fileOnServerList.getSysFileImageList().get(1).getFileId());
    }

    @Override
    public String getRejectStoreId() {
        // Returns "" rather than null when the application has no store id.
        if (TextUtils.isEmpty(mShopAppInfo.getStoreId())) return "";
        return mShopAppInfo.getStoreId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the application untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_STORE_TYPE:
                    String catName = data.getStringExtra("result_category_name"),
                            catId = data.getStringExtra("result_category_id");
                    mShopAppInfo.setStoreCatId(catId);
                    mShopAppInfo.setCatName(catName);
                    letStoreCategories.setContent(catName);
                    break;
                case REQUEST_CODE_LOCATION_:
                    String address = data.getStringExtra("mCurrentAddress");
                    // A missing coordinate reads as 0, which checkInfo and initWidget treat as
                    // "not located".
                    Double lat = data.getDoubleExtra("mCurrentLat", 0),
                            lon = data.getDoubleExtra("mCurrentLon", 0);
                    mShopAppInfo.setLatitude(lat);
                    mShopAppInfo.setLongitude(lon);
                    letStoreAddress.setContent(address);
                    break;
            }
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast, usually the
     * field's hint. Each value that passes is copied into mShopAppInfo along the way, so an
     * earlier value is saved even when a later check fails.
     */
    private void checkInfo() {
        if (letContactName.isEmpty()) {
            ToastUtils.showLongToast(letContactName.getHint());
            return;
        }
        mShopAppInfo.setChargeName(letContactName.getContent());

        // Fails only when both the shown text and the stored type code are empty.
        if (letContactType.isEmpty()
                && TextUtils.isEmpty(mShopAppInfo.getType())) {
            ToastUtils.showLongToast(letContactType.getHint());
            return;
        }
        if (letContactIdNum.isEmpty()) {
            ToastUtils.showLongToast(letContactIdNum.getHint());
            return;
        }
        mShopAppInfo.setStoreIdCardNo(letContactIdNum.getContent());

        if (letContactEmail.isEmpty()) {
            ToastUtils.showLongToast(letContactEmail.getHint());
            return;
        }
        if (!RegexUtils.checkEmail(letContactEmail.getContent())) {
            ToastUtils.showLongToast("邮箱格式错误");
            return;
        }
        mShopAppInfo.setEmail(letContactEmail.getContent());

        if (letContactPhoneNum.isEmpty()) {
            ToastUtils.showLongToast(letContactPhoneNum.getHint());
            return;
        }
        mShopAppInfo.setContactPhone(letContactPhoneNum.getContent());


        if (letStoreName.isEmpty()) {
            ToastUtils.showLongToast("请输入店铺名称");
            return;
        }
        mShopAppInfo.setStoreName(letStoreName.getContent());


        if (letStoreNickname.isEmpty()) {
            ToastUtils.showLongToast("请输入店铺昵称");
            return;
        }
        mShopAppInfo.setAliasName(letStoreNickname.getContent());

        // Store type and category are checked by the ids saved from the pickers, not by the text
        // in the fields.
        if (TextUtils.isEmpty(mShopAppInfo.getMerchantTypeId())) {
            ToastUtils.showLongToast(letStoreType.getHint());
            return;
        }

        if (TextUtils.isEmpty(mShopAppInfo.getStoreCatId())) {
            ToastUtils.showLongToast(letStoreCategories.getHint());
            return;
        }


        if (!isDistrictOk()) {
            ToastUtils.showLongToast(letStoreDistrict.getHint());
            return;
        }

        // The address text is stored before it is checked, so it is saved even when the map check
        // below fails.
        mShopAppInfo.setStoreAddress(letStoreAddress.getContent());

        // Needs both the address text and non-zero coordinates, and these only arrive together
        // from the map result.
        if (letStoreAddress.isEmpty()
                || mShopAppInfo.getLatitude() == 0 || mShopAppInfo.getLongitude() == 0) {
            ToastUtils.showLongToast("请使用地图定位");
            return;
        }
        if (TextUtils.isEmpty(mShopAppInfo.getStorePhotoURL())) {
            ToastUtils.showLongToast("请选择店铺头像");
            return;
        }
        if (TextUtils.isEmpty(mShopAppInfo.getStoreImageURL())) {
            ToastUtils.showLongToast("请选择店铺首页照片");
            return;
        }
        if (TextUtils.isEmpty(mShopAppInfo.getStoreDoorPlateUrl())) {
            ToastUtils.showLongToast("请选择店铺门牌照片");
            return;
        }


        if (letSalesmanCode.isEmpty()) {
            ToastUtils.showLongToast(letSalesmanCode.getHint());
            return;
        }
        mShopAppInfo.setMember_code(letSalesmanCode.getContent());

        // Picture URLs are non-empty here, having passed the checks above.
        String logo = mShopAppInfo.getStorePhotoURL(),
                head = mShopAppInfo.getStoreImageURL(),
                door = mShopAppInfo.getStoreDoorPlateUrl();
        // The flag is false only if all three URLs still equal their caches. For a new application
        // the caches are "" while the URLs are not, so the first submit always passes true; after
        // a successful submit, changing only the door picture makes doorPathCache differ and
        // passes true again.
        if (headPathCache.equals(head)
                && logoPathCache.equals(logo)
                && doorPathCache.equals(door)) {
            getP().checkSalesmanCode(mShopAppInfo.getDistrictCode(), letSalesmanCode.getContent(), logo, head, door,
                    false);
        } else {
            // The caches follow only once the pictures went up (onCheckSalesmanCodeSuccess), so
            // a refused salesman code does not skip the upload on the next try.
            getP().checkSalesmanCode(mShopAppInfo.getDistrictCode(), letSalesmanCode.getContent(), logo, head, door,
                    true);
        }
    }
}
