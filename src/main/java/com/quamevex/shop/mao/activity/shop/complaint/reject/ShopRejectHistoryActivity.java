/*
 * Shows the rejection history of one complaint as a vertical list with a custom divider. The
 * complaint details arrive serialized under "shopReject" in the launching intent. getIntentBundle
 * stores them, and initWidget later reads their reject list, so initWidget depends on
 * getIntentBundle having found a details object. The reject list from the details is passed to the
 * adapter as the list's data.
 */
package com.quamevex.shop.mao.activity.shop.complaint.reject;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.adapter.ShopRejectAdapter;
import com.quamevex.shop.mao.bean.ShopComplaintDetails;
import com.quamevex.shop.mao.bean.ShopComplaintDetailsReject;
import com.quamevex.shop.mao.frame.RootActivity;

import java.util.List;

public class ShopRejectHistoryActivity extends RootActivity {
    private RecyclerView recyclerView;

    private ShopComplaintDetails shopComplaintDetails;

    private List<ShopComplaintDetailsReject> list;

    private ShopRejectAdapter shopRejectAdapter;




    @Override
    protected boolean getIntentBundle() {
        // Returns true only when the bundle exists and holds a non-null details entry. A missing
        // bundle or a missing entry returns false and leaves the details field null.
        Bundle bundle = getIntent().getBundleExtra("shopReject");
        if (bundle != null) {
            if (bundle.getSerializable("shopComplaintDetails") != null) {
                shopComplaintDetails = (ShopComplaintDetails) bundle.getSerializable("shopComplaintDetails");
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        createTitleBar();
        recyclerView = (RecyclerView) findViewById(R.id.reject_rv);
        String history = "历史驳回记录";
        setTitleTV(history);

        // Reads the rejections from the details stored by getIntentBundle; that field is still
        // null here if no details were found.
        list = shopComplaintDetails.getReportReviewReject();
        shopRejectAdapter = new ShopRejectAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(shopRejectAdapter);

        // Draws the divider between vertical rows using the reject-specific shape drawable in
        // place of the default divider.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_recycler_decoration_reject);

        itemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(itemDecoration);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_reject_history;
    }
}
