// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient of Firebase Performance
// Monitoring (firebase-perf), which the registry does not serve. It records no traces: it only
// runs the call.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    /** Enqueues the call with the callback, as OkHttp does. */
    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
