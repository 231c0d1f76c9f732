/*
 * Builds the multipart body for a live video upload by adding challenge, video file, switch
 * timestamp, language, upload metadata and optional signature fields through the inherited form
 * helpers, then returning the parent's multipart builder. Challenge and language lists are sent as
 * JSON text in plain form fields.
 */
package com.ixsafen.api.client

import com.ixsafen.api.client.data.LiveVideoChallenges.LiveVideoChallenge
import com.ixsafen.api.client.data.LiveVideoLanguage
import com.ixsafen.api.client.data.PayloadIntegrity
import com.ixsafen.api.client.data.SdkUploadMetaData
import kotlinx.serialization.encodeToString
import okhttp3.MultipartBody

class MultipartLiveVideoRequestBuilder(sdkSource: String, sdkVersion: String) :
    MultiPartRequestBuilder(sdkSource, sdkVersion) {

    private fun addChallengeId(id: String) {
        addFormField(CHALLENGE_ID, id)
    }

    private fun addChallengeSwitchTimestamp(challengeSwitchTimestamp: Long) {
        // The Long is sent as its decimal text, so 1500 becomes "1500".
        addFormField(CHALLENGE_SWITCH_TIMESTAMP, challengeSwitchTimestamp.toString())
    }

    private fun addChallenge(challengesRepresentation: String) {
        addFormField(CHALLENGE, challengesRepresentation)
    }

    private fun addLanguage(localeCode: String) {
        addFormField(LANGUAGES, localeCode)
    }

    fun buildLiveVideoRequest(
        fileName: String,
        fileType: String,
        data: ByteArray,
        challengeId: String,
        challenges: List<LiveVideoChallenge>,
        challengeSwitchTimestamp: Long,
        languages: List<LiveVideoLanguage>,
        sdkUploadMetaData: SdkUploadMetaData?,
        payloadIntegrity: PayloadIntegrity?
    ): MultipartBody.Builder {
        addChallengeId(challengeId)

        // Encodes the challenge list with the ReceiptEvent JSON instance so the whole list fits in
        // one text field.
        addChallenge(ReceiptEvent.json().encodeToString(challenges))

        addFilePart(fileName, fileType, data)

        addChallengeSwitchTimestamp(challengeSwitchTimestamp)

        addLanguage(ReceiptEvent.json().encodeToString(languages))
        addSdkUploadMetaData(sdkUploadMetaData)

        // Signature and client nonce are added only when integrity data is present and non-empty.
        // Both fields are then asserted non-null, so a NullPointerException is thrown if either is
        // missing.
        if (payloadIntegrity != null && payloadIntegrity.isEmpty().not()) {
            addSignature(payloadIntegrity.signatureBase64!!)
            addClientNonce(payloadIntegrity.clientNonce!!)
        }

        return createMultipartBuilder()
    }

    companion object {
        private const val CHALLENGE_ID = "challenge_id"
        private const val CHALLENGE_SWITCH_TIMESTAMP = "challenge_switch_at"
        private const val CHALLENGE = "challenge"
        private const val LANGUAGES = "languages"
    }
}
