/*
 * Vertical block that shows a title above a list of related items, each a tappable row with its
 * title and comment count that opens the item's detail screen. init inflates the fixed layout and
 * keeps references to the title and the row container. setAbout rebuilds the rows from scratch on
 * each call, and setTitle can be called on its own after construction.
 */
package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.improve.bean.simple.About;
import com.quamevex.shop.util.UIHelper;

import java.util.List;

public class DetailAboutView extends LinearLayout {

    private LinearLayout mLayAbouts;
    private TextView mTitle;
    /**
     * Fallback detail type for row clicks, replaced by each setAbout call and read only when a row
     * is tapped.
     */
    private int mDefaultType;

    public DetailAboutView(Context context) {
        super(context);
        init();
    }

    public DetailAboutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailAboutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true returns this view itself, so both lookups search the
        // children just added.
        mTitle = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.lay_detail_about_layout,this,true).findViewById(R.id.tv_blog_detail_about);
        mLayAbouts = (LinearLayout)findViewById(R.id.lay_blog_detail_about);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setAbout(List<About> abouts, int type) {
        // Clearing first means repeated calls replace the rows rather than append to them.
        mLayAbouts.removeAllViews();
        this.mDefaultType = type;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (abouts != null && abouts.size() > 0) {
            setVisibility(VISIBLE);
            // Counts only non-null entries so the divider can be hidden on the last real row; for
            // [A, null, B] len is 2, A brings it to 1 and B to 0, so only B loses its line.
            int len = 0;
            for (About a : abouts) {
                if (a != null)
                    len++;
            }
            for (final About about : abouts) {
                if (about == null)
                    continue;
                View item = inflater.inflate(R.layout.lay_blog_detail_about, null, false);
                TextView title = (TextView) item.findViewById(R.id.tv_title);
                title.setText(about.getTitle());
                View info = item.findViewById(R.id.lay_info_view_comment);
                info.findViewById(R.id.iv_info_view).setVisibility(View.GONE);
                ((TextView) info.findViewById(R.id.tv_info_view)).setVisibility(View.GONE);
                ((TextView) info.findViewById(R.id.tv_info_comment)).setText(String.valueOf(about.getCommentCount()));

                if (--len == 0) {
                    // INVISIBLE rather than GONE keeps the row's height unchanged.
                    item.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                }

                item.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // An item's own nonzero type wins; a type of 0 falls back to the default
                        // passed to setAbout, so type 0 with default 3 opens type 3.
                        int type = mDefaultType;
                        if (about.getType() != 0)
                            type = about.getType();
                        UIHelper.showDetail(v.getContext(), type, about.getId(), null);
                    }
                });

                mLayAbouts.addView(item);
            }
        } else {
            // A null or empty list hides the whole block, title included, after the old rows were
            // already removed.
            setVisibility(GONE);
        }
    }
}
