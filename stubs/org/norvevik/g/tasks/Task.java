// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: an asynchronous result, wrapping a Google Play
// services Task.
package org.norvevik.g.tasks;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class Task<TResult> extends XObject {

    public Task(XBox box) {
        super(box);
    }

    @SuppressWarnings("unchecked")
    private com.google.android.gms.tasks.Task<TResult> g() {
        return (com.google.android.gms.tasks.Task<TResult>) getGInstance();
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        g().addOnSuccessListener(listener::onSuccess);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        g().addOnFailureListener(listener.getGInstanceOnFailureListener());
        return this;
    }
}
