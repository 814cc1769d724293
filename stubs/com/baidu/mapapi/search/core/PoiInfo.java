// Stand-in for the Baidu map SDK: one point of interest (the stand-in search finds none).
package com.baidu.mapapi.search.core;

public class PoiInfo {
}
