// Stand-in for the Baidu location SDK: a client that reports a configured fix on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every client reports the fix held in the static fields below. They start from the system
 * property "baidu.location.fix" ("latitude,longitude", default "39.908823,116.397470"); tests may
 * assign them, e.g. fixLocType = BDLocation.TypeCriteriaException for a failed fix.
 */
public class LocationClient {

    public static double fixLatitude;
    public static double fixLongitude;
    public static float fixRadius = 10f;
    public static int fixLocType = BDLocation.TypeGpsLocation;

    static {
        String[] fix = System.getProperty("baidu.location.fix", "39.908823,116.397470").split(",");
        fixLatitude = Double.parseDouble(fix[0].trim());
        fixLongitude = Double.parseDouble(fix[1].trim());
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = new BDLocation(fixLatitude, fixLongitude, fixRadius, fixLocType);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }
}
