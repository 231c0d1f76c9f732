/*
 * Function object turning a UserLocation into a pair, latitude first and longitude second.
 */
package com.alsaria.zap.search

import com.alsaria.zap.dashboard.model.UserLocation

internal object UserLocationToPair : (UserLocation) -> Pair<Double, Double> {
    override fun invoke(it: UserLocation): Pair<Double, Double> = it.latitude to it.longitude
}
