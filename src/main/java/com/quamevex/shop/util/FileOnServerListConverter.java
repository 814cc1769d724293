/*
 * A greenDAO property converter that stores a list of FileOnServer entries as one JSON text column
 * and reads it back, with both directions going through the Gson from AppOperator.createGson.
 */
package com.quamevex.shop.util;

import com.google.gson.reflect.TypeToken;
import com.quamevex.shop.improve.bean.FileOnServer;
import com.quamevex.shop.mao.helper.AppOperator;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores a list of uploaded files as one JSON text column.
 */
public class FileOnServerListConverter implements PropertyConverter<List<FileOnServer>, String> {

    @Override
    public List<FileOnServer> convertToEntityProperty(String databaseValue) {
        // A null column gives a null list, not an empty one, and a null list is stored as null, so
        // the two directions stay symmetric.
        if (databaseValue == null) return null;
        return AppOperator.createGson().fromJson(databaseValue, new TypeToken<List<FileOnServer>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<FileOnServer> entityProperty) {
        if (entityProperty == null) return null;
        return AppOperator.createGson().toJson(entityProperty);
    }
}
