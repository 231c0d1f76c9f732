/*
 * Holds one payment event that is read from JSON by Gson field names and passed between Android
 * components as a Parcelable. The status field is read and written through a custom Gson adapter
 * that turns string values into enum constants and gives null for text it does not recognise.
 * writeToParcel and PaymentEventCreator.createFromParcel must handle the fields in exactly the
 * same order. Presence flags of 0 or 1 tell the reader whether an error or status payload follows.
 */
package com.alsaria.zap.db.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import my.setel.client.model.ewallet.Merchant
import my.setel.client.model.payments.EWalletLoyaltyInfo
import my.setel.client.model.payments.PaymentMethodData
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * createFromParcel passes the arguments by position in this parameter order, so reordering the
 * parameters breaks reading from a parcel. The JSON key meta fills the merchant property.
 */
data class PaymentEvent(
    @field:SerializedName("error") val error: Error? = null,
    @field:SerializedName("status") val status: StatusEnum? = null,
    @field:SerializedName("amount") val amount: BigDecimal? = null,
    @field:SerializedName("id") val id: kotlin.String? = null,
    @field:SerializedName("createdAt") val createdAt: Date? = null,
    @field:SerializedName("referenceId") val referenceId: kotlin.String? = null,
    @field:SerializedName("referenceType") val referenceType: kotlin.String? = null,
    @field:SerializedName("paymentMethod") val paymentMethod: kotlin.String? = null,
    @field:SerializedName("paymentMethodData") val paymentMethodData: PaymentMethodData? = null,
    @field:SerializedName("walletBalance") val walletBalance: BigDecimal = BigDecimal.ZERO,
    @field:SerializedName("loyaltyInfo") val loyaltyInfo: EWalletLoyaltyInfo? = null,
    @field:SerializedName("meta") val merchant: Merchant? = null,
) : Parcelable {

    enum class PaymentEventQRParking(val value: String){

        PARKING_DYNAMIC_QR("parking_dynamic_qr")
    }

    /**
     * The annotation makes Gson use Adapter for this enum wherever it appears, so JSON holds the
     * lower-case value and not the constant name.
     */
    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(val value: String?) {
        SUCCESS("success"),
        FAILED("failed");

        companion object {

            /**
             * Returns null when no constant has the given value.
             */
            fun fromValue(text: String): StatusEnum? = values().firstOrNull { it.value == text }
        }

        /**
         * Prints the wire value, so SUCCESS prints as success.
         */
        override fun toString(): kotlin.String = value ?: ""

        class Adapter : TypeAdapter<StatusEnum>() {

            /**
             * An unrecognised string such as "pending" goes through fromValue and comes back as
             * null instead of throwing.
             */
            override fun read(jsonReader: JsonReader): StatusEnum? {
                val value = jsonReader.nextString()
                return fromValue(value.toString())
            }

            override fun write(
                jsonWriter: JsonWriter,
                enumeration: StatusEnum,
            ) {
                // Writes the same lower-case value that read expects, so the value survives a
                // round trip.
                jsonWriter.value(enumeration.value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in constructor order. error and status are each preceded by 1 when a payload
     * follows and 0 when it does not.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.error.writeToParcel(dest, flags)
        }
        if (this.status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Inside a parcel the status is stored by constant name and read back with valueOf,
            // unlike JSON, which uses value.
            dest.writeString(status.name)
        }

        // BigDecimal and Date travel through Java serialization, and writeSerializable also
        // accepts null here.
        dest.writeSerializable(this.amount)
        dest.writeString(this.id)
        dest.writeSerializable(this.createdAt)
        dest.writeString(this.referenceId)
        dest.writeString(this.referenceType)
        dest.writeString(this.paymentMethod)
        dest.writeParcelable(this.paymentMethodData, flags)
        // walletBalance is never null, so the creator can cast it to a non-null BigDecimal.
        dest.writeSerializable(this.walletBalance)
        dest.writeParcelable(this.loyaltyInfo, flags)
        dest.writeParcelable(this.merchant, flags)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentEvent> = PaymentEventCreator()
    }

    class PaymentEventCreator : Parcelable.Creator<PaymentEvent> {
        override fun createFromParcel(source: Parcel): PaymentEvent {
            // Reads in exactly the write order. For example, with no error and status SUCCESS, the
            // parcel starts 0, 1, "SUCCESS", and the amount follows.
            return PaymentEvent(
                if (source.readInt() == 0) null else parcelableCreator<Error>().createFromParcel(source),
                if (source.readInt() == 0) null else StatusEnum.valueOf(source.readString()!!),
                source.readSerializable() as BigDecimal?,
                source.readString(),
                source.readSerializable() as Date?,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readParcelable(PaymentEvent::class.java.classLoader),
                source.readSerializable() as BigDecimal,
                source.readParcelable(PaymentEvent::class.java.classLoader),
                source.readParcelable(PaymentEvent::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<PaymentEvent?> {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return arrayOfNulls(size)
        }
    }
}
