package com.ixsafen.android.sdk.capture.internal.navigation

import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder

/**
 * Moves the capture flow between screens through the navigation manager that the holder has at
 * the time.
 */
class Navigator internal constructor(private val navigationManagerHolder: NavigationManagerHolder)
