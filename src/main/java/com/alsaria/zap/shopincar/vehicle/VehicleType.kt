/*
 * Lists the supported vehicle types, each pairing an API string with its label and icon resources.
 * Parcelable is implemented by hand: writeToParcel stores the constant's name and CREATOR rebuilds
 * it with valueOf, so the two must stay in step. fromString maps a raw string to a constant, and
 * getDefaultLogo returns a tinted copy of the type's icon.
 */
package com.alsaria.zap.shopincar.vehicle

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.alsaria.zap.R

enum class VehicleType(
    val value: String,
    val stringResId: Int,
    val drawableResId: Int,
) : Parcelable {

    CAR("car", R.string.car_vehicle_type, R.drawable.ic_car_body_56),
    MOTORCYCLE("motorcycle", R.string.motorcycle_vehicle_type, R.drawable.ic_motorcycle_56),
    TRUCK("truck", R.string.truck_vehicle_type, R.drawable.ic_truck_56),
    OTHERS("others", R.string.others_vehicle_type, R.drawable.ic_car_plus_56);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This writes the constant name, not value, so renaming a constant makes older parcels fail in
     * valueOf.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    fun getDefaultLogo(
        context: Context, @ColorRes colorRes: Int = R.color.primary_100
    ): Drawable? {
        val tintColor = ContextCompat.getColor(context, colorRes)
        // mutate() gives this drawable its own state, so the tint does not carry over to other
        // drawables loaded from the same resource.
        val vectorDrawable = ResourcesCompat.getDrawable(context.resources, drawableResId, null)?.mutate()

        vectorDrawable?.let {
            DrawableCompat.setTint(it, tintColor)
            // SRC_IN keeps the icon's shape but paints each non-transparent pixel with tintColor.
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
        }

        // The result is null when the resource cannot be loaded as a drawable.
        return vectorDrawable
    }

    companion object {
        fun fromString(type: String?): VehicleType? {
            // This matches on value, ignoring case. For example, "Truck" gives TRUCK, while null
            // or an unknown string gives null.
            return entries.find { it.value.equals(type, ignoreCase = true) }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleType> = object : Parcelable.Creator<VehicleType> {
            override fun createFromParcel(parcel: Parcel): VehicleType {
                // writeToParcel stores the enum name, so read it back and convert to the enum value
                return VehicleType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<VehicleType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
