package com.ixrerex.sdk.credentials

import java.io.Serializable

/**
 * A credential offered by the session, by its category. The controller starts a credential
 * from it.
 */
data class IxrerexCredentialInfo(
    val category: IxrerexCredentialCategory
) : Serializable
