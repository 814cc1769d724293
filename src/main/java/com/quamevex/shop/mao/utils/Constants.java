package com.quamevex.shop.mao.utils;

import android.os.Environment;

import java.io.File;

public class Constants {

    private static final String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Quamevex" + File.separator;

    /** Where saved QR codes and posters go. */
    public static final String DEFAULT_SAVE_IMAGE_PATH = BASE_PATH + "image" + File.separator;

    /** Where the app update is downloaded; callers append the file name. */
    public static final String DEFAULT_SAVE_FILE_PATH = BASE_PATH + "download" + File.separator;
}
