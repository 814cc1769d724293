/*
 * Connects a SoftwareDetailFragment to its inflated layout. The constructor looks up views in the
 * source hierarchy by resource id and stores them into the fragment's fields. It also attaches
 * debounced click listeners to six views, and every one of them forwards to the fragment's single
 * onClick method. The six clickable views are kept in private fields so that unbind can detach
 * their listeners again. Call order is constructor first, then unbind at most once, because a
 * repeat unbind finds target already cleared and throws.
 */
package com.quamevex.shop.improve.detail.general;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quamevex.shop.R;

/**
 * The bound T extends SoftwareDetailFragment, so a subclass of the fragment can reuse this
 * binding, and the protected target stays reachable from a subclass binding.
 */
public class SoftwareDetailFragment_ViewBinding<T extends SoftwareDetailFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind sets it to null, and that null marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * This field and the five like it exist only so unbind can later remove the click listener
     * from each clickable view.
     */
    private View view2131756025;

    private View view2131755325;

    private View view2131756031;

    private View view2131755971;

    private View view2131756023;

    private View view2131756024;

    @UiThread
    public SoftwareDetailFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws instead of returning null when the id is missing or the view
        // has the wrong type, and the quoted text names the field in that error.
        target.mImageRecommend = Utils.findRequiredViewAsType(source, R.id.iv_label_recommend, "field 'mImageRecommend'", ImageView.class);
        target.mImageSoftware = Utils.findRequiredViewAsType(source, R.id.iv_software_icon, "field 'mImageSoftware'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.tv_software_name, "field 'mTextName'", TextView.class);
        // The author view is both a field and a click target, so it is found once, type-checked by
        // castView, and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_software_author_name, "field 'mTextAuthor' and method 'onClick'");
        target.mTextAuthor = Utils.castView(view, R.id.tv_software_author_name, "field 'mTextAuthor'", TextView.class);
        view2131756025 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so onClick must tell its six sources
                // apart by that view.
                target.onClick(p0);
            }
        });
        target.mTextProtocol = Utils.findRequiredViewAsType(source, R.id.tv_software_protocol, "field 'mTextProtocol'", TextView.class);
        target.mTextLanguage = Utils.findRequiredViewAsType(source, R.id.tv_software_language, "field 'mTextLanguage'", TextView.class);
        target.mTextSystem = Utils.findRequiredViewAsType(source, R.id.tv_software_system, "field 'mTextSystem'", TextView.class);
        target.mTextRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_software_record_time, "field 'mTextRecordTime'", TextView.class);
        target.mImageFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'mImageFav'", ImageView.class);
        target.mTextFavCount = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'mTextFavCount'", TextView.class);
        target.mTextCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTextCommentCount'", TextView.class);
        // The comment row has no field on the target, so view2131755325 is the only reference to
        // it.
        view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onClick'");
        view2131755325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fav, "method 'onClick'");
        view2131756031 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        view2131755971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home, "method 'onClick'");
        view2131756023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_document, "method 'onClick'");
        view2131756024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The check makes a second unbind fail loudly instead of hitting null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields means the fragment no longer holds views from the old hierarchy.
        target.mImageRecommend = null;
        target.mImageSoftware = null;
        target.mTextName = null;
        target.mTextAuthor = null;
        target.mTextProtocol = null;
        target.mTextLanguage = null;
        target.mTextSystem = null;
        target.mTextRecordTime = null;
        target.mImageFav = null;
        target.mTextFavCount = null;
        target.mTextCommentCount = null;

        // The listeners are removed first because each anonymous listener captures target and
        // would keep it reachable from the views.
        view2131756025.setOnClickListener(null);
        view2131756025 = null;
        view2131755325.setOnClickListener(null);
        view2131755325 = null;
        view2131756031.setOnClickListener(null);
        view2131756031 = null;
        view2131755971.setOnClickListener(null);
        view2131755971 = null;
        view2131756023.setOnClickListener(null);
        view2131756023 = null;
        view2131756024.setOnClickListener(null);
        view2131756024 = null;

        // Target is cleared last, so only a later call to unbind trips the guard above.
        this.target = null;
    }
}
