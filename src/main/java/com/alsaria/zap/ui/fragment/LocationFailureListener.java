/*
 * Adapts task failures for EnableLocationBottomSheetFragment: onFailure passes the held fragment
 * and the exception to a static handler on that class.
 */
package com.alsaria.zap.ui.fragment;


import org.norvevik.g.tasks.OnFailureListener;

public final class LocationFailureListener implements OnFailureListener {
        /**
         * Fragment handed to the handler on failure; set once in the constructor.
         */
        public final EnableLocationBottomSheetFragment fragment;

        public LocationFailureListener(EnableLocationBottomSheetFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public com.google.android.gms.tasks.OnFailureListener getGInstanceOnFailureListener() {
            // Calls the interface's default method explicitly, so the behavior matches not
            // overriding it.
            return OnFailureListener.super.getGInstanceOnFailureListener();
        }

        @Override
        public com.huawei.hmf.tasks.OnFailureListener getHInstanceOnFailureListener() {
            return OnFailureListener.super.getHInstanceOnFailureListener();
        }

        @Override
        public final void onFailure(Exception e) {
            EnableLocationBottomSheetFragment.handleSettingsFailure(fragment, e);
        }
    }
