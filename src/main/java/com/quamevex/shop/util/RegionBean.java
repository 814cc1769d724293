/*
 * Three nested levels of region entries, each with a name and a code: provinces list cities, and
 * cities list districts. The fields have no setters or constructors, so values can only arrive
 * through reflection, as a JSON parser does.
 */
package com.quamevex.shop.util;

import java.util.List;

/**
 * The province → city → district tree of assets/region.json.
 */
public class RegionBean {

    public static class ProvinceInfo {
        private String region;
        private String code;
        private List<CityInfo> regionEntitys;

        public String getRegion() {
            return region;
        }

        public String getCode() {
            return code;
        }

        public List<CityInfo> getRegionEntitys() {
            return regionEntitys;
        }
    }

    public static class CityInfo {
        private String region;
        private String code;
        /**
         * The list field has the same name at both levels, so one JSON shape nests. CountryInfo
         * has no such list, which ends the tree at the third level.
         */
        private List<CountryInfo> regionEntitys;

        public String getRegion() {
            return region;
        }

        public String getCode() {
            return code;
        }

        public List<CountryInfo> getRegionEntitys() {
            return regionEntitys;
        }
    }

    public static class CountryInfo {
        private String region;
        private String code;

        public String getRegion() {
            return region;
        }

        public String getCode() {
            return code;
        }
    }
}
