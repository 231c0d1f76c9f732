package com.ixsafen.android.sdk.capture.internal.navigation

/**
 * One destination of the capture flow's navigation; its key tags the fragment that shows it.
 */
interface Screen {
    fun screenKey(): String = javaClass.name
}
