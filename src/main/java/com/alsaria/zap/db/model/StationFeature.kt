/*
 * Describes one selectable station feature and maps fixed feature ids to drawable icons, with one
 * lookup for facility ids and another for service ids.
 */
package com.alsaria.zap.db.model

import androidx.annotation.DrawableRes
import com.alsaria.zap.R

data class StationFeature(
    val id: String,
    val name: String? = "",
    val typeId: String? = "",
    val typeName: String? = "",
    val isSelected: Boolean = false,
) {
    companion object {

        @DrawableRes
        fun getFacilityIconResId(facilityId: String): Int {
            // Ids must match exactly, including case. Any id not listed, including a service id,
            // returns 0, which Android never assigns to a resource, so 0 stands for no icon.
            return when (facilityId) {
                "facilities_setel_enabled" -> R.drawable.facility_setel_enabled
                "facilities_atm" -> R.drawable.facility_atm
                "facilities_baby_change" -> R.drawable.facility_baby_change
                "facilities_bus_tickets" -> R.drawable.facility_bus_tickets
                "facilities_car_spa" -> R.drawable.facility_car_spa
                "facilities_epayment" -> R.drawable.facility_e_payment
                "facilities_food_bank" -> R.drawable.facility_food_bank
                "facilities_grab_mesra_pitstop" -> R.drawable.facility_grab_mesra_pitstop
                "facilities_grab_rewards" -> R.drawable.facility_grab_rewards
                "facilities_petronas_gas" -> R.drawable.facility_petronas_gas
                "facilities_surau" -> R.drawable.facility_surau
                "facilities_toilets" -> R.drawable.facility_toilets
                else -> 0
            }
        }

        @DrawableRes
        fun getSetelServicesIconResId(facilityId: String): Int {
            // Has the same contract as the facility lookup but covers service ids only, so a
            // facility id passed here returns 0.
            return when (facilityId) {
                "setel_services_fuel_purchase" -> R.drawable.facility_fuel
                "setel_services_concierge" -> R.drawable.facility_concierge
                "setel_services_digital_mesra_card" -> R.drawable.facility_mesra_card
                "setel_services_mesra_store_purchase" -> R.drawable.facility_mesra_store
                else -> 0
            }
        }
    }
}
