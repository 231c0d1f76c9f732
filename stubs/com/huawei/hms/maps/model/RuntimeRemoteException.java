// Stands in for Huawei Mobile Services Map Kit's RuntimeRemoteException (com.huawei.hms:maps), which the registry doesn't serve: a remote map call
// that failed.
package com.huawei.hms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException cause) {
        super(cause);
    }
}
