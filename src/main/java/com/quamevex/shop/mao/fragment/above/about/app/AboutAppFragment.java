/*
 * Shows the app's current version and runs an update check, both when data loads and on a
 * throttled tap of the check row. The presenter drives the view through the contract methods: it
 * shows and hides a blocking progress dialog, stores the download URL, then opens an update
 * dialog. A download click checks the storage permission through EasyPermissions and starts
 * DownloadService with the stored URL, asking for the permission first when it is missing.
 */
package com.quamevex.shop.mao.fragment.above.about.app;

import android.Manifest;
import android.app.ProgressDialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.quamevex.shop.R;
import com.quamevex.shop.mao.frame.MyMVPLazyLoadFragment;
import com.quamevex.shop.mao.helper.DialogHelper;
import com.quamevex.shop.mao.helper.TDevice;
import com.quamevex.shop.mao.service.DownloadService;
import com.quamevex.shop.mao.utils.ToastUtils;
import com.quamevex.shop.mao.view.UpdateDialog;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 关于App
 */
public class AboutAppFragment extends MyMVPLazyLoadFragment<AboutAppPresenter>
        implements AboutAppContract.IAboutAppView,
        UpdateDialog.OnDownLoadClickListener,
        EasyPermissions.PermissionCallbacks {

    private static final int RC_EXTERNAL_STORAGE = 0x04;

    private ProgressDialog mWaitDialog;
    private TextView tvVersion;
    private TextView mRlCheck_version;
    private TextView tvUpdateContent;

    private UpdateDialog mUpdateDialog;
    /**
     * Set by the presenter before it opens the update dialog and read when the download starts; it
     * stays null until a newer version has been found.
     */
    private String downloadAPKUrl;


    @Override
    public AboutAppPresenter getPresenter() {
        return new AboutAppPresenter(this);
    }

    @Override
    public void loadData() {
        presenter.checkUpdate();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        tvVersion = (TextView) view.findViewById(R.id.tv_version);
        mRlCheck_version = (TextView) view.findViewById(R.id.rl_check_version);
        tvUpdateContent = (TextView) view.findViewById(R.id.tv_update_content);

        // throttleFirst passes the first tap and drops further taps for two seconds, so taps at 0
        // s, 1 s and 2.5 s start checks only at 0 s and 2.5 s.
        RxView.clicks(mRlCheck_version)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.checkUpdate();
                    }
                });

        // The dialog cannot be closed by back or an outside touch, so it stays until
        // hideProgressDialog runs from the presenter's finish or cancel callback.
        mWaitDialog = DialogHelper.getProgressDialog(getActivity());
        mWaitDialog.setMessage(getString(R.string.update));
        mWaitDialog.setCancelable(false);
        mWaitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mWaitDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initData() {
        super.initData();

        tvVersion.setText(String.format("当前版本：%s", TDevice.getVersionName()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_app;
    }


    @Override
    public void showProgressDialog() {
        // The isShowing guards make repeated show or hide calls harmless.
        if (!mWaitDialog.isShowing())
            mWaitDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mWaitDialog.isShowing())
            mWaitDialog.dismiss();
    }

    @Override
    public void setUpdateContent(String updateContent) {
        tvUpdateContent.setText(updateContent);
    }

    @Override
    public void showUpdateDialog(boolean isForceUpdate, String version) {
        // A new dialog is built on each call, and this fragment becomes its listener so the
        // download and close buttons call back here.
        mUpdateDialog = new UpdateDialog(getActivity(), isForceUpdate, version);
        mUpdateDialog.setOnDownLoadClickListener(this);
        mUpdateDialog.show();
    }

    @Override
    public void setDownloadAPKUrl(String downloadAPKUrl) {
        this.downloadAPKUrl = downloadAPKUrl;
    }

    @Override
    public void onDownloadClick() {
        requestExternalStorage();
    }

    @Override
    public void onCloseClick() {

    }

    /**
     * EasyPermissions calls this method again once the permission for this request code is
     * granted, so the download starts after the grant without another tap.
     */
    @AfterPermissionGranted(RC_EXTERNAL_STORAGE)
    public void requestExternalStorage() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            ToastUtils.showLongToast(R.string.downloading);
            DownloadService.startService(getActivity(), downloadAPKUrl);
        } else {
            EasyPermissions.requestPermissions(this, "",
                    RC_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The download starts in requestExternalStorage, which EasyPermissions runs again once the
        // permission is granted.
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a denial for the storage request shows the toast.
        if (requestCode == RC_EXTERNAL_STORAGE)
            ToastUtils.showLongToast(R.string.gallery_save_file_not_have_external_storage_permission);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and rerun the annotated method; without it neither happens.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
