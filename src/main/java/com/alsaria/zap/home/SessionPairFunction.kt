package com.alsaria.zap.home

import my.setel.client.model.parking.Session

/**
 * Pairs a session-and-flag pair with a second flag.
 */
private object SessionPairFunction : suspend (Pair<Session, Boolean>, Boolean) -> Pair<Pair<Session, Boolean>, Boolean> {
    override suspend fun invoke(p1: Pair<Session, Boolean>, p2: Boolean): Pair<Pair<Session, Boolean>, Boolean> = p1 to p2
}
