/*
 * Feeds a looping image carousel. The RollPagerView asks getView for a page at each real position,
 * and getRealCount limits those positions to the URL list. Each page is a new ImageView that Glide
 * fills from its URL, stretched to fill the page.
 */
package com.quamevex.shop.mao.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

public class MyRollViewAdapter extends LoopPagerAdapter {

    private List<String> imageURLs;

    public MyRollViewAdapter(RollPagerView view,List<String> imageURLs){
        super(view);
        this.imageURLs = imageURLs;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new view is built for every page; no view is reused here.
        ImageView view = new ImageView(container.getContext());
        Glide.with(container.getContext()).load(Uri.parse(imageURLs.get(position))).into(view);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    protected int getRealCount() {
        // A null list counts as zero pages, so the carousel shows nothing instead of failing.
        return imageURLs == null ? 0 : imageURLs.size();
    }
}
