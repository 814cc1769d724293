/*
 * Groups the model, view and presenter interfaces of the invoice history screen: the presenter
 * takes a page number and a refresh flag and turns them into model parameters, and the view builds
 * on the shared data-list view to receive the results.
 */
package com.quamevex.shop.mao.activity.shop.invoice.history;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.InvoicehistoryBean;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class InvoiceHistoryContract {

    protected interface IInvoiceHistoryModel {
        void getInvoiceHistoryData(Context context, String userId, String numStart, String pageCount, TextHttpResponseHandler mHandler);
    }

    protected interface IInvoiceHistoryView extends IDataListView<InvoicehistoryBean.InvoicehistoryInfo> {
    }

    protected interface IInvoiceHistoryPresenter {
        void getInvoiceHistoryData(int currentPage, boolean isRefresh);
    }

}
