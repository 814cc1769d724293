/*
 * Lists the user's mailing addresses and lets the user pick one to return, delete one, or add a
 * new one. The list field is the same object the adapter was built with, so setData and deleteItem
 * change it in place and then notify the adapter. Deleting goes through a confirm dialog that
 * stores the row index in deleteId before the presenter asks for the matching server id. The add
 * screen is opened for a result, and a RESULT_OK reply reloads the whole list.
 */
package com.quamevex.shop.mao.activity.shop.address.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.shop.address.add.MailAddressAddActivity;
import com.quamevex.shop.mao.adapter.ShopMailAddressAdapter;
import com.quamevex.shop.mao.bean.old.EmailAddressBean;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.IntentUtils;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮寄地址
 */
public class MailAddressActivity extends MyMVPActivity<MailAddressPresenter> implements MailAddressContract.IMailAddressView, ShopMailAddressAdapter.OnMailAddressDeleteListener {
    private RecyclerView recyclerView;
    /**
     * 逆向传值 获取新增地址保存返回值
     */
    private static final int REQUEST_CODE = 110;
    private ShopMailAddressAdapter shopMailAddressAdapter;
    private List<EmailAddressBean.EmailAddressInfo> list;
    private ProgressDialog mDialog;
    /**
     * 记录删除的下标
     */
    private int deleteId;

    @Override
    public MailAddressPresenter getPresenter() {
        return new MailAddressPresenter(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mail_address;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        recyclerView = (RecyclerView) findViewById(R.id.mail_address_rv);
        setTitleTV("邮寄地址");
        setRightTVShow(true);
        setRightTV("新增");
        // The adapter holds this list instance, so the field must not be reassigned; updates
        // change the list in place and then call notifyDataSetChanged.
        list = new ArrayList<>();
        shopMailAddressAdapter = new ShopMailAddressAdapter(list, this);
        recyclerView.setAdapter(shopMailAddressAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycler_decoration_reject));
        recyclerView.addItemDecoration(decoration);

        // Unlike the add screen, no message is set here, because showProgressDialog sets one for
        // each request.
        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

    }


    @Override
    protected void initData() {
        super.initData();
        // Loads the list once at start; later reloads come only from onActivityResult.
        presenter.getMailAddressData();
    }


    @Override
    public void rightBtnClick() {
        IntentUtils.toActivityForResult(this, MailAddressAddActivity.class, REQUEST_CODE);
    }

    public void onMailAddressClick(View view) {
        switch (view.getId()) {
            case R.id.bt_appliction:

                // getSelectPosition is -1 when no row is selected. Otherwise that index picks the
                // entry from list, and its recipient, mobile, address and id go back to the caller
                // under the extras name, phone, adress and mailingAddressId.
                if (shopMailAddressAdapter.getSelectPosition() != -1) {

                    EmailAddressBean.EmailAddressInfo emailAddressInfo = list.get(shopMailAddressAdapter.getSelectPosition());
                    Intent intent = new Intent();
                    intent.putExtra("name", emailAddressInfo.getRecipient());
                    intent.putExtra("phone", emailAddressInfo.getMobile());
                    intent.putExtra("adress", emailAddressInfo.getMailingAddress());
                    intent.putExtra("mailingAddressId", emailAddressInfo.getId());

                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showLongToast("请选择邮寄地址！");
                }
                break;
        }
    }

    @Override
    public void onDelete(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = "是否删除？";
        builder.setMessage(message).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index is stored only when the user confirms, so cancelling leaves deleteId
                // unchanged, and delete then reads it back through getDeleteId.
                deleteId = position;
                presenter.delete();
            }
        }).show();
    }

    @Override
    public void showProgressDialog(String message) {
        // If a dialog is already showing, the new message is ignored rather than replacing the
        // current one.
        if (!mDialog.isShowing()) {
            mDialog.setMessage(message);
            mDialog.show();
        }

    }

    @Override
    public void hideProgressDialog() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void setData(List<EmailAddressBean.EmailAddressInfo> items) {

        // An empty response leaves the screen empty, since the list is cleared before addAll.
        if (list.size() > 0) list.clear();
        list.addAll(items);
        shopMailAddressAdapter.notifyDataSetChanged();
    }


    @Override
    public String getDeleteId() {
        // Maps the stored row index to the server id; for example, with deleteId 2 this returns
        // list.get(2).getId().
        return list.get(deleteId).getId();
    }

    @Override
    public void deleteItem() {
        // Removes by int index, so the row the user confirmed is the one dropped once the server
        // reports success.
        list.remove(deleteId);
        shopMailAddressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code and RESULT_OK must both match, so backing out of the add screen does
        // not trigger a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            //在这里刷新
            presenter.getMailAddressData();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving its window.
        hideProgressDialog();
        super.onDestroy();
    }

}
