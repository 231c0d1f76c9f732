/*
 * Gson-mapped body carrying a cancellation type, with one predefined type constant for callers to
 * use.
 */
package my.setel.client.model.verifications

import com.google.gson.annotations.SerializedName

data class CancelVerification(
    @SerializedName("type") val type: String? = null
) {
    companion object {
        const val NO_SUBMISSION_TO_EKYC_VENDOR = "NO_SUBMISSION_TO_EKYC_VENDOR"
    }
}
