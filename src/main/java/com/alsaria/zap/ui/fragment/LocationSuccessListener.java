/*
 * Adapts task successes to a Kotlin Function1: onSuccess hands the stored callback and the result
 * to EnableLocationBottomSheetFragment.invokeCallback.
 */
package com.alsaria.zap.ui.fragment;


import kotlin.jvm.functions.Function1;

import org.norvevik.g.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener {
    /**
     * Raw Function1, so the result reaches it as an untyped Object.
     */
    public final Function1 callback;

    public LocationSuccessListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        // Explicit call to the interface default, matching the behavior without the override.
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

    @Override
    public final void onSuccess(Object it) {
        EnableLocationBottomSheetFragment.invokeCallback(callback, it);
    }
}
