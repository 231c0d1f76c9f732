/*
 * Wraps the latest verification status string and optional detail; the helpers answer false when
 * detail is absent.
 */
package my.setel.client.model.verifications

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Transient

data class LatestVerificationDto constructor(
    @SerializedName("status")
    val status: String,
    @SerializedName("data")
    val data: IxrerexVerificationDto? = null
) {

    val hasNotVerified: Boolean
        get() = status == "NOT_FOUND"

    @Transient
    val isNotVerify: Boolean
        get() = status == "NOT_FOUND"

    /**
     * A null data gives false rather than throwing, so approval can be checked before any detail
     * exists.
     */
    fun isApproved() = data?.isApproved() ?: false

    fun isRejected() = data?.isRejected() ?: false

    fun isUnder18() = data?.isUnderAged() ?: false
}
