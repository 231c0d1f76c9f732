// Stand-in for com.google.android.gms.pay.Pay of Google Pay's wallet API (play-services-pay),
// which the registry does not serve. The client it hands out reports the API as not available.
package com.google.android.gms.pay;

import android.content.Context;

public final class Pay {
    private Pay() {
    }

    /** Returns a client that answers every availability check with "not eligible". */
    public static PayClient getClient(Context context) {
        return new PayClient();
    }
}
