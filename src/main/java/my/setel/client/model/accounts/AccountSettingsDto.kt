/*
 * Gson model for a user's account settings. Every field is nullable and defaults to null, so a key
 * missing from the JSON stays null rather than failing. The preferred brand is read and written
 * through its own adapter, which maps raw strings to constants via fromValue.
 */
package my.setel.client.model.accounts

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * User account settings
 */
data class AccountSettingsDto(
    @SerializedName("isSafetyAgreedV2")
    val isSafetyAgreedV2: Boolean? = null,
    @SerializedName("preferredPetrolBrand")
    val preferredPetrolBrand: PreferredPetrolBrandEnum? = null,
    @SerializedName("emailSubscriptionStatus")
    val emailSubscriptionStatus: Boolean? = null,
    @SerializedName("pinPreferences")
    val pinPreferences: PinPreferences? = null,
    @SerializedName("isSubsidy")
    val isSubsidy: Boolean? = null
) {
    /**
     * The adapter replaces default enum naming, so JSON carries the value strings such as
     * "petronas", not the constant names.
     */
    @JsonAdapter(PreferredPetrolBrandEnum.Adapter::class)
    enum class PreferredPetrolBrandEnum(val value: String) {
        PETRONAS("petronas"),
        SHELL("shell"),
        PETRON("petron"),
        BHP("bhp"),
        CALTEX("caltex"),
        /**
         * The value is camel case, so "buraqOil" matches but "buraqoil" or "BURAQOIL" reads as
         * null.
         */
        BURAQOIL("buraqOil"),
        EMPTY("");

        override fun toString() = value

        class Adapter : TypeAdapter<PreferredPetrolBrandEnum>() {
            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, enumeration: PreferredPetrolBrandEnum) {
                jsonWriter.value(enumeration.value)
            }

            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): PreferredPetrolBrandEnum? = fromValue(jsonReader.nextString().toString())
        }

        companion object {
            /**
             * Convert the provided [text] into an instance of [PreferredPetrolBrandEnum].
             */
            fun fromValue(text: kotlin.String): PreferredPetrolBrandEnum? {
                // Scans every constant in declaration order and returns the first whose value
                // equals text exactly.
                for (v in values()) {
                    if (v.value == text) {
                        return v
                    }
                }
                return null
            }
        }
    }
}
