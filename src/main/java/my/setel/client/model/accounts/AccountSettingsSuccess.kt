/*
 * Models account settings decoded by Gson, each property bound to a JSON key through
 * @SerializedName. All properties are nullable and default to null, except the email subscription
 * flag, which defaults to false. The nested petrol brand enum is converted by its own TypeAdapter,
 * which reads a string through fromValue and writes back the entry's value string.
 */
package my.setel.client.model.accounts

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

data class AccountSettingsSuccess(
        @SerializedName("userId")
        val userId: String? = null,
        @SerializedName("isSafetyAgreedV2")
        val isSafetyAgreedV2: AccountSettingIsSafetyAgreed? = null,
        @SerializedName("pinPreferences")
        val pinPreferences: PinPreferences? = null,
        @SerializedName("accountState")
        val accountState: SessionVerifyOtpOutputDTO.AccountStateEnum? = null,
        @SerializedName("oneTapRefuel")
        val oneTapFuel: OneTapFuelResponse? = null,
        @SerializedName("preferredPetrolBrand")
        val preferredPetrolBrand: PreferredPetrolBrandEnum? = null,
        @SerializedName("emailSubscriptionStatus")
        val isEmailSubscriptionStatus: Boolean? = false,
        @SerializedName("isSubsidy")
        val isSubsidy: Boolean? = null
) {

    @JsonAdapter(PreferredPetrolBrandEnum.Adapter::class)
    enum class PreferredPetrolBrandEnum(val value: String) {
        PETRONAS("petronas"), SHELL("shell"), PETRON("petron"),
        BHP("bhp"), CALTEX("caltex"), BURAQOIL("buraqOil"), EMPTY("");

        companion object {
            /**
             * Scans entries in declaration order with an exact, case-sensitive match, so "shell"
             * gives SHELL while "Shell" gives null.
             */
            fun fromValue(text: String): PreferredPetrolBrandEnum? {
                for (ppbe in entries) {
                    if (ppbe.value == text) {
                        return ppbe;
                    }
                }
                return null
            }
        }

        class Adapter : TypeAdapter<PreferredPetrolBrandEnum>() {
            @Throws(IOException::class)
            override fun read(reader: JsonReader): PreferredPetrolBrandEnum? {
                // An unlisted brand string yields null here, so the property is left null rather
                // than the read failing.
                return PreferredPetrolBrandEnum.fromValue(reader.nextString())
            }

            @Throws(IOException::class)
            override fun write(writer: JsonWriter, enum: PreferredPetrolBrandEnum?) {
                // Writes the stored value rather than the entry name, so BURAQOIL is emitted as
                // "buraqOil".
                writer.value(enum!!.value)
            }
        }
    }
}
