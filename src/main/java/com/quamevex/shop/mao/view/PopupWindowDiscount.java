/*
 * Shows a title and message in a popup that closes when its content is tapped. isWarp picks
 * between a compact 200dp layout placed above or below the anchor and a full-width layout shown
 * just below it. show() casts the context to Activity, so it must be one.
 */
package com.quamevex.shop.mao.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quamevex.shop.R;
import com.quamevex.shop.mao.helper.TDevice;

/**
 * 优惠码的操作信息窗口
 */
public class PopupWindowDiscount extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View view;
    private TextView title, content;
    private boolean isWarp;



    public PopupWindowDiscount(Context context, boolean isWarp) {
        super();
        this.context = context;
        this.isWarp = isWarp;
        if (isWarp) {
            view = LayoutInflater.from(context).inflate(R.layout.pw_discount_wrap, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.pw_discount, null);
        }
        title = view.findViewById(R.id.pw_discount_title_tv);
        content = view.findViewById(R.id.pw_discount_content_tv);
        ImageView out_iv = view.findViewById(R.id.pw_discount_out_iv);
        // The whole content view takes the click and the close icon is hidden, so a tap anywhere
        // on the popup dismisses it.
        view.setOnClickListener(this);
        out_iv.setVisibility(View.GONE);
        setContentView(view);

        if (isWarp) {
            setWidth((int)TDevice.dp2px(200));
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popup_window_anim_alpha_style);
        // The empty ColorDrawable is transparent; together with the focusable and
        // outside-touchable settings, a tap outside the popup dismisses it.
        setBackgroundDrawable(new ColorDrawable());
    }


    public PopupWindowDiscount(Context context) {
       this(context,false);
    }


    public PopupWindowDiscount setTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public PopupWindowDiscount setContent(String content) {
        this.content.setText(content);
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }


    public void show(View view) {


        // Calling show while the popup is already visible does nothing.
        if (!isShowing()) {
            if (isWarp) {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural
                // height before it is shown.
                this.view.measure(0, 0);
                int contentHeight = this.view.getMeasuredHeight();

                int clickY = location[1];
                int alertY;
                // With room for twice the content height above the anchor, the popup goes 2 ×
                // contentHeight above the anchor's top, otherwise 5 px below its bottom; an anchor
                // at y 800 with content 150 gives 500, while an anchor at y 200 and 40 tall gives
                // 245.
                if (clickY > (contentHeight * 2)) {

                    alertY = (location[1] - 2*contentHeight);

                } else {
                    alertY = location[1] + view.getHeight()+5;
                }
                showAtLocation(((Activity) context).getWindow().getDecorView(), 0,
                        location[0],alertY );
            } else {

                // Below API 24 showAsDropDown anchors it directly; from API 24 the screen y under
                // the anchor is computed and the popup is shown at x 0 on the decor view.
                if (Build.VERSION.SDK_INT < 24) {
                    showAsDropDown(view);
                } else {    // 适配 android 7.0
                    int[] location = new int[2] ;
                    view.getLocationOnScreen(location);
                    showAtLocation(((Activity) context).getWindow().getDecorView(), 0,
                            0,location[1] + view.getHeight());
                }
            }
        }
    }
}
