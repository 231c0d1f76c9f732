package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.miniapp.MiniAppListItem.MiniApp

/**
 * Wraps onMiniAppSelected so a MiniApp selection reaches the fragment.
 */
internal class MiniAppSelectedFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function1<MiniApp, Unit> {
    override fun invoke(
        p0: MiniApp,
    ) = invokeSuspend(
        p0 = p0,
    )

    fun invokeSuspend(
        p0: MiniApp,
    ) {
        receiver.onMiniAppSelected(p0)
    }
}
