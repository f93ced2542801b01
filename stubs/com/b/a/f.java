package com.b.a;

import android.util.Log;

/** Stand-in for the app's logging library (not served under this name): debug lines through android.util.Log. */
public final class f {

    private f() {
    }

    public static void a(Object message) {
        Log.d("MelviLin", String.valueOf(message));
    }
}
