// Stand-in for the RxPermissions library: runtime permission requests as an Observable, on the support library's own calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Requests go through a headless fragment added to the given host, which receives the system
 * result. Subscribe on the main thread.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsFragment";
    private static final int REQUEST_CODE = 42;

    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Emits one Permission for all the given permissions: granted only if every one is granted,
     * with the rationale flag set if a denied one may still be asked again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                ResultFragment fragment = (ResultFragment) fragmentManager.findFragmentByTag(TAG);
                if (fragment == null) {
                    fragment = new ResultFragment();
                    fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
                }
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(new Permission(TextUtils.join(", ", permissions), true, false));
                    emitter.onComplete();
                } else {
                    fragment.emitter = emitter;
                    fragment.names = TextUtils.join(", ", permissions);
                    fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Receives the system's answer for the pending request.
     */
    public static class ResultFragment extends Fragment {
        ObservableEmitter<Permission> emitter;
        String names;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) return;
            boolean granted = permissions.length > 0;
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    rationale |= shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            ObservableEmitter<Permission> e = emitter;
            emitter = null;
            e.onNext(new Permission(names, granted, rationale));
            e.onComplete();
        }
    }
}
