/*
 * Builds one list from the five cards, ordered by the geofence comparator with the priority
 * tie-break wrapped around it.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.locationCard.LocationCard

/**
 * Combines and sorts location cards.
 */
internal object LocationCardsCombiner {
    /**
     * Higher isWithinGeofence values come first (for a Boolean, true), then lower priority values;
     * sortedWith is stable, so full ties keep argument order, e.g. firstCard before promoCard.
     */
    suspend fun combine(
        firstCard: LocationCard,
        summaryCard: LocationCard.EVCard,
        mapCard: LocationCard.ParkingCard,
        routeCard: LocationCard.CafeMesraCard,
        promoCard: LocationCard.AutoCareCard
    ): List<LocationCard> =
        listOf(
            firstCard,
            summaryCard,
            mapCard,
            routeCard,
            promoCard
        ).sortedWith(LocationCardTieBreakComparator(LocationCardComparator()))
}
