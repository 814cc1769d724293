/*
 * Composite input row with a tip label on the left, an editable field and an optional clickable
 * icon. The four-argument constructor inflates the layout and reads styled attributes by position
 * to set the tip, hint, input type, IME options, special-character mode, length cap and icon. It
 * then installs input filters and a throttled icon-click stream. Public setters forward to the
 * inner views after construction; the icon listener and the special-character flag are read when a
 * click or keystroke happens, while the length cap is fixed when the filters are installed.
 */
package com.quamevex.shop.improve.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.quamevex.shop.R;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LeftTipEditText extends RelativeLayout {


    private TextView mTvTip;
    private EditText mEtContent;
    private ImageView mIcon;

    /**
     * When true, onInterceptTouchEvent claims every touch, so the inner field and icon stop
     * receiving them; disableInput is the only code that sets it.
     */
    private boolean mInputAble = false;

    private OnClickListener mOnIconClickListener;

    /**
     * Chooses which punctuation pattern the second filter uses; it is read on each insertion
     * rather than when the filter is built.
     */
    private boolean mSpecialCharOk=true;
    /**
     * Maximum length enforced by the length filter, default 30; it is copied into the filter when
     * setEditTextInputSpeChat runs, so later changes would have no effect.
     */
    private int mTextLength;


    /**
     * The shorter constructors chain into the four-argument one, so every creation path inflates
     * the layout, applies attributes and installs the filters.
     */
    public LeftTipEditText(Context context) {
        this(context, null);
    }

    public LeftTipEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftTipEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LeftTipEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        View root = LayoutInflater.from(context).inflate(R.layout.edit_text_left_tip, this);
        mTvTip = (TextView) root.findViewById(R.id.tv_tip);
        mEtContent = (EditText) root.findViewById(R.id.et_content);
        mIcon = (ImageView) root.findViewById(R.id.iv_icon);


        // Reads below use positions in the LeftTipEditText styleable array, so reordering its
        // attributes would change which value each read picks up.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftTipEditText, defStyleAttr, defStyleRes);

        String content = typedArray.getString(2);
        String hint = typedArray.getString(3);
        int inputType = typedArray.getInt(0, 0);
        int imeOption = typedArray.getInt(1, 0); //IME parameter means "no value"

        mSpecialCharOk= typedArray.getBoolean(4, true);
        mTextLength = typedArray.getInt(6, 30);

        Drawable icon = typedArray.getDrawable(5);

        typedArray.recycle();

        if (icon != null) {
            setIcon(icon);
            showIcon();
        } else {
            hideIcon();
        }

        // Zero means the attribute was absent, so the layout's own input type is kept.
        if (inputType != 0) {
            mEtContent.setInputType(inputType);
        }

        if (imeOption != 0) {
            mEtContent.setImeOptions(imeOption);
        }

        if (!TextUtils.isEmpty(content)) {
            mTvTip.setText(content);
        }

        if (!TextUtils.isEmpty(hint)) {
            mEtContent.setHint(hint);
        }

        // Must come after mTextLength is read, because the length filter captures its value here.
        setEditTextInputSpeChat(mEtContent);

        // throttleFirst passes the first click and drops further clicks for the next 2 seconds, so
        // a double tap fires once; the listener field is checked on each click, so it may be set
        // after construction.
        RxView.clicks(mIcon)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object view) throws Exception {
                        if (mOnIconClickListener != null) {
                            mOnIconClickListener.onClick(mIcon);
                        }
                    }
                });

    }

    public void setTip(CharSequence text) {
        mTvTip.setText(text);
    }

    public void setHint(CharSequence text) {
        mEtContent.setHint(text);
    }

    public void clear() {
        mEtContent.setText("");
    }

    public String getContent() {
        return mEtContent.getText().toString();
    }

    public void setContent(CharSequence content) {
        mEtContent.setText(content);
    }

    /**
     * set icon
     *
     * @param icon local icon resource
     */
    public void setIcon(int icon) {
        mIcon.setImageResource(icon);
    }

    public void setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
    }

    public void setOnIconClickListener(OnClickListener l) {
        mOnIconClickListener = l;
    }

    public void showIcon() {
        mIcon.setVisibility(VISIBLE);
    }

    public void hideIcon() {
        mIcon.setVisibility(GONE);
    }

    public void disableInput() {
        mInputAble = true;
    }

    public boolean isEmpty() {
        String content = mEtContent.getText().toString();
        return TextUtils.isEmpty(content);
    }

    public String getHint() {
        return mEtContent.getHint().toString();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When mInputAble is false, the default interception decides.
        return mInputAble || super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置edittext的 输入特殊字符监听
     */
    public void setEditTextInputSpeChat(EditText view) {

        // Rejects the whole inserted chunk if any character is a surrogate half (such as part of
        // an emoji outside the basic plane), a space separator or a paragraph separator. Returning
        // an empty string drops the insertion and null keeps it as typed, so pasting "ab c"
        // inserts nothing because of the space.
        InputFilter filter = new InputFilter() {

            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    int type = Character.getType(source.charAt(i));
                    if (type == Character.SURROGATE || type == Character.SPACE_SEPARATOR || type == Character.PARAGRAPH_SEPARATOR) {
                        return "";
                    }
                }
                return null;
            }

        };
        InputFilter filter2 = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // The default pattern blocks common ASCII and full-width punctuation; with
                // mSpecialCharOk false it blocks anything other than ASCII letters, digits and the
                // CJK range, so "a_b" is rejected whole because of the underscore.
                String speChat="[`~!#$^&*()=|{}':;\\\\\\[\\]<>/?￥…（）—【】‘；：”“。、？]";
                if(!mSpecialCharOk){
                    speChat="[^a-zA-Z0-9\u4E00-\u9FA5]";
                }
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find())
                    return "";
                else
                    return source;

            }
        };
        // Filters run in array order, each seeing the previous result, and LengthFilter trims
        // whatever survives to mTextLength; setFilters replaces any filters the field already had.
        view.setFilters(new InputFilter[]{filter,filter2,new InputFilter.LengthFilter(mTextLength)});

    }


}
