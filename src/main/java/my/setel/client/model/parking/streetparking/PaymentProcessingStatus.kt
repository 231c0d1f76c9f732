package my.setel.client.model.parking.streetparking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Each entry's JSON name matches its value string, so renaming a constant leaves the wire format
 * unchanged.
 */
@Parcelize
enum class PaymentProcessingStatus(val value: String) : Parcelable {
    @c_2("CREATED")
    CREATED("CREATED"),

    @c_2("FAILED")
    FAILED("FAILED"),

    @c_2("SUCCEEDED")
    SUCCEEDED("SUCCEEDED"),

    @c_2("EXPIRED")
    EXPIRED("EXPIRED"),

    @c_2("PROCESSING")
    PROCESSING("PROCESSING"),

    /**
     * DEFAULT is a state of its own, distinct from a null status.
     */
    @c_2("DEFAULT")
    DEFAULT("DEFAULT");
}
