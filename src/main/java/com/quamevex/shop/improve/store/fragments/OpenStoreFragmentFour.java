/*
 * Fourth step of the store-opening application, which collects up to four contract photos. Photos
 * are picked in a TweetPicturesPreviewer and mirrored into mShopAppInfo's contract list. When Next
 * is pressed, the current paths are compared with imagePathsCache, which holds the paths last
 * known to be uploaded. If they match, the info is tagged and posted on the event bus; if not, the
 * presenter is asked to upload them. setContractImageId stores the returned file ids and refreshes
 * the cache, so pressing Next again without changes skips the upload.
 */
package com.quamevex.shop.improve.store.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.NewShopAppInfo;
import com.quamevex.shop.improve.base.mvp.MvpBaseFragment;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.improve.event.BusProvider;
import com.quamevex.shop.improve.store.IOpenStoreContract;
import com.quamevex.shop.improve.store.presenter.OpenStoreFourPresenter;
import com.quamevex.shop.improve.tweet.widget.TweetPicturesPreviewer;
import com.quamevex.shop.mao.utils.StringUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.oschina.common.utils.CollectionUtil;

/**
 * 上传文件
 */
public class OpenStoreFragmentFour extends MvpBaseFragment<OpenStoreFourPresenter> implements IOpenStoreContract.IOpenStoreFourView {
    /**
     * Step number stamped on mShopAppInfo before it is posted on the bus.
     */
    public static final int TAG_FOUR = 4;
    public static final String TAG_TITLE = "开店申请-上传文件";

    @BindView(R.id.ll_contract_info)
    LinearLayout llContractInfo;
    @BindView(R.id.iv_contract_info)
    ImageView ivContractInfo;
    @BindView(R.id.tpp_contract_info)
    TweetPicturesPreviewer tppContractInfo;
    @BindView(R.id.btn_next)
    Button btnNext;

    private NewShopAppInfo mShopAppInfo;

    /**
     * Paths of the contract images that count as already on the server: seeded from the saved info
     * in initWidget, cleared before an upload and rebuilt in setContractImageId.
     */
    private List<String> imagePathsCache;

    public static OpenStoreFragmentFour newInstance() {
        return new OpenStoreFragmentFour();
    }

    /**
     * Stores the info under "args_store", the key initData reads; the no-argument factory sets no
     * arguments, so initData backs out.
     */
    public static OpenStoreFragmentFour newInstance(NewShopAppInfo info) {
        OpenStoreFragmentFour f = new OpenStoreFragmentFour();
        Bundle args = new Bundle();
        args.putSerializable("args_store", info);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_store_four;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle args = getArguments();
        if (args != null) {
            Serializable s = args.getSerializable("args_store");
            if (s != null) {
                mShopAppInfo = (NewShopAppInfo) s;
            } else {
                // Backing out does not stop the rest of initData; mShopAppInfo stays null, and
                // initWidget then skips all widget setup.
                getActivity().onBackPressed();
            }
        } else {
            getActivity().onBackPressed();
        }

        imagePathsCache = new ArrayList<>();

        initWidget();
    }

    private void initWidget() {
        if (mShopAppInfo != null) {
            // The limit of four matches the size check in upLoadPicSuccess and the cap on saved
            // images below.
            tppContractInfo.setCount(4);
            tppContractInfo.setShowImage(true);
            tppContractInfo.setCallback(new TweetPicturesPreviewer.Callback() {
                @Override
                public void doSelected() {
                    hideAddOtherInfo();
                    // Re-reads every path in the previewer, not just the new pick;
                    // upLoadPicSuccess drops paths already in the list, so earlier picks are not
                    // added twice.
                    String[] paths = tppContractInfo.getPaths();
                    if (paths != null && paths.length > 0) {
                        for (int i = 0; i < paths.length; i++) {
                            // Each local path is wrapped in a FileOnServer whose other two
                            // constructor values are empty; file ids arrive later through
                            // setContractImageId.
                            upLoadPicSuccess(new FileOnServer("", paths[i], ""), R.id.iv_contract_info);
                        }
                    }
                }

                @Override
                public void onDeleteClick(String filePath) {
                    hideAddOtherInfo();
                    List<FileOnServer> imgs = mShopAppInfo.getContractMapList();
                    // Removal goes through the iterator so the list can be changed while it is
                    // walked, and every entry with that path is removed.
                    Iterator<FileOnServer> iterator = imgs.iterator();
                    while (iterator.hasNext()) {
                        FileOnServer img = iterator.next();
                        if (filePath.equals(img.getFilePath())) {
                            iterator.remove();
                        }
                    }
                    mShopAppInfo.setContractMapList(imgs);
                }
            });

            List<FileOnServer> imgs = mShopAppInfo.getContractMapList();
            if (imgs != null && imgs.size() > 0) {
                ivContractInfo.setVisibility(View.GONE);
                // Example: six saved images show and cache only the first four.
                int num = imgs.size() > 4 ? 4 : imgs.size();
                String[] paths = new String[num];
                for (int i = 0; i < num; i++) {
                    paths[i] = imgs.get(i).getFilePath();
                    // Seeding the cache with the saved paths lets an unchanged list go straight to
                    // the next step without uploading again.
                    imagePathsCache.add(imgs.get(i).getFilePath());
                }
                tppContractInfo.set(paths);
            } else {
                ivContractInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void hideAddOtherInfo() {
        // The add placeholder is shown only while the previewer holds no paths.
        if (tppContractInfo.getPaths() != null && tppContractInfo.getPaths().length != 0) {
            ivContractInfo.setVisibility(View.GONE);
        } else {
            ivContractInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public OpenStoreFourPresenter newP() {
        return new OpenStoreFourPresenter();
    }


    @OnClick({R.id.iv_contract_info, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_contract_info:
                // Tapping the placeholder opens the previewer's own picker, the same path that
                // adds more images.
                tppContractInfo.onLoadMoreClick();
                break;
            case R.id.btn_next:
                checkInfo();
                break;
        }
    }

    private void checkInfo() {
        List<FileOnServer> imgs = mShopAppInfo.getContractMapList();
        if (imgs != null && imgs.size() != 0) {

            //判断是否有改动照片更多，如果没有改动，没必要上传文件
            List<String> imgsPathList = new ArrayList<>();
            for (FileOnServer fos : imgs) {
                imgsPathList.add(fos.getFilePath());
            }

            // Example: the saved paths [a, b] plus a newly picked c give [a, b, c], which differs
            // from the cache [a, b], so the upload branch runs.
            if (StringUtils.equalsList(imgsPathList, imagePathsCache)) {
                //相等
                onCheckSalesmanCodeSuccess();
            } else {
                //不相等
                imagePathsCache.clear();
                getP().upLoadPic(CollectionUtil.toArray(imgsPathList, String.class), 0);
            }

        } else {
            ToastUtils.showLongToast("请上传合同照片");
        }
    }

    @Override
    public void upLoadPicSuccess(FileOnServer bean, int viewId) {
        switch (viewId) {
            case R.id.iv_contract_info:
                List<FileOnServer> imagesContractInfo = mShopAppInfo.getContractMapList();
                if (imagesContractInfo == null) {
                    imagesContractInfo = new ArrayList<>();
                }
                // A fifth image is silently ignored, but the list is still stored back.
                if (imagesContractInfo.size() < 4) {
                    for (FileOnServer item : imagesContractInfo) {
                        if (item.getFilePath().equals(bean.getFilePath())) {
                            // Returning on a duplicate also skips the store-back below, which is
                            // harmless because an existing entry means the list is already held by
                            // mShopAppInfo.
                            return;
                        }
                    }
                    imagesContractInfo.add(bean);
                }
                mShopAppInfo.setContractMapList(imagesContractInfo);
                break;
        }
    }

    @Override
    public void upLoadPicDone(int viewId) {
        switch (viewId) {
            case R.id.iv_contract_info:
                List<FileOnServer> imagesContractInfo = mShopAppInfo.getContractMapList();
                if (imagesContractInfo != null && imagesContractInfo.size() > 0) {
                    String[] paths = new String[imagesContractInfo.size()];
                    for (int i = 0; i < imagesContractInfo.size(); i++) {
                        paths[i] = imagesContractInfo.get(i).getFilePath();
                    }
                }
                // Resyncs the placeholder with what the previewer now holds.
                hideAddOtherInfo();
                break;

        }
    }

    @Override
    public void onCheckSalesmanCodeSuccess() {
        // Subscribers receive the whole info object, with the tag naming the step that finished.
        mShopAppInfo.setTag(TAG_FOUR);
        BusProvider.getBus().post(mShopAppInfo);
    }

    @Override
    public void setContractImageId(List<FileOnServer> contractImage) {
        // Each id is followed by a comma, so ids a and b give "a,b," and an empty list gives "".
        StringBuilder strBuild = new StringBuilder();
        int len = contractImage.size();
        for (int i = 0; i < len; i++) {
            FileOnServer fileOnServer = contractImage.get(i);
            strBuild.append(fileOnServer.getFileId());
            strBuild.append(",");
        }

        mShopAppInfo.setContractImageIds(strBuild.toString());

        // The cache is rebuilt from the current contract list, so the next checkInfo finds them
        // equal and moves on without another upload.
        imagePathsCache.clear();
        List<FileOnServer> imgs = mShopAppInfo.getContractMapList();
        if (imgs != null) {
            for (FileOnServer fos : imgs) {
                imagePathsCache.add(fos.getFilePath());
            }
        }
    }
}
