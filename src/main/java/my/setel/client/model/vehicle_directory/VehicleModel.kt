/*
 * Carries a vehicle model's id and name from JSON and can be passed between Android components as
 * a Parcelable.
 */
package my.setel.client.model.vehicle_directory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleModel(
		@SerializedName( "id" )
		val id: Int = 0,
		@SerializedName( "name" )
		val name: String = "") : Parcelable
