/*
 * Models each entry of the pump picker as either a pump with its selection flag or a single
 * Loading placeholder. Equality is by value, so two pumps with the same data and selection compare
 * equal, and toggling selection makes them differ.
 */
package com.alsaria.zap.fuel.purchase.select

import my.setel.client.model.stations.PumpDto

sealed class FuelPumpState {
    /**
     * Hand-written equals, hashCode and toString match what a data class would give, but there is
     * no copy or componentN.
     */
    class FuelPump(
        val pumpDto: PumpDto,
        val isSelected: Boolean
    ) : FuelPumpState() {
        val pumpId: String
            get() = pumpDto.pumpId
        /**
         * True only for ACTIVE status; any other status counts as inactive.
         */
        val isActive: Boolean
            get() = pumpDto.status == PumpDto.StatusEnum.ACTIVE

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FuelPump) return false
            if (pumpDto != other.pumpDto) return false
            if (isSelected != other.isSelected) return false
            return true
        }

        override fun hashCode(): Int {
            var result = pumpDto.hashCode()
            result = 31 * result + isSelected.hashCode()
            return result
        }

        override fun toString(): String {
            return "FuelPump(pumpDto=$pumpDto, isSelected=$isSelected)"
        }
    }

    object Loading : FuelPumpState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Loading) return false
            return true
        }

        /**
         * A fixed hash stays consistent with equals because Loading is a single object.
         */
        override fun hashCode(): Int = 7147943

        override fun toString(): String = "Loading"
    }
}
