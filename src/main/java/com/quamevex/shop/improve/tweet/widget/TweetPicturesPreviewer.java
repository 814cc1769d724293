/*
 * Shows picked pictures in a horizontal RecyclerView and lets the user add and remove them. mPaths
 * is the single list the adapter reads. set replaces it, onLoadMoreClick appends what
 * SelectImageActivity returns, and delete removes one entry. Each change is followed by a full
 * notifyDataSetChanged. mCount limits how many pictures can be requested and decides whether the
 * trailing add tile appears. The Callback, when set, hears about every append and removal.
 */
package com.quamevex.shop.improve.tweet.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quamevex.shop.R;
import com.quamevex.shop.improve.media.ImageGalleryActivity;
import com.quamevex.shop.improve.media.SelectImageActivity;
import com.quamevex.shop.improve.media.config.SelectOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A horizontal strip of picked pictures (local paths or URLs), each with a delete mark, followed
 * by an add tile while fewer than the set count are held. Adding opens SelectImageActivity.
 */
public class TweetPicturesPreviewer extends RecyclerView {

    /**
     * The order here is the display order and also the order given to getPaths and the gallery.
     */
    private final List<String> mPaths = new ArrayList<>();
    /**
     * Replaced, not merged, on each pick; null until the first pick.
     */
    private String[] mSelectImages;
    /**
     * Caps the strip at nine pictures until setCount changes it.
     */
    private int mCount = 9;
    private boolean mShowImage;
    private boolean mWheel;
    private Callback mCallback;

    public TweetPicturesPreviewer(Context context) {
        this(context, null);
    }

    public TweetPicturesPreviewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new PictureAdapter());
    }

    /** The most pictures the strip holds. */
    public void setCount(int count) {
        mCount = count;
        // A new count can add or drop the trailing add tile, so the whole list is refreshed.
        getAdapter().notifyDataSetChanged();
    }

    /** Whether tapping a picture opens it full screen. */
    public void setShowImage(boolean showImage) {
        mShowImage = showImage;
    }

    /** Marks the strip as carousel pictures; they are handled like any other. */
    public void setWheel(boolean wheel) {
        mWheel = wheel;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /** All pictures held, in order; an empty array when there are none. */
    public String[] getPaths() {
        // Returns a fresh array, so callers can change it without touching the strip.
        return mPaths.toArray(new String[mPaths.size()]);
    }

    /** The pictures added by the last pick. */
    public String[] getSelectImages() {
        return mSelectImages;
    }

    /** Replaces the pictures; null clears them. */
    public void set(String[] paths) {
        mPaths.clear();
        if (paths != null) {
            mPaths.addAll(Arrays.asList(paths));
        }
        getAdapter().notifyDataSetChanged();
    }

    /** Picks up to the missing number of pictures, appends them and calls doSelected. */
    public void onLoadMoreClick() {
        // Only the free slots may be picked. With the default count of 9 and 7 held, rest is 2 and
        // the picker allows 2; a full strip returns without opening anything.
        int rest = mCount - mPaths.size();
        if (rest <= 0) {
            return;
        }
        SelectImageActivity.show(getContext(), new SelectOptions.Builder()
                .setHasCam(true)
                .setSelectCount(rest)
                .setCallback(new SelectOptions.Callback() {
                    @Override
                    public void doSelected(String[] images) {
                        // Saved before appending so that getSelectImages reports only this batch,
                        // not the whole strip.
                        mSelectImages = images;
                        mPaths.addAll(Arrays.asList(images));
                        getAdapter().notifyDataSetChanged();
                        if (mCallback != null) {
                            mCallback.doSelected();
                        }
                    }
                }).build());
    }

    private void delete(int position) {
        // The removed path, not its index, is what the callback receives.
        String path = mPaths.remove(position);
        getAdapter().notifyDataSetChanged();
        if (mCallback != null) {
            mCallback.onDeleteClick(path);
        }
    }

    public interface Callback {
        void doSelected();

        void onDeleteClick(String path);
    }

    private class PictureAdapter extends RecyclerView.Adapter<PictureHolder> {

        @Override
        public PictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Tiles are 80 dp square. At density 2.0 that is 160 px, with a 10 px right margin and
            // delete padding (160 / 16) and a 53 px delete mark (160 / 3).
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            int pad = size / 16;
            FrameLayout tile = new FrameLayout(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = pad;
            tile.setLayoutParams(params);

            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(size, size));

            ImageView delete = new ImageView(parent.getContext());
            delete.setImageResource(android.R.drawable.ic_delete);
            delete.setPadding(pad, pad, pad, pad);
            tile.addView(delete, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.TOP | Gravity.END));
            return new PictureHolder(tile, image, delete);
        }

        @Override
        public void onBindViewHolder(final PictureHolder holder, int position) {
            // A position equal to the picture count exists only when getItemCount added the extra
            // add tile.
            if (position == mPaths.size()) {
                // The add tile.
                holder.delete.setVisibility(View.GONE);
                // Clearing Glide first stops a pending load from a recycled picture tile from
                // replacing the add icon.
                Glide.clear(holder.image);
                holder.image.setImageResource(android.R.drawable.ic_input_add);
                holder.image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLoadMoreClick();
                    }
                });
                return;
            }
            holder.delete.setVisibility(View.VISIBLE);
            // The placeholder colour shows until Glide finishes loading the path or URL.
            Glide.with(getContext()).load(mPaths.get(position)).placeholder(R.color.black_alpha_48)
                    .centerCrop().into(holder.image);
            holder.image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mShowImage) {
                        // getPaths gives the gallery a snapshot, opened at this tile's current
                        // position.
                        ImageGalleryActivity.show(getContext(), getPaths(), holder.getAdapterPosition());
                    }
                }
            });
            holder.delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = holder.getAdapterPosition();
                    // After notifyDataSetChanged the adapter position can be -1 until the next
                    // layout, so a tap then is ignored rather than removing a wrong or missing
                    // entry.
                    if (index >= 0 && index < mPaths.size()) {
                        delete(index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Adds one slot for the add tile while below the cap. With a cap of 9, holding 3 gives
            // 4 items and holding 9 gives 9. If the cap is lowered below the number held, all
            // pictures show and the tile does not.
            return mPaths.size() < mCount ? mPaths.size() + 1 : mPaths.size();
        }
    }

    /**
     * Keeps the image and delete views so that binding needs no view lookups.
     */
    private static class PictureHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        PictureHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
