/*
 * Gson-mapped summary of a voucher batch. The JSON key "_id" fills id, content and merchant nest
 * further DTOs, and displayAs is read through its own adapter, so an unrecognised string becomes
 * UNKNOWN instead of failing the parse.
 */
package my.setel.client.model.vouchers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class StrippedBatchDto(
    @SerializedName(value = "_id")
    val id: String,
    @SerializedName(value = "displayAs")
    val displayAs: DisplayAsEnum,
    @SerializedName(value = "outletCount")
    val outletCount: Int,
    @SerializedName(value = "content")
    val content: VoucherBatchContentDto,
    @SerializedName(value = "merchant")
    val merchant: MerchantDto? = null,
    @SerializedName(value = "showQRCode")
    val showQRCode: Boolean = false,
) {
    /**
     * Values: TEXT,BARCODE_AND_TEXT,UNKNOWN
     */
    @JsonAdapter(DisplayAsEnum.Adapter::class)
    enum class DisplayAsEnum(val value: String) {
        TEXT("text"),
        BARCODE_AND_TEXT("barcode_and_text"),
        UNKNOWN(""),
        ;

        override fun toString(): String = value

        companion object {
            fun fromValue(text: String): DisplayAsEnum? {
                // Matches on the wire string, not the constant name. An unmatched string such as
                // "qr_only" falls back to UNKNOWN, so this never returns null despite its type.
                return DisplayAsEnum.entries.find { it.value == text } ?: UNKNOWN
            }
        }

        /**
         * Custom adapter to read non-defined enum value to prevent parse error
         */
        class Adapter : TypeAdapter<DisplayAsEnum>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): DisplayAsEnum? {
                return fromValue(jsonReader.nextString())
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: DisplayAsEnum) {
                // Writes the wire string, so UNKNOWN serialises as an empty string and reads back
                // as UNKNOWN.
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
