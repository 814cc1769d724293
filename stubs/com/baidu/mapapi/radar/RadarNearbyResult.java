// Stand-in for the Baidu radar SDK: a nearby-users result.
package com.baidu.mapapi.radar;

public class RadarNearbyResult {
}
