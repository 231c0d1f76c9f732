/*
 * Parcelable HostedWebModuleResult that reports a failure and carries a body string, which may be
 * omitted.
 */
package com.ixsafen.hosted.web.module.model

import com.ixsafen.android.sdk.capture.internal.util.annotation.InternalIxsafenApi
import kotlinx.parcelize.Parcelize

@InternalIxsafenApi
@Parcelize
data class HostedWebModuleFailed(
    val body: String = ""
) : HostedWebModuleResult
