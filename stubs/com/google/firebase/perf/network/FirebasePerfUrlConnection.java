// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection of Firebase Performance
// Monitoring (firebase-perf), which the registry does not serve. It records no traces: the
// connection comes back as it was given.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    /** Returns the connection unchanged. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
