// Stand-in for luck PictureSelector (not served by any registry): reads the media chosen in a picker's result,
// its own list or the pictures that the phone's picker returns.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private PictureSelector() {
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        Serializable result = data == null ? null : data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (result instanceof List) {
            return (List<LocalMedia>) result;
        }
        List<LocalMedia> media = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                media.add(new LocalMedia(data.getClipData().getItemAt(i).getUri().getPath()));
            }
        } else if (data != null && data.getData() != null) {
            media.add(new LocalMedia(data.getData().getPath()));
        }
        return media;
    }
}
