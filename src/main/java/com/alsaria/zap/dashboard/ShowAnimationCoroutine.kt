/*
 * Loads the travel animation resource into the binding's animation view, then starts playback.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.R

public suspend fun DiscoveryBaseFragment.showAnimation() {
    mainBinding.animation.setAnimation(R.raw.travel)
    mainBinding.animation.playAnimation()
}
