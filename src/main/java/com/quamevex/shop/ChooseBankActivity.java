/*
 * Lets the user search bank branches by keyword and returns the chosen branch to the caller.
 * Typing in the search box is debounced for 800 ms and then triggers a first-page query. Load-more
 * requests fetch further pages. numStart is the shared page index: the text watcher resets it,
 * onLoadMore advances it and a failed load-more rolls it back. Each JSON response is parsed into
 * ChooseBankInfo and fed to the adapter, whose state flag is set from the page size. Tapping a row
 * saves the branch name and number to preferences, sets them as the activity result and closes the
 * screen.
 */
package com.quamevex.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.adapter.ChooseBankAdapter;
import com.quamevex.shop.api.remote.QuamevexApi;
import com.quamevex.shop.improve.ChooseBankInfo;
import com.quamevex.shop.improve.base.adapter.BaseRecyclerAdapter;
import com.quamevex.shop.improve.store.SharedPreConfig;
import com.quamevex.shop.improve.widget.RecyclerRefreshLayout;
import com.quamevex.shop.mao.bean.old.ResultBean;
import com.quamevex.shop.mao.helper.AppOperator;
import com.quamevex.shop.mao.utils.ToastUtils;

import cz.msebera.android.httpclient.Header;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * 银行网点搜索页面ACT
 */
public class ChooseBankActivity extends Activity implements RecyclerRefreshLayout.SuperRefreshLayoutListener{
    @BindView(R.id.iv_bank_back)
    ImageView ivBankBack;
    @BindView(R.id.et_search_bank)
    EditText etSearchBank;
    @BindView(R.id.rv_bank_list)
    RecyclerView rvBankList;
    @BindView(R.id.lay_refresh_layout)
    RecyclerRefreshLayout layRefreshLayout;
    @BindView(R.id.iv_del)
    ImageView ivDel;//清除图标
    /**
     * Holds the branch rows; a refresh search clears it and a load-more appends to it.
     */
    private ChooseBankAdapter mAdapter;

    /**
     * numStart is the zero-based page index sent to the server and pageCount the page size;
     * getData reads numStart when a request starts and checks it again if the request fails.
     */
    private int numStart=0,pageCount=20;

    /**
     * Extra keys under which the chosen branch name and number go back to the calling activity.
     */
    public static final String RESULT_BANK_NAME = "result_bank_name";
    public static final String RESULT_BANK_CODE = "result_bank_code";

    /**
     * Subscription to the search box text, kept so onDestroy can dispose it.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosebank);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        rvBankList.setLayoutManager(manager);
        layRefreshLayout.setSuperRefreshLayoutListener(this);
        mAdapter=new ChooseBankAdapter(this);
        // Pull-to-refresh is switched off; new searches come only from the text watcher, and
        // onRefreshing does nothing.
        layRefreshLayout.setEnabled(false);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, long itemId) {
                ChooseBankInfo.ChooseBank bank = mAdapter.getItem(position);
                // Ignores the click if the adapter has no item at that position.
                if (bank == null) return;

                String bankBranchName = bank.getBankBranchName();
                String bankBranchNo = bank.getBankBranchNo();
                // Besides going into the result intent, the branch is stored under the keys
                // chosebankname and chosebankno in the SP preference store.
                SharedPreConfig.getInstance().setValueByKey(ChooseBankActivity.this, "chosebankname", bankBranchName, "SP");
                SharedPreConfig.getInstance().setValueByKey(ChooseBankActivity.this, "chosebankno", bankBranchNo, "SP");
                Intent res = new Intent();
                res.putExtra(RESULT_BANK_NAME, bankBranchName);
                res.putExtra(RESULT_BANK_CODE, bankBranchNo);
                setResult(RESULT_OK, res);
                finish();
            }
        });
        rvBankList.setAdapter(mAdapter);
        // 处理文本改变事件
        mDisposable = RxTextView.textChanges(etSearchBank)
                .skipInitialValue()//忽略订阅时的初始文本
                .debounce(800, TimeUnit.MILLISECONDS)//指定时间内没有事件才调用后续的process
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // Every text change starts again from page 0, including when the box is
                        // cleared.
                        numStart=0;
                        if (!TextUtils.isEmpty(charSequence.toString())){
                            getData(charSequence.toString(),true);
                            ivDel.setVisibility(View.VISIBLE);

                        }else {
                            // Clearing the text only hides the clear icon; the list keeps its last
                            // results.
                            ivDel.setVisibility(View.GONE);

                        }
                    }
                });
    }
    private void getData(String keyWord, final boolean isRefresh) {
        // Captures the page index at request time so onFailure can tell whether numStart has moved
        // since then.
        final int page = numStart;
        QuamevexApi.searchForBankCitic(keyWord, page, pageCount, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Sets adapter state 8 while the request runs.
                mAdapter.setState(8,true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  String responseString, Throwable throwable) {
                // Rolls back a failed load-more so the same page is requested again. If numStart
                // was 2 when the request went out and is still 2, it drops to 1, and the next
                // onLoadMore raises it back to 2. A refresh leaves numStart at 0.
                if (!isRefresh && numStart == page) {
                    numStart--;
                }
                ToastUtils.showLongToast(responseString);
                mAdapter.setState(1,true);
                layRefreshLayout.onComplete();

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  String responseString) {
                try {
                    // The TypeToken keeps the generic type ResultBean<ChooseBankInfo> so Gson can
                    // build the nested result object.
                    Type type=new TypeToken<ResultBean<ChooseBankInfo>>(){}.getType();

                    ResultBean<ChooseBankInfo> resultBean = AppOperator.createGson().fromJson(responseString, type);
                    if (resultBean.isSuccess()){
                        ChooseBankInfo chooseBankInfo=resultBean.getResult();
                        if (isRefresh) {
                            // A refresh replaces the list; a load-more appends to it.
                            mAdapter.clear();
                        }
                        if (chooseBankInfo != null && chooseBankInfo.getBankCitic() != null) {
                            mAdapter.addAll(chooseBankInfo.getBankCitic());
                        }
                        // A missing list, or one with fewer than 20 rows, sets state 1; a full
                        // page sets state 8. For example, 20 rows give 8 and 7 rows give 1.
                        int state=chooseBankInfo==null||chooseBankInfo.getBankCitic()==null
                                ||chooseBankInfo.getBankCitic().size()<20?1:8;
                        mAdapter.setState(state,true);
                    }else {
                        // A response that parses but reports no success takes the same failure
                        // path, with a null throwable.
                        onFailure(statusCode,headers,responseString,null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Parse errors such as malformed JSON also go through onFailure, so a failed
                    // load-more is rolled back here too.
                    onFailure(statusCode,headers,responseString,e);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh layout's progress after success and after failure.
                layRefreshLayout.onComplete();
            }
        });
    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onLoadMore() {
        // Advances the page before requesting it; if the search box is empty, no request is sent.
        numStart++;
        String keyWord = etSearchBank.getText().toString();
        if (!TextUtils.isEmpty(keyWord)) {
            getData(keyWord, false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the debounced text callback, which could otherwise run getData and touch
        // views after the activity is destroyed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @OnClick({R.id.iv_bank_back, R.id.iv_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bank_back:
                finish();
                break;
            case R.id.iv_del:
                // Setting empty text fires the text watcher, which hides this icon after the
                // debounce.
                etSearchBank.setText("");
                break;
        }
    }
}
