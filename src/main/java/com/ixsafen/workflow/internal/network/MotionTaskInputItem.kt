/*
 * Holds one serializable motion task input: a type string and its value.
 */
package com.ixsafen.workflow.internal.network

import kotlinx.serialization.Serializable

@Serializable
internal data class MotionTaskInputItem(
    val type: String,
    val value: String,
)
