/*
 * Wraps the list of fuel types that qualify for subsidy and answers whether a chosen type is in
 * it. It implements Parcelable by hand, so the list travels as a count followed by each enum name.
 */
package com.alsaria.zap.fuelsubsidy

import android.os.Parcel
import android.os.Parcelable
import my.setel.client.model.fuel_pricing.FuelPriceDto.FuelTypeEnum
import com.google.gson.annotations.SerializedName

data class FuelSubsidySupportedFuelTypes(
    @SerializedName("supportedFuelTypes")
    val supportedFuelTypes: List<FuelTypeEnum> = emptyList()
) : Parcelable {
    fun isFuelTypeSupported(selectedFuelType: FuelTypeEnum?): Boolean {
        // A null selection is never supported, and an empty list rejects every type.
        selectedFuelType ?: return false
        return supportedFuelTypes.contains(selectedFuelType)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(supportedFuelTypes.size)
        supportedFuelTypes.forEach { dest.writeString(it.name) }
    }

    companion object CREATOR : Parcelable.Creator<FuelSubsidySupportedFuelTypes> {
        override fun createFromParcel(parcel: Parcel): FuelSubsidySupportedFuelTypes {
            val size = parcel.readInt()
            val list = ArrayList<FuelTypeEnum>(size)
            // Reads in the same order writeToParcel wrote; a name that is not a FuelTypeEnum
            // constant makes valueOf throw.
            repeat(size) { list.add(FuelTypeEnum.valueOf(parcel.readString()!!)) }
            return FuelSubsidySupportedFuelTypes(list)
        }

        override fun newArray(size: Int): Array<out FuelSubsidySupportedFuelTypes?> {
            return arrayOfNulls(size)
        }
    }
}
