/*
 * Callback contract for a controller: onInitialized takes credential infos and nullable consent
 * items, onFinished a result, and onError an error.
 */
package com.ixrerex.sdk.interfaces

import com.ixrerex.sdk.consent.IxrerexConsentItem
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.exceptions.SDKNotConfiguredException
import com.ixrerex.sdk.result.IxrerexResult

interface IxrerexControllerInterface {

    @Throws(SDKNotConfiguredException::class, IllegalAccessException::class, InstantiationException::class)
    fun onInitialized(
        credentials: List<IxrerexCredentialInfo>,
        consentItems: List<IxrerexConsentItem>?
    )

    fun onFinished(result: IxrerexResult)

    fun onError(error: IxrerexError)
}
