package com.ixrerex.sdk.consent

import com.ixrerex.sdk.enums.IxrerexConsentType
import java.io.Serializable

/**
 * A consent that the session asks for: its id and whether the user answers it (ACTIVE) or it is
 * given on the user's behalf (PASSIVE).
 */
data class IxrerexConsentItem(
    val id: String,
    val type: IxrerexConsentType
) : Serializable
