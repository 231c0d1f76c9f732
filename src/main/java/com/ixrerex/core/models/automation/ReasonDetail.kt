package com.ixrerex.core.models.automation

import java.io.Serializable

/** One detail of a [RejectReason]: its label and its code. */
data class ReasonDetail(
    val label: String,
    val reasonDetailCode: String
) : Serializable
