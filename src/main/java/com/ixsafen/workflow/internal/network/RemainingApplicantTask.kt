/*
 * Decodes one remaining task whose nullable id comes from the JSON key task_def_id.
 */
package com.ixsafen.workflow.internal.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class RemainingApplicantTask(
    @SerialName("task_def_id")
    val taskDefId: String?,
)
