/*
 * Passes task failures to DiscoveryBaseFragment: onFailure hands the stored fragment and the
 * exception to the static onLocationFailure.
 */
package com.alsaria.zap.dashboard;

import org.norvevik.g.tasks.OnFailureListener;

public final class DiscoveryFailureListener implements OnFailureListener {
    /**
     * Set once in the constructor and passed unchanged on every failure.
     */
    public final DiscoveryBaseFragment fragment;

    public DiscoveryFailureListener(DiscoveryBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both platform getters return the interface's default result.
     */
    @Override
    public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
        return OnFailureListener.super.getGInstanceOnFailureListener();
    }

    @Override
    public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
        return OnFailureListener.super.getHInstanceOnFailureListener();
    }

    @Override
    public final void onFailure(Exception exc) {
        DiscoveryBaseFragment.onLocationFailure(this.fragment, exc);
    }
}
