/*
 * Puts the views of a blog detail layout into the fields of a BlogDetailFragment and later
 * releases them. The constructor finds each view by id in the source view and casts it to its
 * field's type. It also sets a long-click listener on the title that passes the event to the
 * fragment's onLongClickTitle. The title view is kept so that unbind can remove that listener,
 * then unbind nulls every bound field and the target.
 */
package com.quamevex.shop.improve.detail.general;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.widget.IdentityView;
import com.quamevex.shop.improve.widget.PortraitView;

public class BlogDetailFragment_ViewBinding<T extends BlogDetailFragment> implements Unbinder{
    /**
     * Held until unbind clears it; a null here means the bindings are already released, which
     * unbind checks first.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the long-click listener from the title view.
     */
    private View titleView;

    @UiThread
    public BlogDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup names its field in the error text, so a missing id or wrong view type fails
        // here rather than later as a null field.
        target.mImageToday = Utils.findRequiredViewAsType(source, R.id.iv_label_today, "field 'mImageToday'", ImageView.class);
        target.mImageRecommend = Utils.findRequiredViewAsType(source, R.id.iv_label_recommend, "field 'mImageRecommend'", ImageView.class);
        target.mImageOriginate = Utils.findRequiredViewAsType(source, R.id.iv_label_originate, "field 'mImageOriginate'", ImageView.class);
        target.mImageReprint = Utils.findRequiredViewAsType(source, R.id.iv_label_reprint, "field 'mImageReprint'", ImageView.class);

        target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mImageAvatar'", PortraitView.class);
        target.mIdentityView = Utils.findRequiredViewAsType(source, R.id.identityView, "field 'mIdentityView'", IdentityView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextName'", TextView.class);
        target.mTextPubDate = Utils.findRequiredViewAsType(source, R.id.tv_pub_date, "field 'mTextPubDate'", TextView.class);
        // Found once and cast separately because one view serves both the field and the listener;
        // the description names both uses.
        View tvTitle = Utils.findRequiredView(source, R.id.tv_title,
                "field 'mTextTitle' and method 'onLongClickTitle'");
        target.mTextTitle = Utils.castView(tvTitle, R.id.tv_title, "field 'mTextTitle'", TextView.class);
        this.titleView = tvTitle;
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The fragment's return value decides the event: true consumes the long press,
                // false lets it pass on.
                return target.onLongClickTitle();
            }
        });
        target.mTextAbstract = Utils.findRequiredViewAsType (source, R.id.tv_detail_abstract, "field 'mTextAbstract'", TextView.class);

        target.mBtnRelation = Utils.findRequiredViewAsType(source, R.id.btn_relation, "field 'mBtnRelation'", Button.class);

        target.mViewScroller = Utils.findRequiredViewAsType(source, R.id.lay_nsv, "field 'mViewScroller'", NestedScrollView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws instead of silently repeating.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mImageToday = null;
        target.mImageRecommend = null;
        target.mImageOriginate = null;
        target.mImageReprint = null;
        target.mImageAvatar = null;
        target.mIdentityView = null;
        target.mTextName = null;
        target.mTextPubDate = null;
        target.mTextTitle = null;
        target.mTextAbstract = null;

        target.mBtnRelation = null;

        target.mViewScroller = null;


        // The anonymous listener holds the fragment, so removing it stops the view from keeping
        // the fragment reachable.
        this.titleView.setOnLongClickListener(null);
        this.titleView = null;

        // Cleared last so the null check above rejects any later call.
        this.target = null;

    }
}
