/*
 * Thin wrapper over one private SharedPreferences file per name, stored as configuration_ followed
 * by the name. Each get call builds a new wrapper, but wrappers with the same name read and write
 * the same file. Every put, remove and clear has an isCommit overload: false, the default, queues
 * the write with apply, while true writes synchronously with commit. Each read method has a
 * variant taking the value to return when the key is absent.
 */
package com.obdavel.xianyidian.data.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.obdavel.xianyidian.presenter.app.YdApplication;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences工具
 */
public class PreferencesUtil {
    /** 默认配置文件名称 */
    public static final String DEFAULT_NAME = "configuration_";

    /**
     * Set once in the constructor and never reassigned.
     */
    private SharedPreferences preferences;

    public static PreferencesUtil get() {
        // The no-argument form uses the name "0", i.e. the file configuration_0.
        return new PreferencesUtil("0");
    }

    public static PreferencesUtil get(String name) {
        // Each call opens a fresh wrapper; for example get("user") opens configuration_user.
        return new PreferencesUtil(name);
    }

    private PreferencesUtil(String name) {
        // Uses YdApplication's context, so the application object must already exist before any
        // wrapper is created.
        preferences = YdApplication.getApplication().getSharedPreferences(DEFAULT_NAME + name, Context.MODE_PRIVATE);
    }

    public void put(@NonNull String key, @NonNull String value) { put(key, value, false); }

    public void put(@NonNull String key, @NonNull String value, boolean isCommit) {
        // commit blocks the calling thread until written and returns a success flag that is
        // ignored here; apply returns at once and writes in the background.
        if (isCommit) {
            // Each put opens its own editor, so storing several keys means several separate
            // writes.
            preferences.edit().putString(key, value).commit();
        } else {
            preferences.edit().putString(key, value).apply();
        }
    }

    public String getString(@NonNull String key) {
        // Missing keys read as the empty string.
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void put(@NonNull String key, int value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, int value, boolean isCommit) {
        if (isCommit) {
            preferences.edit().putInt(key, value).commit();
        } else {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public int getInt(@NonNull String key) {
        // Missing keys read as -1, which cannot be told apart from a stored -1; use contains or
        // the two-argument form when that matters.
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void put(@NonNull String key, long value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, long value, boolean isCommit) {
        if (isCommit) {
            preferences.edit().putLong(key, value).commit();
        } else {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public long getLong(@NonNull String key) {
        // Same -1 default as getInt, here as a long.
        return getLong(key, -1);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void put(@NonNull String key, float value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, float value, boolean isCommit) {
        if (isCommit) {
            preferences.edit().putFloat(key, value).commit();
        } else {
            preferences.edit().putFloat(key, value).apply();
        }
    }

    public float getFloat(@NonNull String key) {
        // Missing keys read as -1f.
        return getFloat(key, -1);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public void put(@NonNull String key, boolean value) {
        put(key, value, false);
    }

    public void put(@NonNull String key, boolean value, boolean isCommit) {
        if (isCommit) {
            preferences.edit().putBoolean(key, value).commit();
        } else {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    public boolean getBoolean(@NonNull String key) {
        // Missing keys read as false.
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void put(@NonNull String key, @NonNull Set<String> values) {
        put(key, values, false);
    }

    public void put(@NonNull String key, @NonNull Set<String> values, boolean isCommit) {
        if (isCommit) {
            preferences.edit().putStringSet(key, values).commit();
        } else {
            preferences.edit().putStringSet(key, values).apply();
        }
    }

    public Set<String> getStringSet(@NonNull String key) {
        // Missing keys read as an immutable empty set.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        return preferences.getStringSet(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        // Returns every key in this file with its stored value, of whatever type it was put as.
        return preferences.getAll();
    }

    public boolean contains(@NonNull String key) {
        // Lets callers tell a stored value from the -1, empty or false defaults of the
        // one-argument getters.
        return preferences.contains(key);
    }

    public void remove(@NonNull String key) {
        remove(key, false);
    }

    public void remove(@NonNull String key, boolean isCommit) {
        // Removal uses the same commit versus apply choice as put.
        if (isCommit) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().remove(key).apply();
        }
    }

    public void clear() {
        clear(false);
    }

    /**
     * Clears only this named file; other configuration_ files are untouched.
     */
    public void clear(boolean isCommit) {
        if (isCommit) {
            preferences.edit().clear().commit();
        } else {
            preferences.edit().clear().apply();
        }
    }


}
