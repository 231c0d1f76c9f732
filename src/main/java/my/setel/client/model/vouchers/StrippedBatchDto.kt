package my.setel.client.model.vouchers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import u5.b_2
import u5.c_2

data class StrippedBatchDto(
    @c_2(value = "_id")
    val id: String,
    @c_2(value = "displayAs")
    val displayAs: DisplayAsEnum,
    @c_2(value = "outletCount")
    val outletCount: Int,
    @c_2(value = "content")
    val content: VoucherBatchContentDto,
    @c_2(value = "merchant")
    val merchant: MerchantDto? = null,
    @c_2(value = "showQRCode")
    val showQRCode: Boolean = false,
) {
    /**
     * Values: TEXT,BARCODE_AND_TEXT,UNKNOWN
     */
    @b_2(DisplayAsEnum.Adapter::class)
    enum class DisplayAsEnum(val value: String) {
        TEXT("text"),
        BARCODE_AND_TEXT("barcode_and_text"),
        /**
         * Writing UNKNOWN emits its own value, so an unrecognised string read from JSON is not
         * written back as it arrived.
         */
        UNKNOWN(""),
        ;

        /**
         * Returns the wire value, e.g. BARCODE_AND_TEXT gives "barcode_and_text".
         */
        override fun toString(): String = value

        companion object {
            fun fromValue(text: String): DisplayAsEnum? {
                // Any string matching no entry falls back to UNKNOWN, so this never returns null
                // in practice despite the nullable return type.
                return DisplayAsEnum.entries.find { it.value == text } ?: UNKNOWN
            }
        }

        /**
         * Custom adapter to read non-defined enum value to prevent parse error
         */
        class Adapter : TypeAdapter<DisplayAsEnum>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): DisplayAsEnum? {
                // Reads the token as a string and maps it through fromValue.
                return fromValue(jsonReader.nextString())
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: DisplayAsEnum) {
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
