/*
 * Holds a numeric engine size with its unit; the unit's JSON label is decoded by the
 * EngineCapacity adapter, and unset values default to zero litres.
 */
package my.setel.client.model.vehicle_directory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleEngineCapacity(
		@SerializedName( "engineCapacity" )
		val engineCapacity: Number = 0,
		@SerializedName("engineCapacityUnit")
		val engineCapacityUnit: EngineCapacity = EngineCapacity.LITRES) : Parcelable
