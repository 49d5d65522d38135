// Stand-in for the Baidu map SDK's BitmapDescriptor (not served by any registry): a marker icon. The bitmap sits in
// a field named "a", as in the SDK, because the app reads it back by reflection.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap a;

    BitmapDescriptor(Bitmap bitmap) {
        this.a = bitmap;
    }

    public void recycle() {
        if (a != null) {
            a.recycle();
        }
    }
}
