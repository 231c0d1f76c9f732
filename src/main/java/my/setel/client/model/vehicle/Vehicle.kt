/*
 * Models a user's vehicle as received from JSON through Gson and passed between Android components
 * as a Parcelable. The hand-written parcel constructor reads fields in exactly the order
 * writeToParcel writes them, using a leading 0/1 int before each nullable primitive, nested object
 * or list to mark absence. Helper methods derive brand and model lookup objects, missing-detail
 * flags and a display name. File-level extensions test whether parking is active and convert the
 * vehicle into an order payload.
 */
package my.setel.client.model.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator
import my.setel.client.model.store_orders.CreateOrderVehicle
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel

data class Vehicle(
    @SerializedName("vehicleId")
    val vehicleId: String = "",
    @SerializedName("ownerId")
    val ownerId: String? = null,
    @SerializedName("vehicleNumber")
    val vehicleNumber: String? = null,
    @SerializedName("vehicleColor")
    val vehicleColor: VehicleColor? = null,
    @SerializedName("vehicleBrandId")
    val vehicleBrandId: Int? = null,
    @SerializedName("vehicleBrand")
    val vehicleBrand: String? = null,
    @SerializedName("vehicleBrandLogo")
    val vehicleBrandLogo: String? = null,
    @SerializedName("vehicleModelId")
    val vehicleModelId: Int? = null,
    @SerializedName("vehicleModel")
    val vehicleModel: String? = null,
    @SerializedName("engineCapacity")
    val engineCapacity: Number? = null,
    @SerializedName("engineCapacityUnit")
    val engineCapacityUnit: String? = null,
    @SerializedName("vehicleType")
    val vehicleType: String? = null,
    @SerializedName("engineType")
    val engineType: String? = null,
    @SerializedName("lastOdometer")
    val lastOdometer: Int? = null,
    @SerializedName("fullTankLimitInAmount")
    val fullTankLimitAmount: BigDecimal? = null,
    @SerializedName("fullTankLimitInLitres")
    val fullTankLimitLitres: BigDecimal? = null,
    @SerializedName("parking")
    val parking: Parking? = null,
    @SerializedName("connectors")
    val connectors: List<ConnectorType>? = null,
    @SerializedName("isPrimaryVehicle")
    val isPrimaryVehicle: Boolean? = false,
    @SerializedName("isCompleteVehicle")
    val isComplete: Boolean = false
) : Parcelable {

    // Must consume values in the same order and with the same presence markers as writeToParcel;
    // any reordering shifts every later read. vehicleId is asserted non-null because writeToParcel
    // always writes the non-null property.
    private constructor(parcel: Parcel) : this(
            vehicleId = parcel.readString()!!,
            ownerId = parcel.readString(),
            vehicleNumber = parcel.readString(),
            vehicleColor = if (parcel.readInt() == 0) {
                null
            } else {
                parcelableCreator<VehicleColor>().createFromParcel(parcel)
            },
            vehicleBrandId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            vehicleBrand = parcel.readString(),
            vehicleBrandLogo = parcel.readString(),
            vehicleModelId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            vehicleModel = parcel.readString(),
            engineCapacity = parcel.readSerializable() as Number?,
            engineCapacityUnit = parcel.readString(),
            vehicleType = parcel.readString(),
            engineType = parcel.readString(),
            lastOdometer = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            fullTankLimitAmount = parcel.readSerializable() as BigDecimal?,
            fullTankLimitLitres = parcel.readSerializable() as BigDecimal?,
            parking = if (parcel.readInt() == 0) null else parcelableCreator<Parking>().createFromParcel(parcel),
            connectors = if (parcel.readInt() == 0) {
                null
            } else {
                // The size int written after the presence marker sizes the list, then that many
                // ConnectorType entries are read in order.
                List(parcel.readInt()) {
                    ConnectorType.CREATOR.createFromParcel(parcel)
                }
            },
            isPrimaryVehicle = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            isComplete = parcel.readInt() != 0
    )

    // Writes each field in constructor order; nullable ints, objects, the list and
    // isPrimaryVehicle get a 0 marker when null, or 1 followed by the value. For example,
    // lastOdometer 12000 writes 1 then 12000, while null writes just 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vehicleId)
        dest.writeString(ownerId)
        dest.writeString(vehicleNumber)
        if (vehicleColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            vehicleColor.writeToParcel(dest, flags)
        }
        if (vehicleBrandId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleBrandId)
        }
        dest.writeString(vehicleBrand)
        dest.writeString(vehicleBrandLogo)
        if (vehicleModelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(vehicleModelId)
        }
        dest.writeString(vehicleModel)
        dest.writeSerializable(engineCapacity)
        dest.writeString(engineCapacityUnit)
        dest.writeString(vehicleType)
        dest.writeString(engineType)
        if (lastOdometer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lastOdometer)
        }
        dest.writeSerializable(fullTankLimitAmount)
        dest.writeSerializable(fullTankLimitLitres)
        if (parking == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            parking.writeToParcel(dest, flags)
        }
        if (connectors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(connectors.size)
            connectors.forEach { it.writeToParcel(dest, flags) }
        }
        if (isPrimaryVehicle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPrimaryVehicle) 1 else 0)
        }
        dest.writeInt(if (isComplete) 1 else 0)
    }

    override fun describeContents() = 0

    // Exact, case-sensitive compare with "Electric", so "electric" or a null engineType gives
    // false.
    fun isElectric(): Boolean {
        return engineType == ELECTRIC_ENGINE_TYPE_NAME
    }

    private fun isBrandAvailable(): Boolean {
        return vehicleBrandId != null && vehicleBrand != null
    }

    private fun isModelAvailable(): Boolean {
        return vehicleModel != null
    }

    // Returns a brand only when both id and name are present, so the ?: fallbacks never apply to
    // id or name here. A missing logo becomes an empty string, and the second argument is always
    // false.
    fun getVehicleBrand(): VehicleBrand? {
        return if (isBrandAvailable()) {
            VehicleBrand(
                    vehicleBrandId ?: 0,
                    false,
                    vehicleBrandLogo ?: "",
                    vehicleBrand ?: ""
            )
        } else {
            null
        }
    }

    // Only the model name is required; a missing vehicleModelId becomes 0, e.g. name "Alpha" with
    // no id gives id 0, name "Alpha".
    fun getVehicleModel(): VehicleModel? {
        return if (isModelAvailable()) {
            VehicleModel(id = vehicleModelId ?: 0, name = vehicleModel ?: "")
        } else {
            null
        }
    }

    // True when there is no color or its type is null, empty or whitespace; hexColor and other
    // fields are not checked.
    val hasSomeDetailsMissing: Boolean
        get() = vehicleColor?.type.isNullOrBlank()

    // Adds a null or blank vehicleType to the color check.
    val hasShopOnlyDetailsMissing: Boolean
        get() = hasSomeDetailsMissing || vehicleType.isNullOrBlank()

    // Prefers the plate number and falls back to the model name, giving null when both are absent.
    // An empty vehicleNumber is still returned rather than falling back.
    fun getName(): String? {
        return vehicleNumber ?: vehicleModel
    }

    companion object {

        const val VEHICLE_TYPE_MOTORCYCLE = "motorcycle"
        const val VEHICLE_TYPE_CAR = "car"
        const val VEHICLE_TYPE_TRUCK = "truck"
        const val VEHICLE_TYPE_OTHERS = "others"
        const val ELECTRIC_ENGINE_TYPE_NAME = "Electric"

        /**
         * Creator used by Parcel to rebuild a Vehicle through the private constructor; newArray
         * returns an all-null array of the requested size.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Vehicle> {
            override fun createFromParcel(parcel: Parcel) = Vehicle(parcel)
            override fun newArray(size: Int): Array<Vehicle?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Null-safe receiver: a null Parking, a null status or INACTIVE all yield false.
 */
fun Parking?.isActive(): Boolean {
    return this?.status == Parking.StatusEnum.ACTIVE
}

/**
 * Builds an order vehicle with the plate number upper-cased (null stays null). Brand id and name
 * are wrapped together even when both are null. Color, type and vehicleId pass through unchanged.
 */
fun Vehicle.toCreateOrderVehicle() =
    CreateOrderVehicle(
        plateNumber = vehicleNumber?.uppercase(),
        brand = CreateVehicleInput.VehicleBrand(
            id = vehicleBrandId,
            name = vehicleBrand
        ),
        color = vehicleColor,
        type = vehicleType,
        vehicleId = vehicleId
    )
