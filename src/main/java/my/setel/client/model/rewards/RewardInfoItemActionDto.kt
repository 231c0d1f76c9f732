/*
 * Holds optional action payloads keyed by the JSON names LOCKED, IN_PROGRESS and UNLOCKED, and
 * makes them Parcelable. Each payload is written as a 0/1 flag followed, when the flag is 1, by
 * the payload's own record, in that fixed order; createFromParcel reads the flags back in the same
 * order.
 */
package my.setel.client.model.rewards

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardInfoItemActionDto(
    @SerializedName("LOCKED")
    val lockedActionPayload: RewardInfoItemActionPayloadDto? = null,
    @SerializedName("IN_PROGRESS")
    val inProgressActionPayload: RewardInfoItemActionPayloadDto? = null,
    @SerializedName("UNLOCKED")
    val unLockedActionPayload: RewardInfoItemActionPayloadDto? = null
) : Parcelable {

    /**
     * With only the in-progress payload set, the parcel holds 0, then 1 and that payload, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lockedActionPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);
            lockedActionPayload.writeToParcel(parcel, flags)
        }
        if (inProgressActionPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);
            inProgressActionPayload.writeToParcel(parcel, flags)
        }
        if (unLockedActionPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);
            unLockedActionPayload.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardInfoItemActionDto> {
        override fun createFromParcel(parcel: Parcel): RewardInfoItemActionDto {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // payload, matching the write order.
            return RewardInfoItemActionDto(
                if (parcel.readInt() == 0) null else RewardInfoItemActionPayloadDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RewardInfoItemActionPayloadDto.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else RewardInfoItemActionPayloadDto.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RewardInfoItemActionDto?> {
            return arrayOfNulls(size)
        }
    }
}
