/*
 * Declares the view, presenter and model roles for the discount history screen. The view takes
 * pages of cash-back records, the presenter is asked for a page by number, and the model posts the
 * request with the store id and a page size.
 */
package com.quamevex.shop.mao.activity.shop.discount.history;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.CashBack;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class DiscountHistoryContract {
    protected interface IDiscountHistoryView extends IDataListView<CashBack> {

    }

    protected interface IDiscountHistoryPresenter {
        void getDiscountHistoryData(int numStart, boolean isRefresh);
    }

    protected interface IDiscountHistoryModel {
        void getDiscountHistoryData(Context context, String storeId, int numStart, int pageCount, TextHttpResponseHandler handler);
    }
}
