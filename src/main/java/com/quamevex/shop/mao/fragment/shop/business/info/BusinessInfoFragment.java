/*
 * Shows a list of Jingying records in a RecyclerView, with a blocking progress dialog while they
 * load. initWidget builds the views, the list, the adapter and the dialog. After that, the
 * lazy-load hook loadData asks a BusinessInfoPresenter for the data, and the presenter answers
 * through showProgressDialog, hideProgressDialog and setData. initWidget must run before any of
 * those callbacks, since they use the fields it creates.
 */
package com.quamevex.shop.mao.fragment.shop.business.info;

import android.app.ProgressDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.activity.shop.business.BusinessInfoContract;
import com.quamevex.shop.mao.activity.shop.business.BusinessInfoPresenter;
import com.quamevex.shop.mao.adapter.BusinessInfoAdapter;
import com.quamevex.shop.mao.bean.old.Jingying;
import com.quamevex.shop.mao.frame.MyMVPLazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BusinessInfoFragment extends
		MyMVPLazyLoadFragment<BusinessInfoPresenter> implements
		BusinessInfoContract.IBusinessInfoView {

	private RecyclerView mRecyclerView;

	private BusinessInfoAdapter adapter;

	private List<Jingying> list;

	private ProgressDialog mDialog;

	public BusinessInfoFragment() {
	}

	public static BusinessInfoFragment newInstance() {
		BusinessInfoFragment fragment = new BusinessInfoFragment();

		return fragment;
	}

	@Override
	public BusinessInfoPresenter getPresenter() {
		return new BusinessInfoPresenter(this);
	}

	@Override
	public void loadData() {
		presenter.getBusinessInfo();
	}

	@Override
	public void showProgressDialog() {
		// The isShowing checks make repeated show or hide calls harmless.
		if (!mDialog.isShowing()) {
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
	public void setData(List<Jingying> jingYing) {

		// Replaces the contents rather than appending: the old rows are cleared, the new ones are
		// added, and then the adapter redraws. An empty input leaves the list empty.
		if (this.list.size() > 0) {
			this.list.clear();
		}

		list.addAll(jingYing);

		adapter.notifyDataSetChanged();
	}

	@Override
	protected void initWidget(View view) {

		super.initWidget(view);

		mRecyclerView = (RecyclerView) view
				.findViewById(R.id.recyclerView1);

		list = new ArrayList<>();

		adapter = new BusinessInfoAdapter(list);

		mRecyclerView.setAdapter(adapter);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		mDialog = new ProgressDialog(getActivity());
		// Neither the back key nor an outside tap closes the dialog, so only hideProgressDialog
		// does.
		mDialog.setCancelable(false);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setMessage("加载中...");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_business_info;
	}

}
