/*
 * Draws a horizontal row of star images that shows a fractional score with full, half and empty
 * drawables. The constructor reads its settings from XML attributes, adds one ImageView per star,
 * then calls setStar to paint the starting score. Only setStar repaints; the drawable and size
 * setters just store values for later.
 */
package com.quamevex.shop.mao.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quamevex.shop.R;

import java.math.BigDecimal;

/**
 * 评分显示
 */
public class MyRatingBar extends LinearLayout {

    private float           starImageSize; //显示大小
    private float           starPadding;   //实现间隔
    private float           starStep;      //默认选中
    private Drawable starEmptyDrawable;//空背景
    private Drawable starFillDrawable; //选中的背景
    private Drawable starHalfDrawable; //半个星星的
    private int             starCount;     //这里是显示个数
    private boolean mClickable;    //是否可以点击
    private StepSize stepSize;        //评分值（是整数还是半个）
    private OnRatingChangeListener  onRatingChangeListener;//变化监听

    public void setStarHalfDrawable(Drawable starHalfDrawable) {

        this.starHalfDrawable = starHalfDrawable;
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {

        this.starFillDrawable = starFillDrawable;
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {

        this.starEmptyDrawable = starEmptyDrawable;
    }


    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    //set方法，一般来说实例化都是通过xml，不通过set影藏
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    //初始化
    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        //得到属性集
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RatingBar);
        //根据xml文件
        starImageSize = typedArray.getDimension(0,20);
        // Attributes are read by position in the RatingBar styleable, so indices 0 to 8 must keep
        // that order; defaults are 20 px size, 10 px spacing, 5 stars, clickable, score 1 and full
        // steps.
        starPadding = typedArray.getDimension(1,  10);
        starCount = typedArray.getInteger(2,  5);
        starEmptyDrawable = typedArray.getDrawable(3);
        starFillDrawable = typedArray.getDrawable(4);
        starHalfDrawable = typedArray.getDrawable(5);
        mClickable = typedArray.getBoolean(6, true);
        starStep = typedArray.getFloat(7, 1.0f);
        // fromStep throws IllegalArgumentException for any value other than 0 (Half) or 1 (Full).
        stepSize = StepSize.fromStep(typedArray.getInt(8, 1));
        //释放类型集
        typedArray.recycle();

        //设置显示图片
        ImageView imageView;
        // Children are added in order, so child i is star i, which setStar relies on when it
        // indexes with getChildAt.
        for (int i = 0; i < starCount; i++) {
            //创建星星的显示区域
            imageView = getStarImageView();
            //首先显示空
            imageView.setImageDrawable(starEmptyDrawable);
            //添加布局
            addView(imageView);
        }
        //设置默认值
        setStar(starStep);
    }

    //自定义ImageView，就是一张图片
    private ImageView getStarImageView() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);//设置图片填充到中央
        imageView.setImageDrawable(starEmptyDrawable);
        return imageView;
    }

    /**
     * 设置星数
     * @param starStep 填充的根数
     */
    public void setStar(float starStep) {
        // The listener hears the new value before the stars are repainted; during the
        // constructor's call it is still null, since it can only be set afterwards.
        if (onRatingChangeListener != null) {
            //自定义监听事件，星数据变化方法（后期可做数值值统计）
            onRatingChangeListener.onRatingChange(starStep);
        }
        //保存默认选中根数
        this.starStep = starStep;
        //获取选中个数
        int intPart = (int) starStep;
        //获取半个选中
        float floatPart = new BigDecimal(Float.toString(starStep)).subtract(new BigDecimal(Integer.toString(intPart))).floatValue();
         //由于有填充问题，多半存在用String的方式去计算 (注意new BigDecimal必须要用String创建)
        //完整个数
        for (int i = 0; i < intPart; i++) {
            // For 3.5, intPart is 3 and floatPart is 0.5, taken from the decimal strings "3.5" and
            // "3" rather than the float's binary value, so children 0 to 2 get the fill drawable
            // here.
            ImageView child = (ImageView) getChildAt(i);
            child.setImageDrawable(starFillDrawable);
        }
        //空余个数（由于是全部执行，所以此处必须判断完整）
        for (int i = intPart; i < starCount; i++) {
            // Every star from intPart onward is reset to empty, so lowering the score clears stars
            // filled earlier; with 3.5 this empties children 3 and 4.
            ImageView child = (ImageView) getChildAt(i);
            child.setImageDrawable(starEmptyDrawable);
        }
        //如果有小数点，告诉填充一半（若填充完整时）
        if (floatPart > 0) {
            // The half drawable then replaces the empty one at index intPart, so 3.5 shows three
            // full, one half and one empty star; any nonzero fraction, such as 3.2, also gives a
            // half star.
            ImageView child = (ImageView) getChildAt(intPart);
            child.setImageDrawable(starHalfDrawable);
        }
    }


    //枚举是整数还是一半
    public enum StepSize {
        //枚举自定义
        Half(0), Full(1);
        int step;
        StepSize(int step) {
            this.step = step;
        }
        //根据枚举值找名
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * 星星变化监听
     */
    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
