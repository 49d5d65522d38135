/*
 * Prebuilt DisplayImageOptions for Universal Image Loader, built once when the class loads. Only
 * three distinct objects exist: one with the general picture placeholder, one with the default
 * avatar, and a cache-only set. Every other field is an alias of one of these three. Changing one
 * of the three builders therefore changes all of its aliases at once.
 */
package com.obdavel.xianyidian.common.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.obdavel.xianyidian.R;

/**
 * Display options for the images the app loads: all are cached in memory and on disk; pictures
 * and avatars show a placeholder while loading and when missing, logos and icons show nothing.
 */
public class ImageOptions {

    /**
     * Every name below refers to this same instance, so comparing any two of them with == gives
     * true.
     */
    public static final DisplayImageOptions defaultOptions = withPlaceholder(R.drawable.pile_placeholder);
    public static final DisplayImageOptions DEFAULT_OPTIONS = defaultOptions;
    public static final DisplayImageOptions defaultImageOptions = defaultOptions;
    public static final DisplayImageOptions displayOptions = defaultOptions;
    public static final DisplayImageOptions DISPLAY_OPTIONS = defaultOptions;
    public static final DisplayImageOptions photoOptions = defaultOptions;
    public static final DisplayImageOptions policyPicOptions = defaultOptions;
    public static final DisplayImageOptions stationImageOptions = defaultOptions;

    public static final DisplayImageOptions avatarOptions = withPlaceholder(R.drawable.default_avatar);
    public static final DisplayImageOptions headOptions = avatarOptions;
    public static final DisplayImageOptions HEAD = avatarOptions;

    /**
     * No drawable is set for loading, for an empty URI or for failure; only caching is turned on.
     */
    public static final DisplayImageOptions logoOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    public static final DisplayImageOptions LOGO_OPTIONS = logoOptions;
    public static final DisplayImageOptions operatorLogo = logoOptions;
    public static final DisplayImageOptions carrierIconOptions = logoOptions;
    public static final DisplayImageOptions carBrandLogo = logoOptions;
    public static final DisplayImageOptions toolIcon = logoOptions;
    public static final DisplayImageOptions toolIconOptions = logoOptions;
    public static final DisplayImageOptions LIGHT = logoOptions;
    public static final DisplayImageOptions DIM = logoOptions;

    /**
     * Uses one drawable for all three states: while loading, when the URI is null or empty, and
     * when loading fails.
     */
    private static DisplayImageOptions withPlaceholder(int drawable) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(drawable)
                .showImageForEmptyUri(drawable)
                .showImageOnFail(drawable)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }
}
