/*
 * Builds its only view in code: a black ViewPager whose adapter makes one ImageView per image
 * string and loads it with Glide. The array and start index travel as Intent extras set by show.
 */
package com.quamevex.shop.improve.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows images (URLs or local paths) full screen, one per page, starting at the given one. A tap
 * closes it.
 */
public class ImageGalleryActivity extends Activity implements View.OnClickListener {

    private static final String KEY_IMAGES = "images";
    private static final String KEY_POSITION = "position";

    public static void show(Context context, String[] images, int position) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra(KEY_IMAGES, images);
        intent.putExtra(KEY_POSITION, position);
        // Starting an activity from a non-Activity context needs a new task, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] images = getIntent().getStringArrayExtra(KEY_IMAGES);
        // A missing or empty array leaves nothing to show, so the screen closes at once.
        if (images == null || images.length == 0) {
            finish();
            return;
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(ImageGalleryActivity.this);
                Glide.with(ImageGalleryActivity.this).load(images[position]).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Dropped pages leave the container; when one comes back, instantiateItem builds a
                // fresh ImageView and loads it again.
                container.removeView((View) object);
            }
        });
        // Comes after setAdapter, and ViewPager clamps the index to the pages: with 3 images,
        // position 5 shows the last image, and a missing extra shows the first.
        viewPager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0));
        setContentView(viewPager);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
