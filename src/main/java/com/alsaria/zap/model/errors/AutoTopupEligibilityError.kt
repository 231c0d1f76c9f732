/*
 * Models an auto top-up eligibility error body decoded with Gson: an error code, a message and
 * optional details listing requirements, each with a type, a status and two texts. The two enums
 * map between lowercase JSON strings and constants through their own Gson adapters, and unknown
 * strings become null. Details and Requirement also implement Parcelable. Details writes a
 * nullable list, and each Requirement in it writes and reads its own record. Each writer must
 * therefore keep the same field order as its matching reader.
 */
package com.alsaria.zap.model.errors

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class AutoTopupEligibilityError(
    @SerializedName("errorCode") val errorCode: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("details") val details: Details? = null
) : BackendTypedError {

    data class Details(
        @SerializedName("requirements") val requirements: List<Requirement>? = null
    ) : BackendTypedError, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a presence flag before the list so null and empty lists stay distinct. Null
         * writes just 0, while two requirements write 1, then 2, then each requirement's own
         * record in list order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (requirements == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(requirements.size)
                requirements.forEach { requirement -> requirement.writeToParcel(dest, flags) }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Details> = object : Parcelable.Creator<Details> {
                // Reads back exactly what writeToParcel wrote. A 0 flag gives null; any other flag
                // reads the count and then that many Requirement records, so an empty list comes
                // back empty rather than null.
                override fun createFromParcel(parcel: Parcel): Details {
                    val requirements = when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            val length = parcel.readInt()
                            ArrayList<Requirement>(length).apply {
                                repeat(length) {
                                    add(Requirement.CREATOR.createFromParcel(parcel))
                                }
                            }
                        }
                    }
                    return Details(requirements)
                }

                override fun newArray(size: Int): Array<Details?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @JsonAdapter(AutoTopupEligibilityType.Adapter::class)
    enum class AutoTopupEligibilityType(val value: String) {
        TRUSTED_DEVICE("trusted_device"),
        EMAIL("email"),
        EKYC("ekyc");

        override fun toString(): String {
            return value
        }

        class Adapter : TypeAdapter<AutoTopupEligibilityType>() {
            /**
             * Writes the lowercase JSON value, not the constant name.
             */
            override fun write(writer: JsonWriter, enumeration: AutoTopupEligibilityType?) {
                writer.value(enumeration!!.value)
            }

            /**
             * An unknown string yields null from fromValue instead of an error, so the Requirement
             * field is left null.
             */
            override fun read(reader: JsonReader): AutoTopupEligibilityType? {
                val input = reader.nextString()
                return fromValue(input)
            }
        }

        companion object {
            /**
             * Linear search on value. For example, "ekyc" gives EKYC and "EKYC" gives null, since
             * matching is exact and case sensitive.
             */
            fun fromValue(text: String): AutoTopupEligibilityType? {
                return entries.find { it.value == text }
            }
        }
    }

    @JsonAdapter(AutoTopupEligibilityStatus.Adapter::class)
    enum class AutoTopupEligibilityStatus(val value: String) {
        TODO("todo"),
        REVIEWING("reviewing"),
        PASSED("passed");

        override fun toString(): String {
            return value
        }

        class Adapter : TypeAdapter<AutoTopupEligibilityStatus>() {
            override fun write(writer: JsonWriter, enumeration: AutoTopupEligibilityStatus?) {
                writer.value(enumeration!!.value)
            }

            /**
             * As with the type adapter, an unrecognised status string decodes to null, which makes
             * both isPassed and isPendingReview false.
             */
            override fun read(reader: JsonReader): AutoTopupEligibilityStatus? {
                val input = reader.nextString()
                return fromValue(input)
            }
        }

        companion object {
            fun fromValue(text: String): AutoTopupEligibilityStatus? {
                return entries.find { it.value == text }
            }
        }
    }

    data class Requirement(
        @SerializedName("type") val type: AutoTopupEligibilityType? = null,
        @SerializedName("status") val status: AutoTopupEligibilityStatus? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("reviewingMessage") val reviewingMessage: String? = null
    ) : BackendTypedError, Parcelable {
        /**
         * A null status, whether missing or unrecognised, counts as not passed.
         */
        fun isPassed(): Boolean {
            return status == AutoTopupEligibilityStatus.PASSED
        }

        fun isPendingReview(): Boolean {
            return status == AutoTopupEligibilityStatus.REVIEWING
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Each enum is written as a 0 or 1 presence flag followed by the constant name (for
         * example "PASSED", not "passed"). The two strings follow, and writeString can carry them
         * as null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (type == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(type.name)
            }
            if (status == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(status.name)
            }
            dest.writeString(name)
            dest.writeString(reviewingMessage)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Requirement> = object : Parcelable.Creator<Requirement> {
                // Fields must be read in the same order they are written. valueOf takes the
                // constant name written above, so parcel records depend on constant names while
                // JSON depends on value strings.
                override fun createFromParcel(parcel: Parcel): Requirement {
                    return Requirement(
                        type = when (parcel.readInt()) {
                            0 -> null
                            else -> AutoTopupEligibilityType.valueOf(parcel.readString()!!)
                        },
                        status = when (parcel.readInt()) {
                            0 -> null
                            else -> AutoTopupEligibilityStatus.valueOf(parcel.readString()!!)
                        },
                        name = parcel.readString(),
                        reviewingMessage = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<Requirement?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
