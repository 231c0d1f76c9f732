/*
 * Turns each AlroVioData into an AlroVio state, copying its key, image URL and video URL in list
 * order.
 */
package com.alsaria.zap.dashboard.alrovio

import my.setel.client.model.experience.AlroVioData

fun List<AlroVioData>.toAlroVioStates(): List<AlroVioState> =
    this.map {
        AlroVioState.AlroVio(
            it.key,
            it.imageUrl,
            it.videoUrl,
        )
    }
