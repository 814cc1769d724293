// Stand-in for the MPAndroidChart library: the horizontal axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    protected XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /** The plain chart keeps every label inside its bounds. */
    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    /** The plain chart draws labels upright. */
    public void setLabelRotationAngle(float angle) {
    }
}
