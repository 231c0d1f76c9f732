// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the listener of a task's result; its Google and
// Huawei forms pass the result on to onSuccess.
package org.norvevik.g.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);

    default com.google.android.gms.tasks.OnSuccessListener<TResult> getGInstanceOnSuccessListener() {
        return this::onSuccess;
    }

    default com.huawei.hmf.tasks.OnSuccessListener<TResult> getHInstanceOnSuccessListener() {
        return this::onSuccess;
    }

    default Object getZInstanceOnSuccessListener() {
        return null;
    }
}
