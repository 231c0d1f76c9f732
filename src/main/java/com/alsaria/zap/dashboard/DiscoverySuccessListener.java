/*
 * Passes task results to DiscoveryBaseFragment: onSuccess hands the stored Function1 and the
 * result to the static invokeOnSuccess. The three platform getters return the interface's default
 * results.
 */
package com.alsaria.zap.dashboard;

import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class DiscoverySuccessListener implements OnSuccessListener {
    /**
     * Not called here. It is passed, together with each result, to invokeOnSuccess.
     */
    public final Function1 callback;

    public DiscoverySuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return OnSuccessListener.super.getGInstanceOnSuccessListener();
    }

    @Override
    public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return OnSuccessListener.super.getHInstanceOnSuccessListener();
    }

    @Override
    public Object getZInstanceOnSuccessListener() {
        return OnSuccessListener.super.getZInstanceOnSuccessListener();
    }

    /**
     * The result is passed on as an untyped Object, so any cast to its real type happens in
     * invokeOnSuccess.
     */
    @Override
    public final void onSuccess(Object result) {
        DiscoveryBaseFragment.invokeOnSuccess(this.callback, result);
    }
}
