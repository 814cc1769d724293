package com.quamevex.shop.mao.rxjava.observable;

import android.content.Context;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits ONE string for all images, so that one upload carries them all: each image's Base64 (as
 * ImageToBase64Observable makes it) followed by ",", in the order of the paths. No paths give "".
 */
public class ImagesToBase64Observable implements ObservableOnSubscribe<String> {

    private String[] paths;

    public ImagesToBase64Observable(Context context, String[] paths) {
        this(paths);
    }

    public ImagesToBase64Observable(String[] paths) {
        this.paths = paths;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        StringBuilder builder = new StringBuilder();
        if (paths != null) {
            for (String path : paths) {
                builder.append(ImageToBase64Observable.encode(path)).append(',');
            }
        }
        e.onNext(builder.toString());
        e.onComplete();
    }
}
