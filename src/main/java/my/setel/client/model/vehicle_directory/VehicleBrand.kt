package my.setel.client.model.vehicle_directory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defaults let Gson leave missing fields as zero, false or empty instead of failing.
 */
@Parcelize
data class VehicleBrand(
		/* ID of vehicle brand */
		@SerializedName( "brandId" )
		val brandId: Int = 0,
		@SerializedName( "isPopularBrand" )
		/* Boolean to determine whether vehicle brand is popular  */
		val isPopularBrand: Boolean = false,
		@SerializedName( "logo" )
		/* Logo for the vehicle brand */
		val logo: String = "",
		@SerializedName( "name" )
		/* Name of vehicle brand */
		val name: String = "") : Parcelable
