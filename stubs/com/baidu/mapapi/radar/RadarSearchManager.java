// Stand-in for the Baidu radar SDK: takes position uploads, keeps the last one and reports success on the main looper.
package com.baidu.mapapi.radar;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no radar service here: an upload is kept in this process (getUploadedInfo,
 * getUserID) and answered RADAR_NO_ERROR.
 */
public class RadarSearchManager {

    private static final RadarSearchManager INSTANCE = new RadarSearchManager();

    private final List<RadarSearchListener> listeners = new ArrayList<>();
    private String userId;
    private RadarUploadInfo uploaded;

    public static RadarSearchManager getInstance() {
        return INSTANCE;
    }

    public void addNearbyInfoListener(RadarSearchListener listener) {
        listeners.add(listener);
    }

    public void removeNearbyInfoListener(RadarSearchListener listener) {
        listeners.remove(listener);
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    public String getUserID() {
        return userId;
    }

    public void uploadInfoRequest(RadarUploadInfo info) {
        uploaded = info;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (RadarSearchListener listener : new ArrayList<>(listeners)) {
                    listener.onGetUploadState(RadarSearchError.RADAR_NO_ERROR);
                }
            }
        });
    }

    public RadarUploadInfo getUploadedInfo() {
        return uploaded;
    }

    /** Drops the listeners; the last upload stays. */
    public void destroy() {
        listeners.clear();
    }
}
