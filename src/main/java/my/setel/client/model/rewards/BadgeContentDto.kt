/*
 * Holds badge content that Gson maps from JSON keys, and carries it between Android components as
 * a Parcel. writeToParcel writes the three required strings, then the three optional strings, then
 * each optional nested object or Int with a presence marker before it. Creator.createFromParcel
 * rebuilds the object by reading in exactly that sequence, and the framework reaches it through
 * CREATOR. Because nothing in the Parcel names the fields, adding, removing or reordering a field
 * in one method without the same change in the other shifts every later read.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only title, summary and iconUrl lack defaults, so building this in Kotlin needs just those
 * three; every other field defaults to null.
 */
data class BadgeContentDto(
    @SerializedName("title")
    val title: String,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("iconUrl")
    val iconUrl: String,

    @SerializedName("collectedDate")
    val collectedDate: String? = null,
    @SerializedName("peopleCollected")
    val peopleCollected: String? = null,
    @SerializedName("infoSectionText")
    val infoSectionText: String? = null,
    @SerializedName("verification")
    val verification: BadgeVerificationDto? = null,
    @SerializedName("benefits")
    val benefits: BadgeBenefitDto? = null,
    @SerializedName("campaignProgress")
    val campaignProgress: CampaignProgress? = null,

    @SerializedName("termsAndConditions")
    val termsAndConditions: BadgeTermsAndConditionsDto? = null,

    @SerializedName("action")
    val action: BadgeContentAction? = null,
    @SerializedName("campaignProgressPercent")
    val campaignProgressPercent: Int? = null,

    @SerializedName("rewardInfo")
    val rewardInfo: RewardInfoDto? = null,
    @SerializedName("badgeEnrollment")
    val badgeEnrollment: BadgeEnrollmentDto? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go out without a separate marker because writeString records null itself, and
        // readString gives it back as null.
        dest.writeString(title)
        dest.writeString(summary)
        dest.writeString(iconUrl)
        dest.writeString(collectedDate)
        dest.writeString(peopleCollected)
        dest.writeString(infoSectionText)
        // Each nested object is preceded by 1 when present or 0 when null. For example, a null
        // verification writes only 0, so the reader goes straight on to the benefits marker.
        if (verification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            verification.writeToParcel(dest, flags)
        }
        if (benefits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            benefits.writeToParcel(dest, flags)
        }
        if (campaignProgress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            campaignProgress.writeToParcel(dest, flags)
        }
        if (termsAndConditions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            termsAndConditions.writeToParcel(dest, flags)
        }
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }
        // writeInt cannot encode null, so the Int gets the same marker. A value of 75 is written
        // as 1 then 75, and null is written as 0 alone.
        if (campaignProgressPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(campaignProgressPercent)
        }
        if (rewardInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rewardInfo.writeToParcel(dest, flags)
        }
        if (badgeEnrollment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            badgeEnrollment.writeToParcel(dest, flags)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BadgeContentDto> {
        // Reads fields in the order written by writeToParcel; a 0 flag marks a null value
        override fun createFromParcel(parcel: Parcel): BadgeContentDto {
            // Kotlin evaluates the arguments left to right, and that is what keeps these reads in
            // step with the write order.
            return BadgeContentDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BadgeVerificationDto.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BadgeBenefitDto.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    CampaignProgress.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BadgeTermsAndConditionsDto.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BadgeContentAction.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This second readInt is the percent value itself, and it is read only when
                    // the marker before it was not 0.
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    RewardInfoDto.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BadgeEnrollmentDto.CREATOR.createFromParcel(parcel)
                }
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel code that reads
         * typed arrays.
         */
        override fun newArray(size: Int): Array<BadgeContentDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BadgeContentDto> = Creator()
    }
}
