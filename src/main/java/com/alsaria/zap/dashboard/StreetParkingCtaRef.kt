/*
 * Passes a nullable StreetParkingData unchanged to the fragment's street parking CTA click
 * handler.
 */
package com.alsaria.zap.dashboard

import my.setel.client.model.parking.streetparking.StreetParkingData

internal class StreetParkingCtaRef(private val receiver: DiscoveryBaseFragment) :
    (StreetParkingData?) -> Unit {
    override fun invoke(p1: StreetParkingData?) {
        receiver.onStreetParkingCtaClick(p1)
    }
}
