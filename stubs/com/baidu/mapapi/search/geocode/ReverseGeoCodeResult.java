// Stand-in for the Baidu map SDK: the address of a position, here written out from its coordinates.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class ReverseGeoCodeResult extends SearchResult {

    /** Address parts; adcode is 0 (unknown) as the stand-in knows no districts. */
    public static class AddressComponent {
        public int adcode;
    }

    private final LatLng location;
    private final AddressComponent addressDetail = new AddressComponent();

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
        if (location == null) error = ERRORNO.RESULT_NOT_FOUND;
    }

    /** E.g. "北纬39.908823°东经116.397470°", without whitespace. */
    public String getAddress() {
        if (location == null) return null;
        return String.format(Locale.US, "%s%.6f°%s%.6f°",
                location.latitude >= 0 ? "北纬" : "南纬", Math.abs(location.latitude),
                location.longitude >= 0 ? "东经" : "西经", Math.abs(location.longitude));
    }

    /** No landmark is known near any position. */
    public String getSematicDescription() {
        return "";
    }

    public LatLng getLocation() {
        return location;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
