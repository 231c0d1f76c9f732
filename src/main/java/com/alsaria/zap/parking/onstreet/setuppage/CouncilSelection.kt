/*
 * Defines the rows of the monthly pass council list: one row per council plus a single "more" row.
 * CouncilSortOrder orders councils by name through CouncilNameComparator and puts the "more" row
 * after every council.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import my.setel.client.model.parking.streetparking.Council

sealed class CouncilSelection {
    data class ParkingCouncilSelection(val council: Council) : CouncilSelection() {
        override fun toString(): String = "ParkingCouncil(council=$council)"
    }

    object ParkingMoreSelection : CouncilSelection() {
        /**
         * Any ParkingMoreSelection instance counts as equal, which matches its fixed hashCode.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ParkingMoreSelection

        override fun hashCode(): Int = 1041748411

        override fun toString(): String = "ParkingMore"
    }

    /**
     * The final order of the monthly pass councils: by name, as CouncilNameComparator orders
     * them, with the loading row last.
     */
    object CouncilSortOrder : Comparator<CouncilSelection> {
        override fun compare(
            o1: CouncilSelection,
            o2: CouncilSelection,
        ): Int =
            if (o1 is ParkingCouncilSelection && o2 is ParkingCouncilSelection) {
                CouncilNameComparator.compare(o1.council, o2.council)
            } else {
                // compareValues puts false before true, so a council (false) sorts before
                // ParkingMoreSelection (true), and two ParkingMoreSelection values compare as 0.
                compareValues(o1 is ParkingMoreSelection, o2 is ParkingMoreSelection)
            }
    }
}
