package com.ixsafen.hosted.web.module.model

import android.os.Parcelable

/**
 * The outcome that a hosted web module returns: [HostedWebModuleSuccess] or [HostedWebModuleFailed].
 */
sealed interface HostedWebModuleResult : Parcelable
