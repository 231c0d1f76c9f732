// Stands in for Huawei Mobile Services' task listener OnSuccessListener (com.huawei.hmf:tasks), which the
// registry doesn't serve.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
