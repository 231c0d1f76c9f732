/*
 * Models one rewards feature card, read from JSON through Gson and passed between Android
 * components as a Parcelable. Gson fills the fields by their serialized names, and the enum's own
 * adapter turns the "type" string into a constant. writeToParcel and ParcelCreator must read and
 * write the fields in the same order. Each nullable object field is written with a 0/1 presence
 * flag first, while nullable strings are written directly.
 */
package com.alsaria.zap.deals.main.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Individual feature card configuration.
 */

data class RewardsFeatureCards (

    @SerializedName("name")
    val name: MultilingualText? = null,

    @SerializedName("type")
    val type: RewardsFeatureCards.FeatureTypeEnum? = null,

    @SerializedName("card_description")
    val cardDescription: MultilingualText? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("background_color")
    val backgroundColor: String? = null

) : Parcelable {

    /**
     * Gson uses this adapter for the card type, so it converts by the lowercase wire value rather
     * than by the constant name.
     */
    @JsonAdapter(FeatureTypeEnum.Adapter::class)
    enum class FeatureTypeEnum(val value: kotlin.String) {

        BADGE("badge"),
        VOUCHER("voucher");
        override fun toString(): kotlin.String {
            return value.toString()
        }
        class Adapter : TypeAdapter<FeatureTypeEnum>() {
            override fun read(jsonReader: JsonReader): FeatureTypeEnum? {
                val value = jsonReader.nextString()
                // An unknown string such as "coupon" makes fromValue return null, so the field
                // ends up null instead of failing the parse.
                return FeatureTypeEnum.fromValue(value.toString())
            }
            override fun write(jsonWriter: JsonWriter, enumeration: FeatureTypeEnum) {
                jsonWriter.value(enumeration.value)
            }
        }

        companion object {
            /**
             * Linear search over the constants by wire value, for example "voucher" gives VOUCHER.
             * It returns null when nothing matches.
             */
            fun fromValue(value: kotlin.String) = FeatureTypeEnum.values().firstOrNull { it.value == value }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardsFeatureCards> = ParcelCreator()
    }

    override fun describeContents() = 0

    /**
     * The order here (name, type, cardDescription, deeplink, backgroundColor) must match
     * createFromParcel exactly, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (name == null) {
            writeInt(0)
        } else {
            writeInt(1)
            name.writeToParcel(parcel, flags)
        }

        if (type == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writes the constant name (for example "BADGE"), not the wire value "badge", because
            // the reader restores it with valueOf.
            writeString(type.name)
        }

        if (cardDescription == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cardDescription.writeToParcel(parcel, flags)
        }

        // writeString accepts null and readString gives it back, so the strings need no presence
        // flag.
        writeString(deeplink)

        writeString(backgroundColor)
    }

    class ParcelCreator : Parcelable.Creator<RewardsFeatureCards> {
        override fun createFromParcel(parcel: Parcel): RewardsFeatureCards = with(parcel) {
            RewardsFeatureCards(
                name = if (readInt() != 0) {
                    MultilingualText.CREATOR.createFromParcel(parcel)
                } else null,
                type = if (readInt() != 0) FeatureTypeEnum.valueOf(readString()!!) else null,
                cardDescription = if (readInt() != 0) {
                    MultilingualText.CREATOR.createFromParcel(parcel)
                } else null,
                deeplink = readString(),
                backgroundColor = readString()
            )
        }

        override fun newArray(size: Int): Array<RewardsFeatureCards?> = arrayOfNulls(size)
    }
}
