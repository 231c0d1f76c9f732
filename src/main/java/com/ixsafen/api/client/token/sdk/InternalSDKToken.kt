/*
 * Wraps an SDK token string and parses its payload lazily to expose the applicant uuid, user hash,
 * uuid and studio flag, while an injectable ApiUrlCreator builds the request URL from the raw
 * value. All payload reads go through the synchronized loadPayload, which caches a non-null parse
 * result and tries parsing again on each later call while the result is null.
 */
package com.ixsafen.api.client.token.sdk

import apiurl.ApiUrlCreator
import apiurl.DefaultApiUrlCreator
import com.ixsafen.api.client.token.InternalToken
import com.ixsafen.api.client.token.sdk.model.InternalSDKTokenPayload

import kotlinx.serialization.json.Json

class InternalSDKToken(
    tokenValue: String,
    appId: String?,
    private val urlCreator: ApiUrlCreator = DefaultApiUrlCreator()
) : InternalToken(tokenValue) {

    @Transient
    private val json: Json = com.ixsafen.api.client.JsonFactory.createJson()
    private var payload: InternalSDKTokenPayload? = null

    val applicantId: ApplicantId
        get() {
            // Demo tokens skip parsing entirely, so the raw value becomes the uuid.
            return if (isDemoToken) {
                ApplicantId(tokenValue)
            } else ApplicantId(loadPayload()?.applicantUuid ?: "")
        }

    val customerUserHash: String
        get() = loadPayload()?.customerUserHash ?: ""

    init {
        // The superclass receives only tokenValue, so appId is assigned here instead.
        this.appId = appId
    }

    // Parses the token payload on first use and caches it
    @Synchronized
    private fun loadPayload(): InternalSDKTokenPayload? {
        if (payload == null) {
            payload = InternalSDKTokenPayload.parseSDKTokenPayload(tokenValue)
        }
        return payload
    }

    fun getUuid(): String? {
        loadPayload()?.let {
            return it.uuid
        }
        return null
    }

    override fun buildUrl(): String {
        // Uses the raw token string, not the parsed payload.
        return urlCreator.createApiUrl(tokenValue)
    }

    fun isStudioToken(): Boolean {
        loadPayload()?.let {
            return it.isStudioToken
        }
        return false
    }

    companion object
}
