// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the advertising id lookup, through the Google Play
// services AdvertisingIdClient. The lookup blocks, so it is not to be called on the main thread.
package org.norvevik.g.adsidentifier;

import android.content.Context;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws Exception {
        return new Info(new XBox(com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context), null));
    }

    public static class Info extends XObject {
        public Info(XBox box) {
            super(box);
        }

        private com.google.android.gms.ads.identifier.AdvertisingIdClient.Info g() {
            return (com.google.android.gms.ads.identifier.AdvertisingIdClient.Info) getGInstance();
        }

        public String getId() {
            return g().getId();
        }

        public boolean isLimitAdTrackingEnabled() {
            return g().isLimitAdTrackingEnabled();
        }
    }
}
