// Stand-in for the MPAndroidChart library: easing choices for chart animations.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
