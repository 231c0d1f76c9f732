/*
 * Turns the fragment's mini-app selection handler into a Function1 that takes the chosen MiniApp
 * and forwards it unchanged.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.miniapp.MiniAppListItem.MiniApp

internal class MiniAppSelectedFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<MiniApp, Unit> {
    override fun invoke(
        miniApp: MiniApp,
    ) = onMiniAppSelected(
        miniApp = miniApp,
    )

    fun onMiniAppSelected(
        miniApp: MiniApp,
    ) {
        receiver.onMiniAppSelected(miniApp)
    }
}
