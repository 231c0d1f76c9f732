package com.ixrerex.sdk.result

import java.io.Serializable

/**
 * Face check outcome for a credential.
 */
data class IxrerexFaceResult(
    /**
     * True, when face check was performed and was successful. **null** for any other case.
     */
    val passed: Boolean? = null
): IxrerexCredentialResult(), Serializable
