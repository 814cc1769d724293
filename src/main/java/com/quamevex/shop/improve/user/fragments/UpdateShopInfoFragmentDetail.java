/*
 * Edits a store's profile. On start it asks the presenter for the current shop info, and
 * `getShopInfoDone` uses it to fill the text rows, the two toggles, the cover image and the
 * carousel previewer. Tapping a row opens a picker dialog or another activity, and
 * `onActivityResult` writes the returned values into the text views and fields such as
 * `mCategoriesId`. The throttled save button checks the required rows and the carousel, asks for
 * confirmation and opens the number-code bottom sheet. When that sheet returns OK under request
 * 1001, the form is read back from the views and fields and sent to the presenter's
 * `updateShopInfoNew`, and `updateShopInfoDone` then closes the host activity.
 */
package com.quamevex.shop.improve.user.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.quamevex.shop.R;
import com.quamevex.shop.api.imageloader.ILFactory;
import com.quamevex.shop.api.imageloader.ILoader;
import com.quamevex.shop.improve.base.mvp.MvpBaseFragment;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.media.ImageGalleryActivity;
import com.quamevex.shop.improve.media.SelectImageActivity;
import com.quamevex.shop.improve.media.config.SelectOptions;
import com.quamevex.shop.improve.store.IContent;
import com.quamevex.shop.improve.store.bean.OptionsPickerViewItem;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;
import com.quamevex.shop.improve.user.activities.PhoneInputActivity;
import com.quamevex.shop.improve.user.activities.StoreDesInputActivity;
import com.quamevex.shop.improve.user.bean.ShopInfoBean;
import com.quamevex.shop.improve.user.contract.UpdateShopInfoContract;
import com.quamevex.shop.improve.user.presenter.UpdateShopInfoPresenter;
import com.quamevex.shop.improve.widget.password.BottomSheetNumberCodeViewActivity;
import com.quamevex.shop.improve.widget.togglebutton.ToggleButton;
import com.quamevex.shop.mao.activity.shop.store.type.StoreTypeActivity;
import com.quamevex.shop.mao.bean.ImageReturn;
import com.quamevex.shop.mao.bean.cache.ImageBase;
import com.quamevex.shop.mao.helper.AccountHelper;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.helper.TLog;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.ConfirmDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.oschina.common.utils.CollectionUtil;

/**
 * MVP view for the update-shop-info contract: `newP` creates the presenter, `getP` reaches it for
 * loading and saving, and the presenter calls back through the contract methods below.
 */
public class UpdateShopInfoFragmentDetail extends MvpBaseFragment<UpdateShopInfoPresenter> implements UpdateShopInfoContract.IUpdateShopInfoView {


    @BindView(R.id.rl_store_nick_name)
    RelativeLayout rlStoreNickName;
    @BindView(R.id.tv_store_nick_name)
    TextView tvStoreNickName;
    @BindView(R.id.rl_store_phone)
    RelativeLayout rlStorePhone;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.tb_on_off_phone)
    ToggleButton tbOnOffPhone;
    @BindView(R.id.rl_store_categories)
    RelativeLayout rlStoreCategories;
    @BindView(R.id.tv_store_categories)
    TextView tvStoreCategories;
    @BindView(R.id.rl_store_open_time)
    RelativeLayout rlStoreOpenTime;
    @BindView(R.id.tv_store_open_time)
    TextView tvStoreOpenTime;
    @BindView(R.id.rl_store_des)
    RelativeLayout rlStoreDes;
    @BindView(R.id.tv_store_des)
    TextView tvStoreDes;
    @BindView(R.id.tv_current_status)
    TextView tvCurrentStatus;
    @BindView(R.id.tb_on_off_store)
    ToggleButton tbOnOffStore;
    @BindView(R.id.rl_store_off_reason)
    RelativeLayout rlStoreOffReason;
    @BindView(R.id.tv_off_reason)
    TextView tvOffReason;
    @BindView(R.id.iv_store_first_photo)
    ImageView ivStoreFirstPhoto;
    @BindView(R.id.store_info_add_iv)
    ImageView addIV;
    @BindView(R.id.store_info_tpp)
    TweetPicturesPreviewer tweetPicturesPreviewer;
    @BindView(R.id.btn_save)
    Button btnSave;


    /**
     * The request codes must stay distinct from each other and from 1001, because
     * `onActivityResult` picks its branch by comparing `requestCode` against all of them.
     */
    public static final int REQUEST_CODE_PHONE = 0x01;//电话
    private static final int REQUEST_CODE_STORE_TYPE = 0x02;//店铺类型
    private static final int REQUEST_CODE_STORE_DES = 0x03;//店铺介绍
    /**
     * Holds the save-button click subscription so `onDestroy` can dispose it.
     */
    private Disposable mDisposable;
    /**
     * Set from the file id that `upLoadPicSuccess` receives.
     */
    private String mStorePhotoId;//店铺现实首图
    /**
     * Seeded from the loaded shop info, replaced by the store-type result, and sent as the
     * category id on save.
     */
    private String mCategoriesId;//获取店铺类型ID
    /**
     * Set to "1" when the off state is confirmed and "0" when the on state is confirmed;
     * `getShopInfoDone` seeds it from the server's pause status.
     */
    private String mStoreStatus;//店铺状态
    /**
     * Mirrors the phone toggle; read at submit time to build the show-phone flag.
     */
    private boolean mIsShowPhone;
    /**
     * Local path of a newly picked cover image; while it is empty, the cover preview falls back to
     * `webHeadImg`.
     */
    private String headImagePath;
    private ConfirmDialog confirmDialog;
    /**
     * Local image paths added through the previewer, submitted as new carousel images.
     */
    private List<String> imagePaths;
    private String webHeadImg;
    /**
     * Server URLs of the carousel images that already exist, filled by `getShopInfoDone`.
     */
    private List<String> webImagePath;
    private List<ImageBase> imageBases;
    RequestManager requestManager;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_info_update;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // `getShopInfoDone` appends to `webImagePath`, so that list must exist by the time the
        // shop info response is delivered.
        getP().getShopInfo();
        intView();
        imagePaths = new ArrayList<>();
        webImagePath = new ArrayList<>();
        imageBases=new ArrayList<>();
        confirmDialog = new ConfirmDialog(getActivity());
        tweetPicturesPreviewer.setCount(4);//设置预览控件里面的图片总数
        tweetPicturesPreviewer.setShowImage(true);//设置是否显示图片
        tweetPicturesPreviewer.setWheel(true);
        // Keeps the add icon and the previewer mutually exclusive: the previewer is visible while
        // it holds any path, and the add icon is visible otherwise.
        tweetPicturesPreviewer.setCallback(new TweetPicturesPreviewer.Callback() {
            //回调用户添加
            @Override
            public void doSelected() {
                String[] objects = tweetPicturesPreviewer.getPaths();
                if (objects != null && tweetPicturesPreviewer.getPaths().length != 0) {
                    addIV.setVisibility(View.GONE);
                    tweetPicturesPreviewer.setVisibility(View.VISIBLE);
                    // Every path returned by `getSelectImages` is appended to `imagePaths`, which
                    // both the save check and the submit read as the new local images.
                    if (tweetPicturesPreviewer.getSelectImages()!=null&&tweetPicturesPreviewer.getSelectImages().length>0) {
                        for (String image : tweetPicturesPreviewer.getSelectImages()) {
                            imagePaths.add(image);

                        }
                    }
                }else {
                    addIV.setVisibility(View.VISIBLE);
                    tweetPicturesPreviewer.setVisibility(View.GONE);
                }

            }

            @Override
            public void onDeleteClick(String path) {
                // The visibility is decided by the paths the previewer still holds after the
                // deletion.
                if (tweetPicturesPreviewer.getPaths() != null && tweetPicturesPreviewer.getPaths().length != 0) {
                    addIV.setVisibility(View.GONE);
                    tweetPicturesPreviewer.setVisibility(View.VISIBLE);
                } else {
                    addIV.setVisibility(View.VISIBLE);
                    tweetPicturesPreviewer.setVisibility(View.GONE);
                }
                // The deleted path may be either local or a server URL, so it is removed from both
                // lists; `List.remove` drops only the first equal entry and does nothing if the
                // path is absent.
                imagePaths.remove(path);
                webImagePath.remove(path);
            }

        });
    }

    /**
     * Wires the phone toggle, the store-status toggle and the save button; called once from
     * `initData`.
     */
    private void intView() {
        //手机号码开关
        tbOnOffPhone.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                mIsShowPhone = on;
            }
        });
        //店铺状态开关
        tbOnOffStore.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Switching off asks for confirmation. Confirming shows the reason row and sets
                // status "1", while cancelling flips the toggle back on and restores "0". Because
                // the dialog cannot be dismissed, one of the two buttons always runs, which keeps
                // the toggle, the label and `mStoreStatus` in step.
                if (!on) {
                    AlertDialog.Builder dialog = DialogHelper.getConfirmDialog(context, "您的店铺资料页将显示休息提示，买单按钮无法点击",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rlStoreOffReason.setVisibility(View.VISIBLE);
                                    mStoreStatus = "1";
                                    tvCurrentStatus.setText(getString(R.string.store_status_off));
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    tbOnOffStore.setToggleOn();
                                    rlStoreOffReason.setVisibility(View.GONE);
                                    mStoreStatus = "0";
                                    tvCurrentStatus.setText("店铺状态（当前状态：上架）");
                                }
                            });
                    dialog.setCancelable(false);
                    dialog.setTitle("提示");
                    dialog.show();
                } else {
                    // Mirror of the off branch: confirming hides the reason row and sets "0",
                    // while cancelling switches the toggle back off, shows the reason row and sets
                    // "1".
                    AlertDialog.Builder dialog = DialogHelper.getConfirmDialog(context, "喵！欢迎回来，请将扫码牌放在收银台醒目位置，祝您生意兴隆。",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rlStoreOffReason.setVisibility(View.GONE);
                                    mStoreStatus = "0";
                                    tvCurrentStatus.setText("店铺状态（当前状态：上架）");
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    tbOnOffStore.setToggleOff();
                                    rlStoreOffReason.setVisibility(View.VISIBLE);
                                    mStoreStatus = "1";
                                    tvCurrentStatus.setText(getString(R.string.store_status_off));
                                }
                            });
                    dialog.setCancelable(false);
                    dialog.setTitle("提示");
                    dialog.show();
                }

            }
        });

        //保存修改
        mDisposable = RxView.clicks(btnSave).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(Object o) throws Exception {
                // The checks run in order, and the first empty row shows its toast and stops the
                // save; the carousel check runs only after all four text rows are filled.
                if (TextUtils.isEmpty(tvStorePhone.getText().toString())) {
                    ToastUtils.showLongToast("请输入店铺电话！");
                    return;
                }
                if (TextUtils.isEmpty(tvStoreCategories.getText().toString())) {
                    ToastUtils.showLongToast("请选择店铺类型！");
                    return;
                }
                if (TextUtils.isEmpty(tvStoreOpenTime.getText().toString())) {
                    ToastUtils.showLongToast("请选择营业时间！");
                    return;
                }
                if (TextUtils.isEmpty(tvStoreDes.getText().toString())) {
                    ToastUtils.showLongToast("请输入店铺介绍！");
                    return;
                }

                // Because && binds tighter than ||, this passes when there is at least one server
                // carousel image or at least one newly added local image.
                if (webImagePath != null && webImagePath.size() > 0||imagePaths!=null&&imagePaths.size()>0) {
                    confirmDialog.setHint("您确定要修改<" + AccountHelper.getUser().getStoreName() + ">的店铺信息？");
                    confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onTrue() {
                            // Confirming opens the number-code sheet for this fragment. Its OK
                            // result comes back to `onActivityResult` as request 1001, which
                            // performs the actual submit.
                            BottomSheetNumberCodeViewActivity.show(UpdateShopInfoFragmentDetail.this, true);
                        }

                        @Override
                        public void onFalse() {

                        }
                    });
                    confirmDialog.show();
                }else {
                    ToastUtils.showLongToast("店铺轮播图不能为空！");
                    return;
                }

            }
        });
    }

    @Override
    public UpdateShopInfoPresenter newP() {
        return new UpdateShopInfoPresenter();
    }


    @OnClick({R.id.rl_store_phone, R.id.rl_store_categories, R.id.rl_store_open_time, R.id.rl_store_des,
            R.id.rl_store_first_photo, R.id.rl_store_off_reason, R.id.iv_store_first_photo, R.id.store_info_add_iv,
            2131756211})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_store_phone:
                startActivityForResult(new Intent(getActivity(), PhoneInputActivity.class), REQUEST_CODE_PHONE);
                break;
            case R.id.rl_store_categories:
                // The store-type screen gets a bundle carrying `typeNum` 5 under the `StoreType`
                // extra; its chosen name and id come back under request `REQUEST_CODE_STORE_TYPE`.
                Bundle b = new Bundle();
                b.putInt("typeNum", 5);
                Intent i = new Intent(context, StoreTypeActivity.class);
                i.putExtra("StoreType", b);
                startActivityForResult(i, REQUEST_CODE_STORE_TYPE);
                break;
            case R.id.rl_store_open_time:
                //选择营业时间
                showTimePick();
                break;
            case R.id.rl_store_des:
                //跳转到编辑店铺介绍界面
                startActivityForResult(new Intent(context, StoreDesInputActivity.class), REQUEST_CODE_STORE_DES);
                break;
            case R.id.rl_store_first_photo:
                //选择店铺图片
                selectStorePhoto();
                break;
            case R.id.iv_store_first_photo:
                // Previews the newly picked local cover if there is one, and otherwise the cover
                // URL loaded from the server.
                if (!TextUtils.isEmpty(headImagePath)) {
                    ImageGalleryActivity.show(getActivity(), new String[]{headImagePath}, 0);
                } else {
                    ImageGalleryActivity.show(getActivity(), new String[]{webHeadImg}, 0);
                }
                break;
            case R.id.store_info_add_iv:
                // The previewer opens its own image selection, and the result comes back through
                // its `doSelected` callback.
                tweetPicturesPreviewer.onLoadMoreClick();
                break;
            case R.id.rl_store_off_reason:
                showReasonPicker();
                break;
            default:
                break;
        }
    }

    /**
     * Both wheel columns use the same list built from `IContent.TIME`, so the selected indices map
     * straight into `strings`. For example, indices 2 and 5 produce "TIME[2] - TIME[5]", while any
     * pair with equal text produces the all-day label instead.
     */
    private void showTimePick() {
        ArrayList<OptionsPickerViewItem> strings = new ArrayList<>();
        for (int i = 0; i < IContent.TIME.length; i++) {
            strings.add(new OptionsPickerViewItem(IContent.TIME[i], IContent.TIME[i]));
        }
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                OptionsPickerViewItem tx1 = strings.get(options1);
                OptionsPickerViewItem tx2 = strings.get(option2);
                if (tx1.getText().equals(tx2.getText())) {
                    tvStoreOpenTime.setText("全天营业");
                } else {
                    tvStoreOpenTime.setText(String.format("%s - %s", tx1.getText(), tx2.getText()));
                }
            }
        })
                .setTitleText("选择营业时间")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)//设置选择器中间项字体大小
                .build();
        // Uses two independent columns with no third, so start and end are chosen separately and
        // the end may come before the start.
        optionsPickerView.setNPicker(strings, strings, null);
        optionsPickerView.show();
    }

    /**
     * Shows the success toast, then finishes the activity held in `context`, leaving this screen
     * once the presenter reports the update done.
     */
    @Override
    public void updateShopInfoDone() {
        ToastUtils.showLongToast(getString(R.string.gallery_save_file_success));
        context.finish();
    }

    /**
     * Stores the uploaded file's id and displays the server copy of the image in the cover view.
     */
    @Override
    public void upLoadPicSuccess(FileOnServer fileOnSever) {
        mStorePhotoId = fileOnSever.getFileId();
        ILFactory.getLoader().loadNet(ivStoreFirstPhoto, fileOnSever.getFilePath(), null);
    }

    /**
     * The ids "0"–"2" are used only to build the items; the text of the chosen item is copied into
     * `tvOffReason`, which is submitted as the off reason.
     */
    private void showReasonPicker() {
        ArrayList<OptionsPickerViewItem> strings = new ArrayList<>();
        strings.add(new OptionsPickerViewItem("0", "休息"));
        strings.add(new OptionsPickerViewItem("1", "装修"));
        strings.add(new OptionsPickerViewItem("2", "其他"));
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvOffReason.setText(strings.get(options1).getText());
            }
        })
                .setTitleText("选择停业原因")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)//设置选择器中间项字体大小
                .build();

        optionsPickerView.setPicker(strings);
        optionsPickerView.show();
    }

    /**
     * Single-image selection with the camera allowed and a 1:1 crop; the chosen path becomes
     * `headImagePath`, and Glide shows it with a placeholder colour and a fallback store icon on
     * error.
     */
    private void selectStorePhoto() {
        SelectImageActivity.show(getContext(), new SelectOptions.Builder()
                .setHasCam(true)
                .setSelectCount(1)
                .setCrop(1, 1)
                .setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] images) {
                        headImagePath = images[0];
                        Glide.with(getActivity())
                                .load(images[0])
                                .asBitmap()
                                .placeholder(R.color.black_alpha_48)
                                .error(R.mipmap.ic_store_photo)
                                .into(ivStoreFirstPhoto);
                    }
                })
                .build());
    }

    /**
     * The phone, store-type and description results are applied only on `RESULT_OK`, each read
     * from its own extra key; a cancelled screen leaves the row unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHONE) {
                String result = data.getStringExtra("result_code_phone");
                tvStorePhone.setText(result);
            } else if (requestCode == REQUEST_CODE_STORE_TYPE) {
                String storeType = data.getStringExtra("result_category_name");
                mCategoriesId = data.getStringExtra("result_category_id");
                tvStoreCategories.setText(storeType);
            } else if (requestCode == REQUEST_CODE_STORE_DES) {
                String storeDes = data.getStringExtra("result_store_des");
                tvStoreDes.setText(storeDes);
            }
        }
        // 1001: number code sheet request, 1002: its error result
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String storePhone = tvStorePhone.getText().toString();
            // The toggle's on state is sent as "0" and its off state as "1".
            String isShowPhone = mIsShowPhone ? "0" : "1";
            String storeOpenTime = tvStoreOpenTime.getText().toString();
            String storeDes = tvStoreDes.getText().toString();
            String storeDesOffReason = tvOffReason.getText().toString();
            String storeNickName = tvStoreNickName.getText().toString();
            String[] imagesPaths = null;
            // Copies the server URLs into an array; `imagesPaths` stays null when there are none,
            // and the local paths are passed separately.
            if (webImagePath.size() > 0) {
              int b=webImagePath.size();
                TLog.log("base64 size:" + b);
                imagesPaths = new String[b];
                for (int i = 0; i < b; i++) {
                    imagesPaths[i] = webImagePath.get(i);
                }
            }
            // Every form value is read at this moment, so any edit made before the sheet returned
            // is included; `mStoreStatus` is passed in two argument positions.
            getP().updateShopInfoNew(imagesPaths, CollectionUtil.toArray(imagePaths, String.class), headImagePath,
                    storeNickName, storePhone, isShowPhone, mCategoriesId, storeOpenTime, storeDes,
                    mStoreStatus, storeDesOffReason, mStoreStatus);
        }
    }

    /**
     * Fills the whole form from the store's basic information map and records the server values
     * that the submit reuses: `mCategoriesId`, `mStoreStatus`, `webHeadImg` and `webImagePath`.
     */
    @Override
    public void getShopInfoDone(ShopInfoBean shopInfoBean) {
        ShopInfoBean.StoreBasicInformationMapBean mapBean = shopInfoBean.getStoreBasicInformationMap();
        boolean isShowPhone = mapBean.isShowPhone();
        if (isShowPhone) {
            tbOnOffPhone.setToggleOn();
            mIsShowPhone = true;
        } else {
            tbOnOffPhone.setToggleOff();
            mIsShowPhone = false;
        }
        // `status` stays empty when the store is off; when it is on, an unmatched status code also
        // leaves it empty, so the label shows empty parentheses.
        String status = "";
        if (mapBean.isOff()) {
            tbOnOffStore.setToggleOff();
            rlStoreOffReason.setVisibility(View.VISIBLE);
            tvCurrentStatus.setText(getString(R.string.store_status_off));
        } else {
            tbOnOffStore.setToggleOn();
            rlStoreOffReason.setVisibility(View.GONE);

            String storeStatus = mapBean.getStoreStatus();
            switch (storeStatus) {
                case "7":
                    status = "上架";
                    break;
                case "8":
                    status = "下架";
                    break;
                case "9":
                    status = "待上架";
                    break;
                case "6":
                    status = "待二维码购买";
                    break;
                case "10":
                    status = "半下架";
                    break;
            }
            tvCurrentStatus.setText(String.format("店铺状态（当前状态：%s）", status));

        }
        // Runs for both branches, so `mStoreStatus` holds the server's pause status until the user
        // confirms a toggle change.
        mStoreStatus = mapBean.getPauseStatus();
        tvOffReason.setText(mapBean.getHintMessage());
        tvStoreNickName.setText(mapBean.getAliasName());
        tvStorePhone.setText(mapBean.getStorePhone());
        tvStoreCategories.setText(mapBean.getCatName());
        mCategoriesId = mapBean.getStoreCatId();
        tvStoreOpenTime.setText(mapBean.getBusinessTime());
        tvStoreDes.setText(mapBean.getStoreDesc());
        webHeadImg = mapBean.getStoreImage();
        ILFactory.getLoader().loadNet(ivStoreFirstPhoto, mapBean.getStoreImage(), ILoader.Options.defaultOptions());
        // Existing server images fill both the previewer and `webImagePath`, which lets save pass
        // the carousel check without adding new images; an empty or null list leaves the add icon
        // state untouched.
        if (mapBean.getSysFileImageList() != null&&mapBean.getSysFileImageList().size()>0) {
            addIV.setVisibility(View.GONE);
            tweetPicturesPreviewer.setVisibility(View.VISIBLE);
            List<ImageReturn> imageReturnList = mapBean.getSysFileImageList();
            String[] urls = new String[imageReturnList.size()];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = imageReturnList.get(i).getFilePath();
                webImagePath.add(imageReturnList.get(i).getFilePath());
            }
            tweetPicturesPreviewer.set(urls);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the throttled click subscription so no save click is handled after the
        // fragment is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
