package com.alsaria.zap.parking.onstreet.setuppage

import my.setel.client.model.parking.streetparking.Council

sealed class CouncilSelection {
    data class ParkingCouncilSelection(val council: Council) : CouncilSelection() {
        override fun toString(): String = "ParkingCouncil(council=$council)"
    }

    object ParkingMoreSelection : CouncilSelection() {
        /**
         * Equality is by type, so any ParkingMoreSelection instance matches. The fixed hash keeps
         * hashCode consistent with equals.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ParkingMoreSelection

        override fun hashCode(): Int = 1041748411

        override fun toString(): String = "ParkingMore"
    }
}
