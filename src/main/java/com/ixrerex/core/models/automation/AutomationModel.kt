package com.ixrerex.core.models.automation

import java.io.Serializable

/**
 * What the automated check decided about an uploaded image: its decision and, for a rejection, why.
 * Nothing is known of it until the check answers.
 */
data class AutomationModel(
    val decisionType: DecisionType? = null,
    val rejectReason: RejectReason? = null
) : Serializable {

    /** The kinds of decision the automated check takes. */
    enum class DecisionType
}
