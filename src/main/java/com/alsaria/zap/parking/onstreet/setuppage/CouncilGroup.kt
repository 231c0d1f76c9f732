/*
 * Pairs an optional street parking state with its councils and tells whether that state is flagged
 * new but not yet viewed.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.State

data class CouncilGroup(val state: State? = null, val councils: List<Council> = emptyList()) {
    fun hasUnviewedState(): Boolean {
        // isUserViewed must be exactly false, so a null viewed flag does not count as unviewed.
        return state?.isNewState == true && state.isUserViewed == false
    }

    override fun toString(): String = "GroupCouncil(state=$state, councils=$councils)"
}
