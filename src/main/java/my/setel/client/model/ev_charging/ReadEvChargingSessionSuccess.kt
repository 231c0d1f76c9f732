/*
 * Holds one EV charging session as read from JSON by Gson and passed between Android components as
 * a Parcelable. Gson fills each constructor property from the JSON key in its @SerializedName, and
 * the three nested enums convert their wire strings through their own TypeAdapter. Derived getters
 * compute elapsed time, active state, the payment transaction, the service fee and the invoice
 * amount from the stored fields without changing them. writeToParcel and Creator.createFromParcel
 * must handle the fields in exactly the same order and with the same 0/1 presence markers, and
 * CREATOR exposes the Creator to the platform.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.TimeUnit
import my.setel.client.model.orders.PaymentMetaData
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. Most
 * properties are nullable, but usage, status, chargingStatus and isCircleTransaction are not, so
 * the parcel code writes those four without a presence marker.
 */
data class ReadEvChargingSessionSuccess (
    @SerializedName("createdAt")
    val createdAt: Date? = null,
    @SerializedName("updatedAt")
    val updatedAt: Date? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("userFullName")
    val userFullName: String? = null,
    @SerializedName("station")
    val station: Station? = null,
    @SerializedName("vendorSessionId")
    val vendorSessionId: String? = null,
    @SerializedName("chargingPointId")
    val chargingPointId: String? = null,
    @SerializedName("connectorId")
    val connectorId: String? = null,
    @SerializedName("connectorName")
    val connectorName: String? = null,
    @SerializedName("amount")
    val amount: BigDecimal? = null,
    @SerializedName("billingItems")
    val billingItems: List<BillingItems>? = null,
    @SerializedName("usage")
    val usage: Float = 0f,
    @SerializedName("duration")
    val duration: Long? = null,
    @SerializedName("rateType")
    val rateType: CreateSessionEvChargingInput.RateTypeEnum? = null,
    @SerializedName("billingRate")
    val billingRate: String? = null,
    @SerializedName("displayPrice")
    val displayPrice: String? = null,
    @SerializedName("status")
    val status: OrderStatusEnum = OrderStatusEnum.EMPTY,
    @SerializedName("chargingStatus")
    val chargingStatus: ChargingStatus = ChargingStatus.UNKNOWN,
    @SerializedName("startedAt")
    val startedAt: Date? = null,
    @SerializedName("endedAt")
    val endedAt: Date? = null,
    @SerializedName("paymentProvider")
    val paymentProvider: String? = null,
    @SerializedName("paymentStatus")
    val paymentStatus: String? = null,
    @SerializedName("paymentMetadata")
    val paymentMetaData: PaymentMetaData? = null,
    @SerializedName("chargingPointLabel")
    val chargingPointLabel: String? = null,
    @SerializedName("displayTotalUsage")
    val displayTotalUsage: DisplayTotalUsage? = null,
    @SerializedName("displaySubTotalUsage")
    val displaySubTotalUsage: DisplayTotalUsage? = null,
    @SerializedName("roundedDurationObj")
    val roundedDurationObj: RoundedDurationObj? = null,
    @SerializedName("durationInSecondsPrecision")
    val durationInSecondsPrecision: DurationInSecondsPrecision? = null,
    @SerializedName("disclaimerFlag")
    val disclaimerFlag: DisclaimerFlag? = null,
    @SerializedName("serverTimestamp")
    val serverTimestamp: Date? = null,
    @SerializedName("displayError")
    val displayError: DisplayError? = null,
    @SerializedName("transactions")
    val transactions: List<EvChargingTransactionsDto>? = null,
    @SerializedName("paymentTransactionId")
    val transactionId: String? = null,
    @SerializedName("priceComponents")
    val priceComponents: List<PriceComponent>? = null,
    @SerializedName("invoice")
    val invoice: Invoice? = null,
    @SerializedName("isCircleTransaction")
    val isCircleTransaction: Boolean = false
) : Parcelable {

    /**
     * Values: pending,initiated,started,completed,failed,expired,voided,unknown
     */
    @JsonAdapter(ChargingStatus.Adapter::class)
    enum class ChargingStatus(val value: String) {
        /**
         * Each constant's value is the exact JSON string: fromValue matches it and Adapter.write
         * emits it, while the parcel code uses the constant name instead.
         */
        PENDING("pending"),

        INITIATED("initiated"),

        STARTED("started"),

        COMPLETED("completed"),

        FAILED("failed"),

        EXPIRED("expired"),

        VOIDED("voided"),

        /**
         * UNKNOWN is what fromValue returns for any text that matches no value, so reading an
         * unlisted charging status still gives a constant.
         */
        UNKNOWN("unknown");

        /**
         * toString returns the wire value, for example "started" rather than "STARTED", so
         * toString output cannot be passed to valueOf.
         */
        override fun toString(): String = value

        class Adapter : TypeAdapter<ChargingStatus>() {
            /**
             * nextString also accepts a JSON number token and returns its text, which then goes
             * through the same fromValue lookup.
             */
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader) = fromValue(jsonReader.nextString().toString())
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: ChargingStatus) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {
            /**
             * A linear, case-sensitive scan over all constants: "completed" gives COMPLETED, while
             * "Completed" or "done" gives UNKNOWN.
             */
            fun fromValue(text: String): ChargingStatus {
                for (b in values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return ChargingStatus.UNKNOWN
            }
        }
    }

    /**
     * Values: TIME_BASED,ENERGY_TIME,ENERGY_BASED
     */
    @JsonAdapter(DisclaimerFlag.Adapter::class)
    enum class DisclaimerFlag(val value: String) {
        /**
         * The wire values are the lower-case constant names, so "energy_time" maps to ENERGY_TIME.
         */
        TIME_BASED("time_based"),

        ENERGY_TIME("energy_time"),

        ENERGY_BASED("energy_based");

        override fun toString(): String = value

        class Adapter : TypeAdapter<DisclaimerFlag>() {
            /**
             * fromValue returns null for unmatched text, and the !! turns that into a
             * NullPointerException. An unlisted disclaimer flag therefore makes the read fail
             * instead of yielding null.
             */
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader) = fromValue(jsonReader.nextString().toString())!!

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: DisclaimerFlag?) {
                jsonWriter.value(enumeration?.value)
            }
        }

        companion object {
            /**
             * Unlike ChargingStatus.fromValue, this has no fallback constant and returns null when
             * nothing matches.
             */
            fun fromValue(text: String): DisclaimerFlag? {
                for (b in values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }

    /**
     * Values: EMPTY,CREATED,CHARGING_INITIATED,CHARGING_STARTED,CHARGING_COMPLETED,CONFIRMED,CANCELLED,REQUIRES_ACTION,FAILED,EXPIRED,VOIDED
     */
    @JsonAdapter(OrderStatusEnum.Adapter::class)
    enum class OrderStatusEnum(val value: String) {
        /**
         * EMPTY is the property default for status, so it is the value whenever the JSON has no
         * status key.
         */
        EMPTY(""),

        CREATED("created"),

        CHARGING_INITIATED("charging_initiated"),

        CHARGING_STARTED("charging_started"),

        CHARGING_COMPLETED("charging_completed"),

        CONFIRMED("confirmed"),

        CANCELLED("cancelled"),

        REQUIRES_ACTION("requires_action"),

        FAILED("failed"),

        EXPIRED("expired"),

        VOIDED("voided");

        override fun toString(): String = value

        class Adapter : TypeAdapter<OrderStatusEnum>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader) = fromValue(jsonReader.nextString().toString())!!

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter?, enumeration: OrderStatusEnum?) {
                jsonWriter?.value(enumeration?.value)
            }
        }

        companion object {
            /**
             * Case-sensitive exact match over all eleven constants; it returns null when there is
             * no match.
             */
            fun fromValue(text: String): OrderStatusEnum? {
                for (b in values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }

    // Milliseconds between startedAt and serverTimestamp, or 0 when either is missing
    private val elapsedTime: Long
        get() {
            // Uses the server's clock rather than the device clock. For example, a start at
            // 10:00:00.000 and a server time of 10:05:30.500 give 330500 ms.
            return if (startedAt != null && serverTimestamp != null) {
                serverTimestamp.time - startedAt.time
            } else {
                0L
            }
        }

    // toSeconds truncates toward zero, so 330500 ms becomes 330 seconds and 999 ms becomes 0.
    val elapsedTimeSeconds: Long
        get() = TimeUnit.MILLISECONDS.toSeconds(elapsedTime)

    // True only for PENDING, INITIATED or STARTED. COMPLETED, FAILED, EXPIRED, VOIDED and UNKNOWN
    // all count as inactive.
    fun isActive(): Boolean {
        return listOf(ChargingStatus.PENDING, ChargingStatus.INITIATED, ChargingStatus.STARTED)
            .contains(chargingStatus)
    }

    // Scans transactions in list order and returns the first one whose type is PAYMENT. Returns
    // null when the list is null, empty or has no payment entry.
    val paymentTransaction: EvChargingTransactionsDto?
        get() {
            transactions?.forEach {
                // The return exits the getter from inside the forEach lambda, so later PAYMENT
                // entries are never examined.
                if (it.transactionType == EvChargingTransactionsDto.TransactionType.PAYMENT) {
                    return it
                }
            }
            return null
        }

    // Takes the amount of the first SERVICE_FEE billing item. Returns null when billingItems is
    // null, when no item has that type, or when the matching item's amount is null.
    val serviceFee: BigDecimal?
        get() = billingItems?.firstOrNull { it.billingItemType == BillingItems.BillingItemType.SERVICE_FEE }?.amount

    // Same lookup as serviceFee but for the first INVOICE billing item; any other item types are
    // ignored.
    val invoiceAmount: BigDecimal?
        get() = billingItems?.firstOrNull { it.billingItemType == BillingItems.BillingItemType.INVOICE }?.amount

    // Zero means the parcel contains no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order is a contract with Creator.createFromParcel. Every nullable object or list
    // gets an int marker first (0 for absent, 1 for present), and the payload is written only
    // after a 1.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Dates and the BigDecimal amount go through writeSerializable, which accepts null itself,
        // so they need no presence marker.
        dest.writeSerializable(
            createdAt
        )
        dest.writeSerializable(
            updatedAt
        )
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(userFullName)
        // Station writes its own fields into the same parcel, and Station.CREATOR reads them back
        // at the matching position.
        if (station == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            station.writeToParcel(dest, flags)
        }
        dest.writeString(vendorSessionId)
        dest.writeString(chargingPointId)
        dest.writeString(connectorId)
        dest.writeString(connectorName)
        dest.writeSerializable(
            amount
        )
        // Lists write a marker, then the size, then each element. Two items give 1, 2, item, item;
        // an empty list gives 1, 0 and is read back as an empty list, not null.
        if (billingItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(billingItems.size)
            for (i in billingItems) {
                i.writeToParcel(dest, flags)
            }
        }
        // usage is a non-null Float, so it is written directly; a missing JSON value arrives here
        // as the 0f default.
        dest.writeFloat(usage)
        if (duration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(duration)
        }
        // The enum is stored by its constant name and restored with valueOf.
        if (rateType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(rateType.name)
        }
        dest.writeString(billingRate)
        dest.writeString(displayPrice)
        // status and chargingStatus are stored by constant name, for example "CHARGING_STARTED"
        // rather than "charging_started", because the reader uses valueOf and not fromValue.
        dest.writeString(status.name)
        dest.writeString(chargingStatus.name)
        dest.writeSerializable(
            startedAt
        )
        dest.writeSerializable(
            endedAt
        )
        dest.writeString(paymentProvider)
        dest.writeString(paymentStatus)
        if (paymentMetaData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentMetaData.writeToParcel(dest, flags)
        }
        dest.writeString(chargingPointLabel)
        if (displayTotalUsage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displayTotalUsage.writeToParcel(dest, flags)
        }
        if (displaySubTotalUsage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displaySubTotalUsage.writeToParcel(dest, flags)
        }
        if (roundedDurationObj == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            roundedDurationObj.writeToParcel(dest, flags)
        }
        if (durationInSecondsPrecision == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            durationInSecondsPrecision.writeToParcel(dest, flags)
        }
        // disclaimerFlag is nullable, unlike the two enums above, so it needs a marker before its
        // name.
        if (disclaimerFlag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(disclaimerFlag.name)
        }
        // serverTimestamp travels with startedAt, so elapsedTimeSeconds gives the same result
        // after a parcel round trip.
        dest.writeSerializable(
            serverTimestamp
        )
        if (displayError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displayError.writeToParcel(dest, flags)
        }
        if (transactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(transactions.size)
            for (i in transactions) {
                i.writeToParcel(dest, flags)
            }
        }
        // This property holds the JSON key paymentTransactionId even though its Kotlin name is
        // transactionId.
        dest.writeString(transactionId)
        if (priceComponents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priceComponents.size)
            for (i in priceComponents) {
                i.writeToParcel(dest, flags)
            }
        }
        if (invoice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            invoice.writeToParcel(dest, flags)
        }
        // The Boolean is written as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        dest.writeInt((if (isCircleTransaction) 1 else 0))
    }

    // Reads the fields in the order writeToParcel wrote them. The named arguments follow that
    // order, and Kotlin evaluates arguments in source order, so each readInt marker is consumed
    // right before its payload.
    class Creator : Parcelable.Creator<ReadEvChargingSessionSuccess> {
        override fun createFromParcel(source: Parcel): ReadEvChargingSessionSuccess {
            return ReadEvChargingSessionSuccess(
                createdAt = source.readSerializable() as Date?,
                updatedAt = source.readSerializable() as Date?,
                id = source.readString(),
                userId = source.readString(),
                userFullName = source.readString(),
                station = if (source.readInt() == 0) null else Station.CREATOR.createFromParcel(source),
                vendorSessionId = source.readString(),
                chargingPointId = source.readString(),
                connectorId = source.readString(),
                connectorName = source.readString(),
                amount = source.readSerializable() as BigDecimal?,
                billingItems = if (source.readInt() == 0) null else buildList {
                    // buildList reads the count written by writeToParcel and calls the element
                    // creator exactly that many times.
                    repeat(source.readInt()) { add(BillingItems.CREATOR.createFromParcel(source)) }
                },
                usage = source.readFloat(),
                duration = if (source.readInt() == 0) null else source.readLong(),
                rateType = if (source.readInt() == 0) null else CreateSessionEvChargingInput.RateTypeEnum.valueOf(source.readString()!!),
                billingRate = source.readString(),
                displayPrice = source.readString(),
                status = OrderStatusEnum.valueOf(source.readString()!!),
                chargingStatus = ChargingStatus.valueOf(source.readString()!!),
                startedAt = source.readSerializable() as Date?,
                endedAt = source.readSerializable() as Date?,
                paymentProvider = source.readString(),
                paymentStatus = source.readString(),
                paymentMetaData = if (source.readInt() == 0) null else PaymentMetaData.CREATOR.createFromParcel(source),
                chargingPointLabel = source.readString(),
                displayTotalUsage = if (source.readInt() == 0) null else DisplayTotalUsage.CREATOR.createFromParcel(source),
                displaySubTotalUsage = if (source.readInt() == 0) null else DisplayTotalUsage.CREATOR.createFromParcel(source),
                roundedDurationObj = if (source.readInt() == 0) null else parcelableCreator<RoundedDurationObj>().createFromParcel(source),
                durationInSecondsPrecision = if (source.readInt() == 0) null else DurationInSecondsPrecision.CREATOR.createFromParcel(source),
                disclaimerFlag = if (source.readInt() == 0) null else DisclaimerFlag.valueOf(source.readString()!!),
                serverTimestamp = source.readSerializable() as Date?,
                displayError = if (source.readInt() == 0) null else DisplayError.CREATOR.createFromParcel(source),
                transactions = if (source.readInt() == 0) null else buildList {
                    // Transactions are restored in their written order, so paymentTransaction
                    // finds the same first PAYMENT entry after unparcelling.
                    repeat(source.readInt()) { add(EvChargingTransactionsDto.CREATOR.createFromParcel(source)) }
                },
                transactionId = source.readString(),
                priceComponents = if (source.readInt() == 0) null else buildList {
                    // parcelableCreator looks up the CREATOR that kotlinx.parcelize provides for
                    // PriceComponent; this line uses it in place of a direct CREATOR reference.
                    repeat(source.readInt()) { add(parcelableCreator<PriceComponent>().createFromParcel(source)) }
                },
                invoice = if (source.readInt() == 0) null else parcelableCreator<Invoice>().createFromParcel(source),
                isCircleTransaction = source.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size, for the platform to fill when reading
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<ReadEvChargingSessionSuccess?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReadEvChargingSessionSuccess> = Creator()
    }
}
