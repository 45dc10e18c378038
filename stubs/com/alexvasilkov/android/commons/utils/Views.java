// Small working replacement (stubs/, see README) for the commons library's view helper, which no
// registry serves: a typed findViewById.
package com.alexvasilkov.android.commons.utils;

import android.view.View;

public final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
