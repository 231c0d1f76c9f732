/*
 * Models one auto-assistance job and lets it pass between Android components as a Parcelable.
 * Every property is nullable, so the parcel code guards each one. Nested objects and booleans get
 * an int presence flag (0 for null, 1 followed by the value). Lists also get a size count and a
 * flag per element. BigDecimal, Date and String values rely on the Parcel's own null handling.
 * writeToParcel and Creator.createFromParcel must visit the properties in exactly the same order,
 * because a Parcel holds no field names and is read back purely by position.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for this class. The parcel reader passes every property by name.
 */
data class AutoAssistanceJobResponse(

    @SerializedName("serviceType")
    val serviceType: ServiceType? = null,

    @SerializedName("statusTimeline")
    val statusTimeline: List<StatusTimelineItem?>? = null,

    @SerializedName("product")
    val product: Product? = null,

    @SerializedName("initiatePrice")
    val initiatePrice: BigDecimal? = null,

    @SerializedName("transactionTimeline")
    val transactionTimeline: List<TransactionTimelineItem?>? = null,

    @SerializedName("finalPrice")
    val finalPrice: BigDecimal? = null,

    @SerializedName("externalId")
    val externalId: String? = null,

    @SerializedName("originPrice")
    val originPrice: BigDecimal? = null,

    @SerializedName("isTradeIn")
    val isTradeIn: Boolean? = null,

    @SerializedName("vehicle")
    val vehicle: Vehicle? = null,

    @SerializedName("createdAt")
    val createdAt: Date? = null,

    @SerializedName("merchantId")
    val merchantId: String? = null,

    @SerializedName("location")
    val location: Location? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("transaction")
    val transaction: Transaction? = null,

    @SerializedName("customer")
    val customer: Customer? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null
) : Parcelable {

    // Prefers the translated name; otherwise turns e.g. "TYRE_CHANGE" into "Tyre change"
    val serviceName: String
        get() = serviceType?.translationName ?: (serviceType?.name ?: "")
            .split("_")
            .joinToString(" ") { it.lowercase() }
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

    /**
     * Returns 0 because the class puts no file descriptors into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the properties in declaration order. Adding, removing or reordering a property here
     * without the same change in Creator.createFromParcel shifts every later read and corrupts the
     * result.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // For a null object only the flag 0 is written. For a non-null one, 1 is written and
            // the nested type appends its own fields straight after it.
            if (serviceType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                serviceType.writeToParcel(this, flags)
            }
            if (statusTimeline == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the elements so the reader knows how many times to loop. An
                // empty list writes 1 then 0 and no elements, which is distinct from a null list
                // (a single 0).
                writeInt(statusTimeline.size)
                // Null entries inside the list survive the round trip, because each element
                // carries its own 0/1 flag.
                statusTimeline.forEach { statusTimelineItem ->
                    if (statusTimelineItem == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        statusTimelineItem.writeToParcel(this, flags)
                    }
                }
            }
            if (product == null) {
                writeInt(0)
            } else {
                writeInt(1)
                product.writeToParcel(this, flags)
            }
            // No flag is written here. writeSerializable stores null itself, and readSerializable
            // later returns it, so the cast to BigDecimal? holds.
            writeSerializable(initiatePrice)
            if (transactionTimeline == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(transactionTimeline.size)
                transactionTimeline.forEach { transactionTimelineItem ->
                    if (transactionTimelineItem == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        transactionTimelineItem.writeToParcel(this, flags)
                    }
                }
            }
            writeSerializable(finalPrice)
            writeString(externalId)
            writeSerializable(originPrice)
            if (isTradeIn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The Boolean takes two ints when present. For example, false writes 1 then 0,
                // true writes 1 then 1, and null writes just 0.
                writeInt(if (isTradeIn) 1 else 0)
            }
            if (vehicle == null) {
                writeInt(0)
            } else {
                writeInt(1)
                vehicle.writeToParcel(this, flags)
            }
            // The Date goes through Java serialization like the prices. It is not stored as a long
            // timestamp.
            writeSerializable(createdAt)
            writeString(merchantId)
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(this, flags)
            }
            // writeString accepts null and readString returns it, so the String properties need no
            // presence flag.
            writeString(id)
            if (transaction == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transaction.writeToParcel(this, flags)
            }
            if (customer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                customer.writeToParcel(this, flags)
            }
            writeString(status)
            writeString(updatedAt)
        }
    }

    /**
     * Rebuilds the object by reading the values back in the same order that writeToParcel wrote
     * them. Each readInt consumes one presence flag, count or boolean value.
     */
    class Creator : Parcelable.Creator<AutoAssistanceJobResponse> {
        override fun createFromParcel(source: Parcel): AutoAssistanceJobResponse {
            with(source) {
                return AutoAssistanceJobResponse(
                    serviceType = if (readInt() == 0) {
                        null
                    } else {
                        // The nested CREATOR must consume exactly the bytes that
                        // ServiceType.writeToParcel produced. Otherwise every following read is
                        // misaligned.
                        ServiceType.CREATOR.createFromParcel(this)
                    },
                    statusTimeline = if (readInt() == 0) {
                        null
                    } else {
                        mutableListOf<StatusTimelineItem?>().apply {
                            // The first readInt is the element count. Each iteration then reads
                            // one presence flag, and the element itself when that flag is
                            // non-zero.
                            repeat(readInt()) {
                                add(
                                    if (readInt() == 0) {
                                        null
                                    } else {
                                        // Inside apply, plain this is the list being filled, so
                                        // the Parcel is reached through the label of the enclosing
                                        // with.
                                        StatusTimelineItem.CREATOR.createFromParcel(
                                            this@with
                                        )
                                    }
                                )
                            }

                        }
                    },
                    product = if (readInt() == 0) {
                        null
                    } else {
                        Product.CREATOR.createFromParcel(this)
                    },
                    initiatePrice = readSerializable() as BigDecimal?,
                    transactionTimeline = if (readInt() == 0) {
                        null
                    } else {
                        mutableListOf<TransactionTimelineItem?>().apply {
                            repeat(readInt()) {
                                add(
                                    if (readInt() == 0) {
                                        null
                                    } else {
                                        TransactionTimelineItem.CREATOR.createFromParcel(
                                            this@with
                                        )
                                    }
                                )
                            }

                        }
                    },
                    finalPrice = readSerializable() as BigDecimal?,
                    externalId = readString(),
                    originPrice = readSerializable() as BigDecimal?,
                    isTradeIn = if (readInt() == 0) {
                        null
                    } else {
                        // Any non-zero value is read as true, matching the 1/0 that writeToParcel
                        // emits.
                        readInt() != 0
                    },
                    vehicle = if (readInt() == 0) {
                        null
                    } else {
                        Vehicle.CREATOR.createFromParcel(this)
                    },
                    createdAt = readSerializable() as Date?,
                    merchantId = readString(),
                    location = if (readInt() == 0) {
                        null
                    } else {
                        Location.CREATOR.createFromParcel(this)
                    },
                    id = readString(),
                    transaction = if (readInt() == 0) {
                        null
                    } else {
                        Transaction.CREATOR.createFromParcel(this)
                    },
                    customer = if (readInt() == 0) {
                        null
                    } else {
                        Customer.CREATOR.createFromParcel(this)
                    },
                    status = readString(),
                    updatedAt = readString()
                )
            }
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires for array unparcelling.
         */
        override fun newArray(size: Int): Array<AutoAssistanceJobResponse?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoAssistanceJobResponse> =
            Creator()
    }
}
