/*
 * Models a user badge that Gson reads from JSON and Android passes between components as a
 * Parcelable. It works out a sort priority and two time checks from the progress percent,
 * verification and lock status, and the expiry and unlock dates. The time checks read the system
 * clock each time they run, so the same object can give different results later. The parcel writer
 * and the CREATOR must keep exactly the same field order. Both nested enums turn an unrecognised
 * string into UNKNOWN.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.concurrent.TimeUnit

data class UserBadgeDto(
    @SerializedName("id") val id: String,
    @SerializedName("dependsOnCampaign") val dependsOnCampaign: String? = null,
    @SerializedName("periodIndex") val periodIndex: Int,
    @SerializedName("verificationStatus")
    val verificationStatus: VerificationStatusEnum = VerificationStatusEnum.UNKNOWN,
    @SerializedName("content") val content: BadgeContentDto,
    @SerializedName("status") val status: StatusEnum? = null,
    @SerializedName("isExpired") val isExpired: Boolean? = false,
    @SerializedName("expiryMessage") val expiryMessage: String? = null,
    @SerializedName("expiredAt") val expiredAt: Date? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("updatedAt") val updatedAt: Date? = null,
    @SerializedName("unlockedAt") val unlockedAt: Date? = null,
) : Parcelable {
    /**
     * Priority rules & ordering for user badges
     * - Badge in progress & expiring soon
     * - Badge in progress & not expired
     * - Verification pending
     * - Locked & expiring soon
     * - Locked
     * - Unlocked
     * - Expired
     * - Anything else goes last
     * - Returning an integer value from 0-7 to indicate priority, with 0 being the highest priority and 7 being the lowest priority
     */
    val priority: Int
        get() = when {
            // The first matching branch wins. For example, 50% progress with expiredAt two days
            // away gives 0; the same badge with isExpired false and expiry ten days away gives 1.
            inProgress && isExpiredSoon -> 0
            inProgress && isExpired == false -> 1
            verificationStatus == VerificationStatusEnum.SUBMITTED -> 2
            status == StatusEnum.LOCKED && isExpiredSoon -> 3
            status == StatusEnum.LOCKED -> 4
            status == StatusEnum.UNLOCKED -> 5
            isExpired == true -> 6
            else -> 7
        }

    /**
     * Only 1 to 99 counts as in progress, so a badge at 0% or 100% drops through to the
     * status-based branches.
     */
    private val inProgress: Boolean
        get() = content.campaignProgressPercent in 1..99

    // Expires within the next three days (4320 minutes)
    val isExpiredSoon: Boolean
        get() {
            val currentMillis = System.currentTimeMillis()
            // A null expiredAt becomes epoch 0, which makes the difference negative and the result
            // false.
            val timeUntilExpiration = (expiredAt?.time ?: 0) - currentMillis
            val minutesUntilExpiration = TimeUnit.MILLISECONDS.toMinutes(timeUntilExpiration)
            val secondsUntilExpiration = TimeUnit.MILLISECONDS.toSeconds(timeUntilExpiration)
            // TimeUnit conversion truncates toward zero. With 90 seconds left, minutes is 1, so
            // the result is true. With 30 seconds left, minutes is 0 and seconds is 30, so it is
            // true. An expiry 30 seconds past also gives 0 minutes, but seconds is -30, so it is
            // false. Exactly 4320 minutes gives false.
            return (minutesUntilExpiration in 1..<4320 || (minutesUntilExpiration == 0L && secondsUntilExpiration > 0))
        }

    // Unlocked within the last three days (4320 minutes)
    fun isUnlockedRecently(): Boolean {
        val currentMillis = System.currentTimeMillis()
        // A null unlockedAt counts from epoch 0, so the elapsed time is huge and the result is
        // false.
        val timeUntilUnlock = currentMillis - (unlockedAt?.time ?: 0)
        val minutesUntilUnlock = TimeUnit.MILLISECONDS.toMinutes(timeUntilUnlock)
        val secondsUntilUnlock = TimeUnit.MILLISECONDS.toSeconds(timeUntilUnlock)
        // With 0 minutes elapsed, a seconds value of 0 still counts, so an unlock in the current
        // second returns true.
        return (minutesUntilUnlock in 1..<4320 || (minutesUntilUnlock == 0L && secondsUntilUnlock >= 0))
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(dependsOnCampaign)
            writeInt(periodIndex)
            // Gson can leave this non-null property null when the JSON omits it. The fallback
            // keeps a valid name for valueOf when the parcel is read.
            writeString((verificationStatus ?: VerificationStatusEnum.UNKNOWN).name)
            // Content is written inline at this position, and createFromParcel reads it back at
            // the same point.
            content.writeToParcel(parcel, flags)
            // A 0/1 presence flag comes before the name, so the reader knows whether to read a
            // string.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status.name)
            }
            // The nullable Boolean takes two ints, a presence flag and then the value, so null,
            // true and false all survive.
            if (isExpired == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isExpired) 1 else 0)
            }
            writeString(expiryMessage)
            // Dates go through Java serialization, which accepts null.
            writeSerializable(expiredAt)
            writeSerializable(createdAt)
            writeSerializable(updatedAt)
            writeSerializable(unlockedAt)
        }
    }

    companion object CREATOR : Parcelable.Creator<UserBadgeDto> {
        override fun createFromParcel(parcel: Parcel): UserBadgeDto {
            // Reads run in the exact write order. Reordering either side shifts every later read.
            return UserBadgeDto(
                id = parcel.readString()!!,
                dependsOnCampaign = parcel.readString(),
                periodIndex = parcel.readInt(),
                verificationStatus = VerificationStatusEnum.valueOf(parcel.readString()!!),
                content = BadgeContentDto.CREATOR.createFromParcel(parcel),
                status = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf matches the enum constant name, which is what writeToParcel stores.
                    StatusEnum.valueOf(parcel.readString()!!)
                },
                isExpired = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                expiryMessage = parcel.readString(),
                expiredAt = parcel.readSerializable() as Date?,
                createdAt = parcel.readSerializable() as Date?,
                updatedAt = parcel.readSerializable() as Date?,
                unlockedAt = parcel.readSerializable() as Date?,
            )
        }

        override fun newArray(size: Int): Array<UserBadgeDto?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Gson uses this adapter wherever the type appears, so unrecognised server strings map to
     * UNKNOWN instead of failing.
     */
    @JsonAdapter(VerificationStatusEnum.Adapter::class)
    enum class VerificationStatusEnum(val value: String) {
        BLANK("BLANK"),
        SUBMITTED("SUBMITTED"),
        APPROVED("APPROVED"),
        REJECTED("REJECTED"),
        UNKNOWN("UNKNOWN"),
        ;

        override fun toString(): String {
            return value
        }

        class Adapter : TypeAdapter<VerificationStatusEnum>() {

            override fun write(jsonWriter: JsonWriter, enumeration: VerificationStatusEnum) {
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): VerificationStatusEnum {
                val name = jsonReader.nextString()
                return VerificationStatusEnum.fromValue(name.toString())
            }
        }

        companion object {

            /**
             * Scans every constant and compares its value string, not its name. For example,
             * "PENDING" returns UNKNOWN.
             */
            fun fromValue(text: String): VerificationStatusEnum {
                for (b in VerificationStatusEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return UNKNOWN
            }
        }
    }

    @JsonAdapter(StatusEnum.Adapter::class)
    enum class StatusEnum(val value: String) {
        LOCKED("LOCKED"),
        IN_PROGRESS("IN_PROGRESS"),
        UNLOCKED("UNLOCKED"),
        UNKNOWN("UNKNOWN"),
        ;

        override fun toString(): String {
            return value
        }

        class Adapter : TypeAdapter<StatusEnum>() {

            override fun write(jsonWriter: JsonWriter, enumeration: StatusEnum) {
                jsonWriter.value(enumeration.value)
            }

            override fun read(jsonReader: JsonReader): StatusEnum {
                val name = jsonReader.nextString()
                return StatusEnum.fromValue(name.toString())
            }
        }

        companion object {

            /**
             * Same lookup as the verification enum: it compares each constant's value string and
             * returns UNKNOWN when none match.
             */
            fun fromValue(text: String): StatusEnum {
                for (b in StatusEnum.values()) {
                    if (b.value == text) {
                        return b
                    }
                }
                return UNKNOWN
            }
        }
    }
}
