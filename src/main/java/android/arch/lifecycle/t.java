/*
 * Builds s objects for a Fragment or FragmentActivity by pairing the u_2 store that w gets through
 * HolderFragment with a factory. Callers either pass their own s.a_2 factory or get the shared
 * a_2, which is created once from the first Application seen and then reused, even if a later call
 * brings a different Application. Fragments must be attached, because their activity supplies the
 * Application.
 */
package android.arch.lifecycle;

import android.annotation.SuppressLint;
import android.app.Application;
import android.support.annotation.ab;
import android.support.annotation.ad;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;

public class t {

    // Shared factory bound to the application, created on first use.
    @SuppressLint("StaticFieldLeak")
    private static a_2 a;

    private static void a(Application application) {
        if (a == null) {
            a = new a_2(application);
        }
    }

    @ab
    public static s a(@ad Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null for a detached fragment, which leaves no Application for the
        // shared factory, so the call fails fast.
        if (activity == null) {
            throw new IllegalArgumentException("Can't create ViewModelProvider for detached fragment");
        }
        a(activity.getApplication());
        return new s(w.a(fragment), a);
    }

    @ab
    public static s a(@ad FragmentActivity activity) {
        a(activity.getApplication());
        return new s(w.a(activity), a);
    }

    /**
     * Uses the caller's factory directly and never touches the shared one, so no Application is
     * needed and nothing here checks for a detached fragment.
     */
    @ab
    public static s a(@ad Fragment fragment,
            @ad s.a_2 factory) {
        return new s(w.a(fragment), factory);
    }

    @ab
    public static s a(@ad FragmentActivity activity,
            @ad s.a_2 factory) {
        return new s(w.a(activity), factory);
    }

    // Passes the application to AndroidViewModel subclasses, otherwise uses the default no-arg creation.
    public static class a_2 extends s.b_2 {
        private Application a;

        public a_2(@ad Application application) {
            this.a = application;
        }

        @Override
        public <T extends r> T a(Class<T> modelClass) {
            // getConstructor finds only public constructors, so an AndroidViewModel subclass
            // without a public one-argument Application constructor ends in NoSuchMethodException,
            // rethrown as RuntimeException.
            if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(Application.class).newInstance(a);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.a(modelClass);
        }
    }
}
