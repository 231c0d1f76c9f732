// Stand-in for com.google.android.gms.pay.PayClient of Google Pay's wallet API (play-services-pay),
// which the registry does not serve. No wallet is on the device: availability is always
// "not eligible" and no pass is ever saved.
package com.google.android.gms.pay;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PayClient {
    /** The status the Pay API gives when this device can't use the wallet (AVAILABLE is 0). */
    public static final int NOT_ELIGIBLE = 2;

    PayClient() {
    }

    /** Completes at once with {@link #NOT_ELIGIBLE}, whatever the request type. */
    public Task<Integer> getPayApiAvailabilityStatus(int requestType) {
        return Tasks.forResult(NOT_ELIGIBLE);
    }

    /** Saves nothing: there is no wallet to save the passes to. */
    public void savePassesJwt(String jwt, Activity activity, int requestCode) {
    }
}
