/*
 * Extension mappers that turn vehicle directory models into view states, tagging brands with a
 * vehicle type and building a model's engine-type choices.
 */
package com.alsaria.zap.shopincar.vehicle

import java.util.Locale
import my.setel.client.model.vehicle_directory.VehicleBrand
import my.setel.client.model.vehicle_directory.VehicleModel

fun VehicleBrand.toBrandViewState(vehicleType: VehicleType) = VehicleBrandViewState(
    brandId = brandId,
    logoUrl = logo,
    name = name,
    isPopular = isPopularBrand,
    vehicleType = vehicleType,
)

fun VehicleModel.toModelViewState(engineTypes: List<String>, selectedEngineType: String = "") =
    VehicleModelViewState(
        id = id,
        name = name,
        engineTypes = engineTypes.map { engineType ->
            EngineTypeViewState(
                name = engineType,
                isSelected = engineType.lowercase(Locale.ROOT) == selectedEngineType.lowercase(Locale.ROOT) ||
                    engineTypes.size == 1,
            )
        },
    )
