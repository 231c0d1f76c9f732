/*
 * Describes one money movement in an EV charging session, such as a payment, refund, authorization
 * or dunning, with its references, amount and time. Gson maps the fields by their serialized names
 * and converts the two enums through their adapters to and from lowercase hyphenated wire strings.
 * For Android parceling, writeToParcel and the Creator share one field order, and each enum
 * travels as a presence flag plus its constant name rather than its wire value.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import java.util.Date
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class EvChargingTransactionsDto (

    @SerializedName("referenceId")
    val referenceId: String? = null,

    @SerializedName("transactionType")
    val transactionType: TransactionType? = null,

    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("createdAt")
    val createdAt: Date? = null,

    @SerializedName("refundType")
    val refundType: RefundType? = null,

    @SerializedName("transactionId")
    val transactionId: String? = null

) : Parcelable {
    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<EvChargingTransactionsDto> = Creator()
    }

    class Creator : Parcelable.Creator<EvChargingTransactionsDto> {
        /**
         * Reads fields in writeToParcel's order; a zero int before an enum means it was null,
         * otherwise its constant name follows and valueOf rebuilds it.
         */
        override fun createFromParcel(parcel: Parcel): EvChargingTransactionsDto = EvChargingTransactionsDto(
            parcel.readString(),
            (if (parcel.readInt() == 0)
                null
            else
                TransactionType.valueOf(parcel.readString()!!)),
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as Date?,
            (if (parcel.readInt() == 0)
                null
            else
                RefundType.valueOf(parcel.readString()!!)),
            parcel.readString(),
        )
        override fun newArray(size: Int): Array<EvChargingTransactionsDto?> = arrayOfNulls(size)
    }

    /**
     * The adapter annotation makes Gson use the wire value, for example "cancel-authorize" for
     * CANCEL_AUTHORIZE, instead of the constant name.
     */
    @JsonAdapter(TransactionType.Adapter::class)
    enum class TransactionType(val value: kotlin.String) {

        PAYMENT("payment"),

        REFUND("refund"),

        AUTHORIZE("authorize"),

        CANCEL_AUTHORIZE("cancel-authorize"),

        DUNNING("dunning");

        override fun toString(): String = value

        // Reads and writes the constant as its wire value
        class Adapter: TypeAdapter<TransactionType>() {
            override fun read(jsonReader: JsonReader): TransactionType {
                // A string that matches no wire value makes fromValue return null and the !!
                // throw, so an unknown transaction type fails the whole parse.
                return fromValue(jsonReader.nextString().toString())!!;
            }

            override fun write(jsonWriter: JsonWriter, enumeration: TransactionType?) {
                // A null constant passes a null string, which JsonWriter writes as JSON null.
                jsonWriter.value(enumeration?.value);
            }
        }

        companion object {
            /**
             * Linear search comparing each constant's wire value exactly and case-sensitively;
             * returns null when nothing matches.
             */
            fun fromValue(text: kotlin.String): TransactionType? {
                for (b in values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }

    @JsonAdapter(RefundType.Adapter::class)
    enum class RefundType(val value: kotlin.String) {

        FULL_REFUND("full-refund"),

        PARTIAL_REFUND("partial-refund");

        override fun toString(): String = value

        // Reads and writes the constant as its wire value
        class Adapter: TypeAdapter<RefundType>() {
            override fun read(jsonReader: JsonReader): RefundType {
                // As with TransactionType, an unmatched string such as "FULL_REFUND" throws here
                // instead of yielding null.
                return fromValue(jsonReader.nextString().toString())!!;
            }

            override fun write(jsonWriter: JsonWriter, enumeration: RefundType?) {
                jsonWriter.value(enumeration?.value);
            }
        }

        companion object {
            fun fromValue(text: kotlin.String): RefundType? {
                for (b in values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(referenceId)
        if (transactionType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The name is written because the Creator reads it back with valueOf; writing the wire
            // value instead would make valueOf throw.
            writeString(transactionType.name)
        }
        writeSerializable(amount)
        writeSerializable(createdAt)
        if (refundType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(refundType.name)
        }
        writeString(transactionId)
    }

}
