package com.ixrerex.core.api.calls

import com.ixrerex.commons.obfuscate.StringDeobfuscator
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.AuthenticationModel
import com.ixrerex.core.network.ApiCallSettings
import com.ixrerex.core.network.ApiEndpoints
import com.ixrerex.core.network.StringApiCall

internal class AuthenticationCall(
    apiCallSettings: ApiCallSettings,
    apiCallDataModel: ApiCallDataModel<*>
) : StringApiCall(apiCallSettings, apiCallDataModel) {

    /**
     * Nothing is sent as request content.
     */
    override fun getRequest(): String = ""

    override val uri: String
        get() {
            return ApiEndpoints.baseUrl +
                StringDeobfuscator.deobfuscate(
                    byteArrayOf(), -3282894363905964772L
                )
        }

    override fun parseResponse(plainTextAnswer: String): AuthenticationModel =
        AuthenticationModel.fromString(plainTextAnswer)

}
