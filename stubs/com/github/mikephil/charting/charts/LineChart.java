// Stand-in for the MPAndroidChart library: a view that holds its LineData and draws axes, labels and lines plainly on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Only the left axis is drawn. The chart takes no touch input and plays no animation, so the
 * touch, zoom and animation calls change nothing.
 */
public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * Only returned by getLegend; onDraw draws no legend, while MPAndroidChart draws one by
     * default.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawBorders;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(0xFF000000);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Value ranges: x from the entries, y from the left axis limits or else the entries.
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // With no limits set, y spans the entries exactly; MPAndroidChart adds its axis space
        // above and below, ten percent each by default.
        if (axisLeft.getAxisMinimum() != null) yMin = axisLeft.getAxisMinimum();
        if (axisLeft.getAxisMaximum() != null) yMax = axisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1;
        if (xMax <= xMin) xMax = xMin + 1;

        boolean drawYLabels = axisLeft.isEnabled() && axisLeft.isDrawLabels();
        boolean drawXLabels = xAxis.isEnabled() && xAxis.isDrawLabels();
        float pad = 8 * density;
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad;
        paint.setTextSize(axisLeft.getTextSize() * density);
        if (drawYLabels) {
            float widest = 0;
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                widest = Math.max(widest, paint.measureText(axisLeft.getFormattedLabel(axisValue(axisLeft, yMin, yMax, i))));
            }
            left += widest + pad / 2;
        }
        float xLabelHeight = xAxis.getTextSize() * density + pad / 2;
        if (drawXLabels) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom -= xLabelHeight;
            else top += xLabelHeight;
        }
        float w = right - left, h = bottom - top;

        // Left axis: grid lines and labels.
        if (axisLeft.isEnabled()) {
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float v = axisValue(axisLeft, yMin, yMax, i);
                float y = bottom - (v - yMin) / (yMax - yMin) * h;
                if (axisLeft.isDrawGridLines()) drawGridLine(canvas, axisLeft, left, y, right, y);
                if (drawYLabels) {
                    drawLabel(canvas, axisLeft, axisLeft.getFormattedLabel(v), left - pad / 2, y, Paint.Align.RIGHT);
                }
            }
            if (axisLeft.isDrawAxisLine()) drawAxisLine(canvas, left, top, left, bottom);
        }
        // X axis: grid lines and labels.
        if (xAxis.isEnabled()) {
            boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            for (int i = 0; i < xAxis.getLabelCount(); i++) {
                float v = axisValue(xAxis, xMin, xMax, i);
                float x = left + (v - xMin) / (xMax - xMin) * w;
                if (xAxis.isDrawGridLines()) drawGridLine(canvas, xAxis, x, top, x, bottom);
                if (drawXLabels) {
                    float y = atBottom ? bottom + xLabelHeight : top - pad / 2;
                    drawLabel(canvas, xAxis, xAxis.getFormattedLabel(v), x, y, Paint.Align.CENTER);
                }
            }
            if (xAxis.isDrawAxisLine()) {
                float y = atBottom ? bottom : top;
                drawAxisLine(canvas, left, y, right, y);
            }
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // The lines.
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE);
        // Only the line path is drawn; MPAndroidChart also draws point circles and value texts by
        // default.
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            Path path = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xMin) / (xMax - xMin) * w;
                float y = bottom - (e.getY() - yMin) / (yMax - yMin) * h;
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float mid = (prevX + x) / 2;
                    path.cubicTo(mid, prevY, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            canvas.drawPath(path, paint);
        }
        paint.setStrokeWidth(0);

        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            drawLabel(canvas, description, description.getText(), getWidth() - pad, getHeight() - pad, Paint.Align.RIGHT);
        }
    }

    /** The i-th of the axis's evenly spread label values. */
    private static float axisValue(AxisBase axis, float min, float max, int i) {
        // Values split the range evenly, while MPAndroidChart rounds the step to a tidy interval
        // unless the label count is forced.
        return min + i * (max - min) / (axis.getLabelCount() - 1);
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        // Always a hairline, whereas MPAndroidChart uses the axis's grid line width, 1 dp by
        // default.
        paint.setStrokeWidth(0);
        paint.setColor(axis.getGridColor());
        paint.setPathEffect(axis.getGridDashPathEffect());
        Path path = new Path();
        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        canvas.drawPath(path, paint);
        paint.setPathEffect(null);
    }

    private void drawAxisLine(Canvas canvas, float x0, float y0, float x1, float y1) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        // Fixed grey at one dp; MPAndroidChart reads the axis's own line colour and width, which
        // default to these.
        paint.setColor(0xFF808080);
        canvas.drawLine(x0, y0, x1, y1, paint);
    }

    private void drawLabel(Canvas canvas, ComponentBase component, String text, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(component.getTextSize() * density);
        paint.setColor(component.getTextColor());
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }
}
