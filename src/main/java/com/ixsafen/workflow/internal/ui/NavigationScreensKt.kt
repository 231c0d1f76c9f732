/*
 * Returns true when the navigator's current screens snapshot is empty or holds nothing but
 * LoadingScreen instances.
 */
package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.navigation.navigator.FragmentNavigationManager

/**
 * Example: a snapshot of [LoadingScreen] filters to an empty list and gives true; adding any other
 * screen gives false.
 */
internal fun FragmentNavigationManager.hasNoNonLoadingScreens(): Boolean =
    currentScreensSnapshot
        .filter { it !is LoadingScreen }
        .isNullOrEmpty()
