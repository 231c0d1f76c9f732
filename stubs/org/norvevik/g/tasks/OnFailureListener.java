// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the listener of a task's failure; its Google and
// Huawei forms pass the exception on to onFailure, a Play services
// ApiException as the bridge's own.
package org.norvevik.g.tasks;

public interface OnFailureListener {

    void onFailure(Exception exception);

    default com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return exception -> {
            if (exception instanceof com.google.android.gms.common.api.ResolvableApiException) {
                onFailure(new org.norvevik.g.common.api.ResolvableApiException(
                        (com.google.android.gms.common.api.ResolvableApiException) exception));
            } else if (exception instanceof com.google.android.gms.common.api.ApiException) {
                onFailure(new org.norvevik.g.common.api.ApiException(
                        (com.google.android.gms.common.api.ApiException) exception));
            } else {
                onFailure(exception);
            }
        };
    }

    default com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return this::onFailure;
    }

    default Object getZInstanceOnFailureListener() {
        return null;
    }
}
