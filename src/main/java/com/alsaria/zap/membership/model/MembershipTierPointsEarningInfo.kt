/*
 * Models a membership tier's points-earning info as a Parcelable Gson object: a tier name plus its
 * list of Rewards, with the tier name converted to and from its JSON string by a nested adapter.
 */
package com.alsaria.zap.membership.model

import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlinx.parcelize.Parcelize

@Parcelize
data class MembershipTierPointsEarningInfo(
    @SerializedName("tier_name")
    val tierName: TierNameEnum?,

    @SerializedName("rewards")
    val rewards: List<Rewards>,
) : Parcelable{
    @JsonAdapter(TierNameEnum.Adapter::class)
    enum class TierNameEnum(val value: String) {
        JUNIOR("Junior"),
        EXPLORER("Explorer"),
        HERO("Hero"),
        ;

        override fun toString(): String = value

        companion object {
            /**
             * Matches the exact, case-sensitive string, so "Hero" gives HERO while "hero" or any
             * unlisted name gives null.
             */
            fun fromValue(text: String): TierNameEnum? = entries.firstOrNull { it.value == text }
        }

        // Reads and writes the enum as its JSON string value
        class Adapter : TypeAdapter<TierNameEnum>() {
            override fun read(jsonReader: JsonReader): TierNameEnum? {
                val text = jsonReader.nextString()
                // An unrecognised string therefore deserialises as a null tierName instead of
                // failing.
                return fromValue(text.toString())
            }

            override fun write(jsonWriter: JsonWriter, enumeration: TierNameEnum) {
                jsonWriter.value(enumeration.value)
            }
        }
    }
}
