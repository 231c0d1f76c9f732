/*
 * On invoke, opens the shortcut banner's URL in-app, and does nothing when the banner or its URL
 * is null or blank.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.launchdarkly.ShortcutBanner

private class ShortcutBannerClickLambda(private val banner: ShortcutBanner?, private val fragment: MesraDealsFragment) : (() -> Unit) {
    override fun invoke() {
        if (banner?.url.isNullOrBlank()) return

        fragment.mesraHost.openUrl(banner?.url!!, inApp = true)
    }
}
