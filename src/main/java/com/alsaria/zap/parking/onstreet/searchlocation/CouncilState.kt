package com.alsaria.zap.parking.onstreet.searchlocation

import my.setel.client.model.parking.streetparking.Council

/**
 * Data class to hold council-related state data.
 */
data class CouncilState(
    val councils: List<Council> = emptyList(),
    val councilId: String? = null,
    val masterCouncilName: String? = null,
)
