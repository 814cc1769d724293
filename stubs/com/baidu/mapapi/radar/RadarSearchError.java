// Stand-in for the Baidu radar SDK: radar request outcomes.
package com.baidu.mapapi.radar;

public enum RadarSearchError {
    RADAR_NO_ERROR
}
