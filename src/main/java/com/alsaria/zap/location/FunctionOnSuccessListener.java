/*
 * Adapts a Kotlin Function1 to the OnSuccessListener interface so a lambda can receive task
 * results: onSuccess passes each result straight to callback and drops whatever the lambda
 * returns. The three getter overrides change nothing and defer to the interface defaults, which
 * supply the Google and Huawei tasks listener forms and a third form typed as Object.
 */
package com.alsaria.zap.location;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;


public final class FunctionOnSuccessListener implements OnSuccessListener {

    /**
     * Receives each success result.
     */
    public final Function1 callback;

    public FunctionOnSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        // Wraps this listener for the Google tasks API via the interface's default.
        return OnSuccessListener.super.getGInstanceOnSuccessListener();
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return OnSuccessListener.super.getHInstanceOnSuccessListener();
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public Object getZInstanceOnSuccessListener() {
        return OnSuccessListener.super.getZInstanceOnSuccessListener();
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // The result is passed on untouched, null included, and the callback's return value is
        // discarded.
        this.callback.invoke(result);
    }
}
