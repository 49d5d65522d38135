package android.arch.lifecycle;

import java.util.HashMap;

public class u_2 {

    private final HashMap<String, r> a = new HashMap<>();

    // Stores the view model under the key, clearing any one it replaces.
    final void a(String key, r viewModel) {
        // Storing the same instance again under its key still calls b() on it before it is kept.
        r oldViewModel = a.get(key);
        if (oldViewModel != null) {
            oldViewModel.b();
        }
        a.put(key, viewModel);
    }

    final r a(String key) {
        return a.get(key);
    }

    // Clears every stored view model and empties the store.
    public final void a() {
        for (r vm : a.values()) {
            vm.b();
        }
        // Emptied only after b() has run on every entry.
        a.clear();
    }
}
