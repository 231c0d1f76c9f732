/*
 * Models one billing line with a type, an optional description and an optional amount, and moves
 * it both to and from JSON via Gson and through Android parcels. The nested enum ties each type to
 * its wire string, and its Adapter reads and writes that string through fromValue. Parceling uses
 * the enum constant's name instead of its wire string. createFromParcel reads the fields back in
 * the same order writeToParcel wrote them.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class BillingItems(
    /**
     * Type of billing, eg 'invoice', 'service_fee'
     */
    @SerializedName("type") val billingItemType: BillingItemType,
    @SerializedName("description") val description: String? = null,
    @SerializedName("amount") val amount: BigDecimal? = null
) : Parcelable {

    /**
     * Type of billing
     *
     * Values: invoice,service_fee
     */
    @JsonAdapter(BillingItemType.Adapter::class)
    enum class BillingItemType(val value: String) {
        INVOICE("invoice"),
        SERVICE_FEE("service_fee");

        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Convert the given value to an instance of BillingItemType
             *
             * @param text String value of the BillingItemType
             * @return An instance of BillingItemType
             */
            fun fromValue(text: String): BillingItemType? {
                // Scans the constants in a line and needs an exact, case-sensitive match, so
                // "Invoice" or "fee" returns null.
                for (b in values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return null
            }
        }

        /**
         * Convert the instance to and from its JSON string
         */
        class Adapter : TypeAdapter<BillingItemType>() {
            override fun write(jsonWriter: JsonWriter, enumeration: BillingItemType?) {
                // A null enum writes a JSON null, because enumeration?.value is then null.
                jsonWriter.value(enumeration?.value)
            }

            override fun read(jsonReader: JsonReader): BillingItemType {
                val value = jsonReader.nextString().toString()
                // An unrecognised string such as "refund" makes fromValue return null, and the !!
                // then throws, which aborts parsing of the enclosing object.
                return BillingItemType.fromValue(value)!!
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Writes the constant name (for example "SERVICE_FEE") instead of the wire value
            // "service_fee", so the reader must use valueOf.
            writeString(billingItemType.name)
            writeString(description)
            // BigDecimal is Serializable, so it is stored as a serialized object, and a null
            // amount comes back as null.
            writeSerializable(amount)
        }
    }

    companion object CREATOR : Parcelable.Creator<BillingItems> {
        override fun createFromParcel(parcel: Parcel): BillingItems {
            // Reads must follow writeToParcel's order of type, description, amount, or the fields
            // shift into the wrong properties.
            return BillingItems(
                billingItemType = BillingItemType.valueOf(parcel.readString()!!),
                description = parcel.readString(),
                amount = parcel.readSerializable() as BigDecimal?
            )
        }

        override fun newArray(size: Int): Array<BillingItems?> {
            return arrayOfNulls(size)
        }
    }
}
