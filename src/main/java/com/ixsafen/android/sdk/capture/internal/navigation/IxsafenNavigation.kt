package com.ixsafen.android.sdk.capture.internal.navigation

import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider

/**
 * One navigation state of a capture flow: the navigator and the manager holder made here share it,
 * so one instance serves the whole flow.
 */
class IxsafenNavigation(private val schedulersProvider: SchedulersProvider) {
    val navigationManagerHolder = NavigationManagerHolder()
    val navigator = Navigator(navigationManagerHolder)
}
