// Stand-in for the Android-PickerView library: a dialog that offers one to three option columns and hands back the chosen indexes.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

/**
 * Each option is shown by its toString(). With setPicker the columns are linked (column 2 lists
 * the entries of the option chosen in column 1, and so on); with setNPicker they are independent.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int textColorCenter = Color.BLACK;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** The platform wheel draws its own dividers. */
        public Builder setDividerColor(int dividerColor) {
            // The colour is dropped; Android-PickerView paints the wheel dividers with it.
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private NumberPicker wheel1, wheel2, wheel3;
    private List<T> items1;
    private List<?> items2, items3;
    private boolean linked;

    public OptionsPickerView(Builder builder) {
        super(builder.context, builder.title, null, null, 18, true, builder.textColorCenter, builder.contentTextSize);
        listener = builder.listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        build(options1Items, options2Items, options3Items);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        build(options1Items, options2Items, options3Items);
    }

    /** Selects the given indexes (columns left of a changed one first), as a user would. */
    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setValue(option1);
        if (linked) refillLinked(true);
        if (wheel2 != null) wheel2.setValue(option2);
        if (linked) refillLinked(false);
        if (wheel3 != null) wheel3.setValue(option3);
    }

    private void build(List<T> list1, List<?> list2, List<?> list3) {
        items1 = list1;
        items2 = list2;
        items3 = list3;
        removeWheels();
        wheel1 = addWheel();
        wheel2 = list2 == null ? null : addWheel();
        wheel3 = list2 == null || list3 == null ? null : addWheel();
        fill(wheel1, list1);
        if (linked) {
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refillLinked(true);
                }
            });
            if (wheel2 != null) {
                wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        refillLinked(false);
                    }
                });
            }
            refillLinked(true);
        } else {
            fill(wheel2, list2);
            fill(wheel3, list3);
        }
    }

    /** Refills the columns right of the one that changed. */
    private void refillLinked(boolean fromFirst) {
        if (wheel2 == null) return;
        if (fromFirst) fill(wheel2, (List<?>) items2.get(wheel1.getValue()));
        if (wheel3 != null) {
            fill(wheel3, (List<?>) ((List<?>) items3.get(wheel1.getValue())).get(wheel2.getValue()));
        }
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        if (wheel == null) return;
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    @Override
    public void returnData() {
        if (listener == null || items1 == null || items1.isEmpty()) return;
        listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), submitView);
    }
}
