/*
 * Back-stack listener that passes every change to HomeActivity.handleBackStackChanged, together
 * with the activity given at construction.
 */
package com.alsaria.zap.home;

import androidx.fragment.app.FragmentManager;

public final class HomeBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final HomeActivity activity;

    public HomeBackStackListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        HomeActivity.handleBackStackChanged(this.activity);
    }
}
