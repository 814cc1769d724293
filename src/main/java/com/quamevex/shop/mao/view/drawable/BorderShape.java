/*
 * Shape that paints only the border edges described by a RectF whose four fields are per-side
 * widths rather than coordinates. Without a dash pattern, each nonzero side is filled as a solid
 * rectangle along its edge. With positive on and off lengths, each side is instead stroked as a
 * dashed line through the middle of its strip. A border whose four widths are all zero leaves
 * mBorder null, so draw paints nothing.
 */
package com.quamevex.shop.mao.view.drawable;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

/**
 * 实现显示指定区域边框的Shape
 */
public class BorderShape extends Shape {

    private RectF mBorder = null; // 边框区域
    private DashPathEffect mPathEffect = null; // 画笔效果
    private Path mPath = null;

    public BorderShape(final RectF border) {

        this(border, 0.0f, 0.0f);
    }

    public BorderShape(final RectF border, float dashOn, float dashOff) {

        // Dash settings are applied only when some side is nonzero; an all-zero border leaves both
        // the path effect and the path null.
        if ((border.left != 0) || (border.top != 0) || (border.right != 0) || (border.bottom != 0)) {

            // The caller's RectF is kept by reference here, whereas setBorder copies it.
            mBorder = border;

            if ((dashOn > 0.0f) && (dashOff > 0.0f)) {

                mPathEffect = new DashPathEffect(new float[] { dashOn, dashOff }, 0);
                mPath = new Path();
            }
        }
    }

    /**
     * setBorder never creates a path effect, so a shape constructed without dashes stays solid.
     */
    public void setBorder(RectF border) {

        if ((border.left == 0) && (border.top == 0) && (border.right == 0) && (border.bottom == 0)) {

            mBorder = null;

        } else if (mBorder == null) {

            mBorder = new RectF(border);

        } else {

            mBorder.set(border);
        }
    }

    /**
     * Copies the widths into the caller's rect and returns it; when no border is set, the rect is
     * returned unchanged.
     */
    public RectF getBorder(RectF border) {

        if ((mBorder != null) && (border != null)) {

            border.set(mBorder);
        }
        return border;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {

        if (mBorder == null) {
            return;
        }
        float width = getWidth();
        float height = getHeight();

        if (mPathEffect == null) {

            if (mBorder.left > 0) {

                canvas.drawRect(0, 0, mBorder.left, height, paint);
            }

            if (mBorder.top > 0) {

                canvas.drawRect(0, 0, width, mBorder.top, paint);
            }

            if (mBorder.right > 0) {

                canvas.drawRect(width - mBorder.right, 0, width, height, paint);
            }

            if (mBorder.bottom > 0) {

                canvas.drawRect(0, height - mBorder.bottom, width, height, paint);
            }
        } else {

            // Stroke style and the dash effect are set on the caller's paint and stay there after
            // drawing.
            if (paint.getPathEffect() != mPathEffect) {

                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(mPathEffect);
            }

            if (mBorder.left > 0) {

                paint.setStrokeWidth(mBorder.left);
                // A stroke is centred on its line. Placing the line half a width in, for example
                // at x = 2 when left = 4, makes the stroke cover x = 0 to 4 exactly.
                initPath(mBorder.left / 2.0f, 0, mBorder.left / 2.0f, height);
                canvas.drawPath(mPath, paint);
            }

            if (mBorder.top > 0) {

                paint.setStrokeWidth(mBorder.top);
                initPath(0, mBorder.top / 2.0f, width, mBorder.top / 2.0f);
                canvas.drawPath(mPath, paint);
            }

            if (mBorder.right > 0) {

                paint.setStrokeWidth(mBorder.right);
                initPath(width - mBorder.right / 2.0f, 0, width - mBorder.right / 2.0f, height);
                canvas.drawPath(mPath, paint);
            }

            if (mBorder.bottom > 0) {

                paint.setStrokeWidth(mBorder.bottom);
                initPath(0, height - mBorder.bottom / 2.0f, width, height - mBorder.bottom / 2.0f);
                canvas.drawPath(mPath, paint);
            }
        }
    }

    private void initPath(float x0, float y0, float x1, float y1) {

        mPath.reset();
        mPath.moveTo(x0, y0);
        mPath.lineTo(x1, y1);
    }
}
