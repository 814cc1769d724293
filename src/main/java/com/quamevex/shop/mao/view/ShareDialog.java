/*
 * Bottom-anchored, full-width share sheet with five text options separated by four divider views.
 * Each tap is mapped to one of the SHARE_* constants, handed to the registered listener, and then
 * the dialog closes. The constructor flag can hide the poster option together with its divider and
 * leave it without a click handler. setTwoItem, called after construction, reduces the sheet to
 * the first two options with caller-supplied labels. Because onClick dispatches on view ids,
 * callers receive the chosen option only through OnShareListener.
 */
package com.quamevex.shop.mao.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.quamevex.shop.R;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private TextView friendsTV, goodFriendTV, posterTV, saveTV, collectTV;
    private View line1, line2, line3, line4;

    private OnShareListener onShareListener;

    /**
     * Codes passed to OnShareListener.onShareClick. onClick derives them from the clicked view's
     * id, so each option's value must stay distinct.
     */
    public static final int SHARE_FRIENDS = 0;
    public static final int SHARE_GOOD_FRIEND = 1;
    public static final int SHARE_POSTER = 2;
    public static final int SHARE_SAVE = 3;
    public static final int SHARE_COLLECT = 4;

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public ShareDialog(@NonNull Context context) {
        // The default form shows the poster option.
        this(context, true);
    }

    public ShareDialog(@NonNull Context context, boolean isShowPoster) {
        super(context, R.style.UpdateDialog);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the window spans
            // the screen width and wraps its content height; BOTTOM gravity pins it to the lower
            // edge.
            window.setLayout(-1, -2);
            window.setGravity(Gravity.BOTTOM);
        }
        friendsTV = (TextView) findViewById(R.id.share_friends);
        goodFriendTV = (TextView) findViewById(R.id.share_good_friend);
        posterTV = (TextView) findViewById(R.id.share_poster);
        saveTV = (TextView) findViewById(R.id.share_save);
        collectTV = (TextView) findViewById(R.id.share_collect);

        line1 = findViewById(R.id.share_line1);
        line2 = findViewById(R.id.share_line2);
        line3 = findViewById(R.id.share_line3);
        line4 = findViewById(R.id.share_line4);

        // line2 is hidden together with the poster option, so no stray divider is left where the
        // poster option was.
        posterTV.setVisibility(isShowPoster ? View.VISIBLE : View.GONE);
        line2.setVisibility(isShowPoster ? View.VISIBLE : View.GONE);

        friendsTV.setOnClickListener(this);
        goodFriendTV.setOnClickListener(this);
        // A hidden poster option gets no listener, so SHARE_POSTER can only be delivered when
        // isShowPoster was true.
        if (isShowPoster) {
            posterTV.setOnClickListener(this);
        }
        saveTV.setOnClickListener(this);
        collectTV.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Keeps only the first two options and relabels them. line1, the divider between them, stays
     * visible while the other three dividers are hidden, and nothing in this class shows the
     * hidden options again.
     */
    public void setTwoItem(String itemStr1, String itemStr2) {
        posterTV.setVisibility(View.GONE);
        saveTV.setVisibility(View.GONE);
        collectTV.setVisibility(View.GONE);

        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);

        friendsTV.setText(itemStr1);
        goodFriendTV.setText(itemStr2);


    }

    @Override
    public void onClick(View view) {
        int clickType;
        switch (view.getId()) {
            case R.id.share_friends:
                clickType = SHARE_FRIENDS;
                break;
            case R.id.share_good_friend:
                clickType = SHARE_GOOD_FRIEND;
                break;
            case R.id.share_poster:
                clickType = SHARE_POSTER;
                break;
            case R.id.share_save:
                clickType = SHARE_SAVE;
                break;
            case R.id.share_collect:
                clickType = SHARE_COLLECT;
                break;
            // Any other id falls back to SHARE_SAVE; only the five option views are registered
            // with this click listener.
            default:
                clickType = SHARE_SAVE;
                break;

        }

        // The listener is optional; without one, the tap still dismisses the dialog.
        if (onShareListener != null) {
            onShareListener.onShareClick(clickType);
        }
        dismiss();

    }


    public interface OnShareListener {
        void onShareClick(int type);
    }
}
