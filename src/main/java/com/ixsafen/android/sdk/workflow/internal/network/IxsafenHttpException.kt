/*
 * Serializable holder for an HTTP error's message and type.
 */
package com.ixsafen.android.sdk.workflow.internal.network

import kotlinx.serialization.Serializable

@Serializable
internal class IxsafenHttpException(
    val message: String,
    val type: String,
)
