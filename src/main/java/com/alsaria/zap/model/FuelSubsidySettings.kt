/*
 * Holds the fuel-subsidy feature switches and display settings that Gson maps from the JSON keys
 * named in each annotation. The two computed properties combine those switches: one says whether
 * any subsidy fuelling path is on, and the other builds on it to decide whether the subsidy action
 * bar shows. The nested quota display mode enum reads and writes its lowercase wire strings
 * through its own adapter.
 */
package com.alsaria.zap.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class FuelSubsidySettings(
    @SerializedName("miniAppImageUrl")
    val miniAppImageUrl: String? = null,

    @SerializedName("isFuelFromStaticQrEnabled")
    val isFuelFromStaticQrEnabled: Boolean = false,

    @SerializedName("miniAppUrl")
    val miniAppUrl: String? = null,

    @SerializedName("isFuelFromVehicleEnabled")
    val isFuelFromVehicleEnabled: Boolean = false,

    @SerializedName("isMiniAppEnabled")
    val isMiniAppEnabled: Boolean = false,

    @SerializedName("isMiniAppNew")
    val isMiniAppNew: Boolean = false,

    @SerializedName("miniAppDescription")
    val miniAppDescription: MultilingualText? = null,

    @SerializedName("miniAppShowWebPageTitle")
    val miniAppShowWebPageTitle: Boolean? = null,

    @SerializedName("headerActionUrl")
    val headerActionUrl: String? = null,

    @SerializedName("isFuelFromStoreEnabled")
    val isFuelFromStoreEnabled: Boolean? = false,

    @SerializedName("quotaDisplayMode")
    val quotaDisplayMode: QuotaDisplayMode? = null,

    @SerializedName("actionBarTitle")
    val actionBarTitle: MultilingualText? = null,

    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
) {
    /**
     * True only when the mini app is on, at least one fuelling path is on, and the mode is not
     * HIDE. A null mode counts as not hidden, so mini app on, vehicle fuelling on and no mode
     * gives true.
     */
    val displaySubsidyActionBar: Boolean
        get() = isMiniAppEnabled && isSubsidyFuellingEnabled && quotaDisplayMode != QuotaDisplayMode.HIDE

    /**
     * The store flag is nullable, so it is compared with true and a null counts as off.
     */
    val isSubsidyFuellingEnabled: Boolean
        get() = isFuelFromStaticQrEnabled || isFuelFromVehicleEnabled || isFuelFromStoreEnabled == true

    /**
     * Gson uses Adapter wherever this enum is read or written.
     */
    @JsonAdapter(QuotaDisplayMode.Adapter::class)
    enum class QuotaDisplayMode(val value: String) {
        SHOW("show"),
        HIDE("hide"),
        UNLIMITED("unlimited");

        /**
         * Returns the wire string, so HIDE prints as "hide".
         */
        override fun toString(): String {
            return value
        }

        class Adapter : TypeAdapter<QuotaDisplayMode>() {
            override fun write(writer: JsonWriter, enum: QuotaDisplayMode) {
                writer.value(enum.value)
            }

            /**
             * An unrecognised string such as "partial" yields null through fromValue instead of
             * throwing.
             */
            override fun read(reader: JsonReader): QuotaDisplayMode? {
                val value = reader.nextString()
                return fromValue(value.toString())
            }
        }

        companion object {
            /**
             * The match is exact and case-sensitive, so "HIDE" gives null.
             */
            fun fromValue(text: String) = entries.firstOrNull { it.value == text }
        }
    }
}
