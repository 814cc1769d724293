// Stand-in for the Baidu map SDK: coordinate conversion.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * The stand-in uses one coordinate system, so converting returns the same position.
 */
public class CoordinateConverter {
    private LatLng source;

    public CoordinateConverter coord(LatLng source) {
        this.source = source;
        return this;
    }

    public LatLng convert() {
        return source == null ? null : new LatLng(source.latitude, source.longitude);
    }
}
