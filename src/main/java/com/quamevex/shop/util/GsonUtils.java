package com.quamevex.shop.util;

import com.quamevex.shop.mao.helper.AppOperator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GsonUtils {

    /** A JSON array as a list; empty for empty text. */
    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T[]> clazz) {
        T[] array = AppOperator.createGson().fromJson(json, clazz);
        return array == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(array));
    }
}
