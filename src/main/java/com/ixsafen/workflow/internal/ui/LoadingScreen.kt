package com.ixsafen.workflow.internal.ui

import com.ixsafen.android.sdk.capture.internal.navigation.Screen

/**
 * The screen that waits while the workflow loads its next task; back stack checks pass over it.
 */
internal class LoadingScreen : Screen
