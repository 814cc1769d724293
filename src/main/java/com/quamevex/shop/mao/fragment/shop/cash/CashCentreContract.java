/*
 * Declares the roles for the paged withdrawal list. The view shows WithCash rows and a header
 * built from a page, and the presenter loads a page by number. The model sends the request with
 * the store id, the withdrawal type, the page number and the page size.
 */
package com.quamevex.shop.mao.fragment.shop.cash;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.quamevex.shop.mao.bean.old.PageBean;
import com.quamevex.shop.mao.bean.old.WithCash;
import com.quamevex.shop.mao.frame.template.list.IDataListView;

public class CashCentreContract {
    
    protected interface ICashCentreView extends IDataListView<WithCash> {
        
        int getCashType();
        
        void setTitleView(PageBean<WithCash> list);
    }
    
    protected interface ICashCentrePresenter {
        
        void getCashCentreData(int numStart, boolean isRefresh);
    }
    
    protected interface ICashCentreModel {
        
        void getCashCentreData(Context context, String token,
                Integer iswithdraw, Integer numStart,
                Integer pageCount, TextHttpResponseHandler handler);
    }
}
