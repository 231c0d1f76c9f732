/*
 * Orders zones by ascending priority, which is how loaded zones are sorted.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import my.setel.client.model.parking.streetparking.DbklZone

class ZonePriorityComparator : Comparator<DbklZone> {
    override fun compare(p0: DbklZone, p1: DbklZone): Int = compareValues(p0.priority, p1.priority)
}
