// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a failed Play services call with its status code,
// wrapping the Google Play services ApiException.
package org.norvevik.g.common.api;

public class ApiException extends Exception {
    private final com.google.android.gms.common.api.ApiException gInstance;

    public ApiException(com.google.android.gms.common.api.ApiException gInstance) {
        super(gInstance.getMessage(), gInstance);
        this.gInstance = gInstance;
    }

    public com.google.android.gms.common.api.ApiException getGInstance() {
        return gInstance;
    }

    public int getStatusCode() {
        return gInstance.getStatusCode();
    }
}
