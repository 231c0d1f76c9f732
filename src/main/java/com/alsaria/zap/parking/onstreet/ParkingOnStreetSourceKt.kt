/*
 * Groups the setup page's Source values into categories and gives a membership check for each. The
 * sets overlap: HOME_PARKING_PAYMENT_PROCESSING and HOURLY_PARKING_FAIL are both home and hourly,
 * and the two HOME_MONTHLY_PASS values are both home and monthly. A caller testing these checks in
 * a when gets whichever category matches first. Each call builds a fresh set.
 */
package com.alsaria.zap.parking.onstreet

import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.HOMEV3_HOURLY
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.HOME_MONTHLY_PASS_ENDED
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.HOME_MONTHLY_PASS_RENEW
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.HOME_PARKING_PAYMENT_PROCESSING
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING_FAIL
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.PARKING_SUCCESS
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source.ZONE_COVERAGE

/**
 * True only for these four values, so HOMEV3_HOURLY is not a home source here despite its name.
 */
fun Source.isHome() = this in setOf(
  HOME_MONTHLY_PASS_ENDED,
  HOME_MONTHLY_PASS_RENEW,
  HOME_PARKING_PAYMENT_PROCESSING,
  HOURLY_PARKING_FAIL
)

/**
 * Covers HOURLY_PARKING and HOMEV3_HOURLY plus the two home payment and fail sources; any other
 * value returns false.
 */
fun Source.isHourlyPass() = this in setOf(
  HOURLY_PARKING,
  HOMEV3_HOURLY,
  HOME_PARKING_PAYMENT_PROCESSING,
  HOURLY_PARKING_FAIL
)

/**
 * ZONE_COVERAGE counts as monthly here. PARKING_SUCCESS is in none of the three sets and is
 * matched only by isExtendParking.
 */
fun Source.isMonthlyPass() = this in setOf(
  ZONE_COVERAGE,
  MONTHLY_PASS,
  HOME_MONTHLY_PASS_ENDED,
  HOME_MONTHLY_PASS_RENEW
)

/**
 * Parking again from the success screen of a session, which keeps that session's vehicle.
 */
fun Source.isExtendParking() = this == PARKING_SUCCESS
