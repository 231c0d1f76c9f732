/*
 * Maps the four lowercase status strings an interactive task reports to enum constants through
 * their SerialName tags.
 */
package com.ixsafen.workflow.internal.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class InteractiveTaskStatus(private val value: String) {
    @SerialName("abandoned") ABANDONED("abandoned"),
    @SerialName("error") ERROR("error"),
    @SerialName("finished") FINISHED("finished"),
    @SerialName("running") RUNNING("running")
}
