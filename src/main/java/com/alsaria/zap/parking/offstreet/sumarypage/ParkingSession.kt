/*
 * Pairs a computed elapsed duration with the Session model it was computed for.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import my.setel.client.model.parking.Session

data class ParkingSession(val parkingSessionDuration: ParkingSessionDuration, val session: Session)
