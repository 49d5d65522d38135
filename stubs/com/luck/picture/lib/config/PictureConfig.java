// Stand-in for luck PictureSelector's PictureConfig (not served by any registry): the picker's request code and
// the result extra that holds the chosen media.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
