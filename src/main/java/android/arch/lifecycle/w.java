/*
 * Static helpers that return the u_2 store held by the HolderFragment tied to an activity or
 * fragment; the private constructor blocks instantiation.
 */
package android.arch.lifecycle;

import android.support.annotation.ab;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class w {
    private w() {
    }

    @ab
    public static u_2 a(FragmentActivity activity) {
        return HolderFragment.a(activity).a();
    }

    @ab
    public static u_2 a(Fragment fragment) {
        return HolderFragment.a(fragment).a();
    }
}
