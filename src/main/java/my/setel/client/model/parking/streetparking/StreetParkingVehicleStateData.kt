/*
 * Holds one vehicle's street parking state, which Gson fills by the serialized field names and
 * which is carried between Android components as a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the seven fields in the same order, because a Parcel is
 * read back strictly in sequence.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StreetParkingVehicleStateData(
    @SerializedName("durationOptions")
    val durationOptions: List<DurationData>? = null,
    @SerializedName("isNotAllowedForParking")
    val isNotAllowedForParking: Boolean? = null,
    @SerializedName("allowedParkingTime")
    val allowedParkingTime: String? = null,
    @SerializedName("monthlyPass")
    val monthlyPass: MonthlyPass? = null,
    @SerializedName("reqReferenceId")
    val reqReferenceId: String? = null,
    @SerializedName("isShowNormalParkingTitle")
    val isShowNormalParkingTitle: Boolean? = null,
    @SerializedName("operationTime")
    val operationTime: OperationTime? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Each nullable list, Boolean or nested object is preceded by an int flag: 0 means null
        // and 1 means present.
        if (durationOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count goes before the elements so the reader knows how many DurationData entries
            // follow. An empty list writes flag 1 and size 0, and it reads back as an empty list,
            // not as null.
            dest.writeInt(durationOptions.size)
            durationOptions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (isNotAllowedForParking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean takes two ints, so null, false and true are written as 0, then 1 0, then 1
            // 1.
            dest.writeInt(if (isNotAllowedForParking) 1 else 0)
        }
        // Strings need no flag because Parcel.writeString accepts null and readString returns it.
        dest.writeString(allowedParkingTime)
        if (monthlyPass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            monthlyPass.writeToParcel(dest, flags)
        }

        dest.writeString(reqReferenceId)
        if (isShowNormalParkingTitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isShowNormalParkingTitle) 1 else 0)
        }

        if (operationTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            operationTime.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<StreetParkingVehicleStateData> {

        override fun createFromParcel(parcel: Parcel): StreetParkingVehicleStateData {

            // Each read here mirrors a write in writeToParcel step for step. Moving or dropping
            // one shifts every later field onto the wrong data.
            val durationOptions = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<DurationData>(size)
                for (i in 0 until size) {
                    list.add(DurationData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val isNotAllowedForParking = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val allowedParkingTime: String? = parcel.readString()
            val monthlyPass = if (parcel.readInt() == 0) {
                null
            } else {
                MonthlyPass.CREATOR.createFromParcel(parcel)
            }

            val reqReferenceId: String? = parcel.readString()
            val isShowNormalParkingTitle = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }

            // Any nonzero flag counts as present, which matches the == 0 checks above.
            val operationTime =
                if (parcel.readInt() != 0) OperationTime.CREATOR.createFromParcel(parcel) else null
            return StreetParkingVehicleStateData(
                durationOptions, isNotAllowedForParking,
                allowedParkingTime, monthlyPass, reqReferenceId, isShowNormalParkingTitle, operationTime
            )
        }

        override fun newArray(size: Int): Array<StreetParkingVehicleStateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, because Android looks up the Parcelable
         * creator under that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StreetParkingVehicleStateData> = Creator()
    }
}
