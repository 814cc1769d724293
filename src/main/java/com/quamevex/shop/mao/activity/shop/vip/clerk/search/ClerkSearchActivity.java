/*
 * Lets the user search for a clerk by typed text and return the chosen match to the calling
 * screen. Text changes are debounced and, once at least seven characters are entered, passed to
 * ClerkSearchPresenter. The presenter then calls showProgressBar, showNoDataView and setData to
 * drive the list. Tapping a result opens a confirmation dialog; confirming stores the item in a
 * bundle as a RESULT_OK result and finishes, so the caller reads it back through the two key
 * constants.
 */
package com.quamevex.shop.mao.activity.shop.vip.clerk.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.mao.adapter.ShopClerkSearchAdapter;
import com.quamevex.shop.mao.bean.ShopVIPClerkSearchItem;
import com.quamevex.shop.mao.frame.MyMVPActivity;
import com.quamevex.shop.mao.view.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClerkSearchActivity extends MyMVPActivity<ClerkSearchPresenter> implements ClerkSearchContract.IClerkSearchView
        , ShopClerkSearchAdapter.OnClerkSearchListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * The caller reads the result bundle under this extra name, and the ShopVIPClerkSearchItem
     * inside it under CLERK_SEARCH_OK_DATA_KEY.
     */
    public static final String CLERK_SEARCH_OK_BUNDLE_KEY = "ClerkSearchActivity_return";
    public static final String CLERK_SEARCH_OK_DATA_KEY = "ClerkSearchActivity_ShopVIPClerkSearchItem";

    private TextView noDataTV;
    private FrameLayout dataFL;
    private ProgressBar progressBar;
    private ImageView delIV;
    private EditText editText;
    private RecyclerView recyclerView;
    private ShopClerkSearchAdapter adapter;
    /**
     * Holds the text-change subscription so onDestroy can dispose of it and stop searches once the
     * screen is gone.
     */
    private Disposable mDisposable;
    private ConfirmDialog confirmDialog;

    /**
     * Each call builds a new presenter bound to this view.
     */
    @Override
    public ClerkSearchPresenter getPresenter() {
        return new ClerkSearchPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        createTitleBar();

        editText = (EditText) findViewById(R.id.clerk_search_et);
        delIV = (ImageView) findViewById(R.id.clerk_search_del_iv);
        recyclerView = (RecyclerView) findViewById(R.id.clerk_search_rv);
        noDataTV = (TextView) findViewById(R.id.clerk_search_no_data_tv);
        dataFL = (FrameLayout) findViewById(R.id.clerk_search_data_fl);
        progressBar = (ProgressBar) findViewById(R.id.clerk_search_pb);
        setTitleTV("店员搜索");

        //RecyclerView初始化
        adapter = new ShopClerkSearchAdapter(this);
        adapter.setOnClerkSearchListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //添加分分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recycler_decoration_reject));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);

        //创建提示需要用户确认的对话框
        confirmDialog = new ConfirmDialog(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_clerk_search;
    }

    @Override
    protected void initData() {
        super.initData();

        //输入框监听
        mDisposable = RxTextView.textChanges(editText)
                .skipInitialValue().debounce(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    // skipInitialValue ignores the text already present at subscription. debounce
                    // waits until typing pauses for 800 ms, so a quick burst of edits yields one
                    // search. observeOn returns to the main thread because debounce emits on a
                    // background scheduler.
                    @Override
                    public void accept(CharSequence sequence) throws Exception {

                        if (!TextUtils.isEmpty(sequence.toString())) {
                            String query = sequence.toString();
                            // Queries shorter than seven characters never reach the server. For
                            // example, "138" only shows the no-data view, while "1380000" starts a
                            // request.
                            if (query.length() >= 7) {
                                presenter.getClerkSearchData(query);
                            } else {
                                showNoDataView(true);
                            }
                            // The delete icon follows the text: it is visible for any non-empty
                            // text and hidden once the text is cleared, including after the delete
                            // button empties the field.
                            delIV.setVisibility(View.VISIBLE);
                        } else {
                            delIV.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void onClerkSearchClick(View v) {

        switch (v.getId()) {
            case R.id.clerk_search_del_iv:
                // Clearing the text fires the text-change stream, which later hides the delete
                // icon. The list is emptied here directly and redrawn only if it had items.
                editText.setText("");

                //清空data
                if (adapter.getItems().size() > 0) {
                    adapter.getItems().clear();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Status taps from the adapter are accepted but do nothing.
     */
    @Override
    public void onStatusClick(int position) {
    }

    /**
     * A new listener is set on each tap, so onTrue uses the position of the row tapped last.
     * Declining leaves the screen open.
     */
    @Override
    public void onItemClick(final int position, long itemId) {

        //让用户确认是否发送绑定邀请
        confirmDialog.setHint("确定发送邀请绑定？");
        confirmDialog.setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onTrue() {
                ShopVIPClerkSearchItem shopVIPClerkSearchItem = adapter.getItem(position);

                Bundle bundle = new Bundle();
                bundle.putSerializable(CLERK_SEARCH_OK_DATA_KEY, shopVIPClerkSearchItem);

                Intent intent = new Intent();
                intent.putExtra(CLERK_SEARCH_OK_BUNDLE_KEY, bundle);

                // The result is set before finish so the caller receives RESULT_OK together with
                // the chosen item.
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFalse() {
            }
        });

        confirmDialog.show();
    }

    /**
     * The list and the no-data text are never visible at the same time.
     */
    @Override
    public void showNoDataView(boolean isShow) {
        recyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        noDataTV.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces the list: old items are cleared in place and the new ones are appended with addAll,
     * so results never pile up across searches.
     */
    @Override
    public void setData(List<ShopVIPClerkSearchItem> dataList) {

        //清空data
        if (adapter.getItems().size() > 0) {
            adapter.getItems().clear();
        }

        adapter.addAll(dataList);
    }

    /**
     * While loading, the whole data frame is hidden behind the progress bar, not just the list.
     */
    @Override
    public void showProgressBar(boolean isShow) {
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        dataFL.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
}
