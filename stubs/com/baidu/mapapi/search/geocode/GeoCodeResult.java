// Stand-in for the Baidu map SDK: a forward geocode result (the stand-in answers only reverse geocodes).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
