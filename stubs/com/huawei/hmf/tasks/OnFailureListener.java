// Stands in for Huawei Mobile Services' task listener OnFailureListener (com.huawei.hmf:tasks), which the
// registry doesn't serve.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
