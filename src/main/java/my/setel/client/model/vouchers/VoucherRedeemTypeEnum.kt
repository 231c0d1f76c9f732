/*
 * Redeem type exposed by Voucher, mapped between Gson and the lowercase wire strings given per
 * constant. The adapter turns an unrecognised string into null rather than a parse error.
 */
package my.setel.client.model.vouchers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.annotations.JsonAdapter

/**
 * Values: FUEL,TOPUP,REGISTRATION,STORE
 */
@JsonAdapter(VoucherRedeemTypeEnum.Adapter::class)
enum class VoucherRedeemTypeEnum(val value: String) {

    FUEL("fuel"),
    TOPUP("topup"),
    REGISTRATION("registration"),
    STORE("store");

    override fun toString(): String = value

    companion object {
        fun fromValue(text: String): VoucherRedeemTypeEnum? {
            // Compares against value, not name, so "FUEL" finds nothing. With no fallback
            // constant, an unknown string such as "cashback" yields null.
            return values().firstOrNull { it.value == text }
        }
    }

    /**
     * Custom adapter to read non-defined enum value to prevent parse error
     */
    class Adapter : TypeAdapter<VoucherRedeemTypeEnum>() {
        @Throws(IOException::class)
        override fun read(jsonReader: JsonReader): VoucherRedeemTypeEnum? {
            return fromValue(jsonReader.nextString())
        }

        @Throws(IOException::class)
        override fun write(jsonWriter: JsonWriter, enumeration: VoucherRedeemTypeEnum) {
            jsonWriter.value(enumeration.value)
        }
    }
}
