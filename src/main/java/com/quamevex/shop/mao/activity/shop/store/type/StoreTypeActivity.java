package com.quamevex.shop.mao.activity.shop.store.type;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.StoreTypeAdapter;
import com.quamevex.shop.mao.bean.old.Category;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick store categories from the server list and returns the picks to the caller,
 * capped at typeNum.
 */
public class StoreTypeActivity extends MyMVPActivity<StoreTypePresenter> implements StoreTypeContract.IStoreTypeView {

	public static final String RESULT_CATEGORY_NAME = "result_category_name";
	public static final String RESULT_CATEGORY_ID = "result_category_id";
	public static final String TYPE_NUM_KEY = "typeNum";
	public static final String TYPE_NUM_BUNDLE_KEY = "StoreType";

	private int typeNum;
	private TextView tipTV;
	private RecyclerView lvStoretype;// 选择类别
	private List<Category.CategoryInfo> list;
	private StoreTypeAdapter adapter;
	private ProgressDialog mDialog;

	@Override
	protected int getContentView() {
		return R.layout.activity_store_type;
	}

	@Override
	public StoreTypePresenter getPresenter() {
		return new StoreTypePresenter(this);
	}

	/**
	 * Returns false without the StoreType bundle. With the bundle but no typeNum key, the cap
	 * defaults to 1.
	 */
	@Override
	protected boolean getIntentBundle() {
        Bundle bundle = getIntent().getBundleExtra(TYPE_NUM_BUNDLE_KEY);
		if (bundle != null) {
			typeNum = bundle.getInt(TYPE_NUM_KEY , 1);
			return true;
		}
		return false;
	}

	@Override
	protected void initWidget() {
		super.initWidget();
		createTitleBar();
		lvStoretype = (RecyclerView) findViewById(R.id.lv_storetype);
		tipTV = (TextView) findViewById(R.id.store_type_tip_tv);
		setTitleTV("店铺分类");
		tipTV.setText(String.format("请选择最多%d个分类", typeNum));

		list = new ArrayList<Category.CategoryInfo>();
		adapter = new StoreTypeAdapter(this, list);
		lvStoretype.setAdapter(adapter);
		lvStoretype.setLayoutManager(new LinearLayoutManager(this));

		mDialog = new ProgressDialog(this);
		// The user cannot dismiss this dialog; only hideProgressDialog closes it.
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setMessage("请稍后...");
	}

	@Override
	protected void initData() {
		super.initData();
		presenter.getStoreTypeData();
	}

	/**
	 * Only the confirm button is handled. Both result strings keep a trailing comma, e.g. two
	 * picks give "A,B," and "3,7,". With nothing selected both are empty and RESULT_OK is still
	 * returned.
	 */
	public void onStoreTypeClick(View view) {

		int count = 0;

		if(view.getId() == R.id.bt_store_ok){
            StringBuffer nameBuffer = new StringBuffer();
            StringBuffer idBuffer = new StringBuffer();

			for (Category.CategoryInfo info : list) {
				if (info.isScoreSelsect()) {
					nameBuffer.append(info.getCatName() + ",");
					idBuffer.append(info.getCatId() + ",");
					count++;
				}
			}

			// Exactly typeNum picks is allowed; only more is rejected, and then the screen stays
			// open.
			if (count <= typeNum) {
				Intent intent = new Intent();
				intent.putExtra(RESULT_CATEGORY_NAME, nameBuffer.toString());
				intent.putExtra(RESULT_CATEGORY_ID, idBuffer.toString());
				this.setResult(RESULT_OK, intent);
				finish();
			} else {
				String warningtip = String.format("店铺分类不能超过%d个，请重新选择!", typeNum);
				ToastUtils.showLongToast(warningtip);
			}
		}
	}

	@Override
	public void showProgressDialog() {
		if (!mDialog.isShowing())
			mDialog.show();
	}

	@Override
	public void hideProgressDialog() {
		if (mDialog != null && mDialog.isShowing())
			mDialog.dismiss();
	}

	@Override
	public void setData(List<Category.CategoryInfo> list) {
		// Appends to the same list the adapter was built with, so the adapter shows the new items
		// after the notify call.
		this.list.addAll(list);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		hideProgressDialog();
		super.onDestroy();
	}
}
