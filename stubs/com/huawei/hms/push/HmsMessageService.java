// Stands in for Huawei Mobile Services Push Kit's HmsMessageService (com.huawei.hms:push), which
// the registry doesn't serve: the service that receives HMS push messages and tokens. Nothing
// delivers HMS pushes here, so the callbacks run only when called.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
