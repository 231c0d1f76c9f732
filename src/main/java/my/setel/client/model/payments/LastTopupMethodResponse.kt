/*
 * Models the last top-up payment method that Gson reads from JSON. Method carries the wire string
 * for each option, and its Adapter converts between that string and the enum.
 */
package my.setel.client.model.payments

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class LastTopupMethodResponse(

	@SerializedName("method")
	val method: Method? = null,

	@SerializedName("detail")
	val detail: PaymentMethodDto? = null
) {
    @JsonAdapter(Method.Adapter::class)
    enum class Method(val value: kotlin.String) {
        CARD("card"),
        ONLINE_BANKING("online_bank"),
        WALLET_BOOST("wallet_boost"),
        WALLET_GRAB("wallet_grabpay"),
        WALLET_SHOPEE("wallet_shopeepay");
        override fun toString(): kotlin.String = value

        companion object {
            /**
             * This matches on the wire string rather than the enum name. An unknown value or a
             * null gives null instead of throwing.
             */
            fun fromValue(text: kotlin.String?) = entries.firstOrNull { it.value == text }
            
        }
        
        class Adapter : TypeAdapter<Method>() {
            /**
             * An unrecognised string, for example "cash", is read as a null method and does not
             * fail parsing.
             */
            override fun read(jsonReader: JsonReader) = fromValue(jsonReader.nextString().toString())
            override fun write(jsonWriter: JsonWriter, enumeration: Method) { jsonWriter.value(enumeration.value) }
        }
        
    }
}
