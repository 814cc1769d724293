// Stand-in for the Baidu map SDK: global settings.
package com.baidu.mapapi;

public class SDKInitializer {

    private static CoordType coordType = CoordType.BD09LL;

    /** The stand-in has a single coordinate system; the type is only kept. */
    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
