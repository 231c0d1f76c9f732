/*
 * Holds the self-void options settings that Gson reads from the JSON keys named in the
 * annotations, and carries them between Android components as a hand-marshalled Parcelable.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep: each nullable field is
 * preceded by an int presence flag (1 present, 0 null), in the fixed order enabled, title,
 * description, options. Adding, removing or reordering a field on one side without the other
 * misaligns every later read.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AutomatedParkingVoidOptionsConfig(
    @SerializedName("enableForAndroid")
    val enabled: Boolean? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
    @SerializedName("options")
    val options: List<SelfVoidedOption>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // True writes 1,1, false writes 1,0 and null writes a single 0, so the reader must consume
        // the flag before any value.
        enabled?.let {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)

        title?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        description?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // The list goes out as flag, element count, then each option in list order; two options
        // give 1, 2, then both options' data.
        options?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { option -> option.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<AutomatedParkingVoidOptionsConfig> {
        override fun createFromParcel(parcel: Parcel): AutomatedParkingVoidOptionsConfig {
            // Any nonzero flag counts as present, and any nonzero value reads as true.
            val enabled =
                if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else {
                    null
                }

            val title =
                if (parcel.readInt() != 0) {
                    MultilingualText.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

            val description =
                if (parcel.readInt() != 0) {
                    MultilingualText.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

            val options =
                if (parcel.readInt() != 0) {
                    // The count written by writeToParcel sets both the capacity and how many
                    // options repeat reads, so the cursor ends right after the last option.
                    val size = parcel.readInt()
                    ArrayList<SelfVoidedOption>(size).apply {
                        repeat(size) {
                            // parcelableCreator fetches the Parcelize-generated creator for
                            // SelfVoidedOption, which must match how option.writeToParcel wrote
                            // it.
                            add(parcelableCreator<SelfVoidedOption>().createFromParcel(parcel))
                        }
                    }
                } else {
                    null
                }

            return AutomatedParkingVoidOptionsConfig(
                enabled = enabled,
                title = title,
                description = description,
                options = options,
            )
        }

        /**
         * newArray returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<AutomatedParkingVoidOptionsConfig?> = arrayOfNulls(size)
    }
}
