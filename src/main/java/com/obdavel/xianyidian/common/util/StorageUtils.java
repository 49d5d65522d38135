/*
 * A single static query of the usable space on the primary external storage.
 */
package com.obdavel.xianyidian.common.util;

import android.os.Environment;

/**
 * Storage facts for the download tasks, which save under the external storage directory.
 */
public class StorageUtils {

    /** Bytes free on the external storage, where downloads are written. */
    public static long getFreeSize() {
        // getUsableSpace counts only the space this app may write to, which can be less than the
        // raw free space.
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
