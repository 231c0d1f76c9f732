/*
 * Payment states that Gson matches by the upper-case names given in @SerializedName; each constant
 * also keeps that name in value and is Parcelable.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
enum class PaymentProcessingStatus(val value: String) : Parcelable {
    @SerializedName("CREATED")
    CREATED("CREATED"),

    @SerializedName("FAILED")
    FAILED("FAILED"),

    @SerializedName("SUCCEEDED")
    SUCCEEDED("SUCCEEDED"),

    @SerializedName("EXPIRED")
    EXPIRED("EXPIRED"),

    @SerializedName("PROCESSING")
    PROCESSING("PROCESSING"),

    /**
     * Gson yields null rather than DEFAULT when the JSON holds an unlisted string.
     */
    @SerializedName("DEFAULT")
    DEFAULT("DEFAULT");
}
