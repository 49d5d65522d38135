/*
 * Reads a properties file from the app assets and answers key lookups from it. load must run
 * before get, since both get methods return null until a file has loaded.
 */
package com.obdavel.xianyidian.data.persistent;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import javax.inject.Named;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.inject.Inject;

/**
 * Property工具
 */
public class PropertyUtil {
    private Properties properties;
    private Context context;

    @Inject
    public PropertyUtil(@Named("application") @NonNull Context context) {
        this.context = context;
    }

    public void load(@NonNull String fileName) {
        // An empty file name is ignored, leaving any earlier properties in place.
        if (!TextUtils.isEmpty(fileName)) {
            try {
                InputStream is = context.getAssets().open(fileName);
                // The old Properties is replaced only after open succeeds; if load then fails
                // partway, the partly filled object is kept.
                properties = new Properties();
                properties.load(is);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public String get(@NonNull String name) {
        // An empty name or no loaded file gives null, as does a key the file lacks.
        return (properties != null && !TextUtils.isEmpty(name)) ? properties.getProperty(name) : null;
    }

    public String get(@NonNull String name, @Nullable String defaultValue) {
        // defaultValue is used only when properties exist and the name is non-empty; otherwise
        // null is returned, not defaultValue.
        return (properties != null && !TextUtils.isEmpty(name)) ? properties.getProperty(name, defaultValue) : null;
    }
}
