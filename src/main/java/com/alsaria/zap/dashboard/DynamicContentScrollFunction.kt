package com.alsaria.zap.dashboard

/**
 * Forwards two Ints and the RecyclerView to onDynamicContentScrollStateChanged in the same order
 * received.
 */
internal class DynamicContentScrollFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function3<Int, Int, androidx.recyclerview.widget.RecyclerView, Unit> {
    override fun invoke(
        p0: Int,
        p1: Int,
        p2: androidx.recyclerview.widget.RecyclerView,
    ) = invokeSuspend(
        p0 = p0,
        p1 = p1,
        p2 = p2,
    )

    fun invokeSuspend(
        p0: Int,
        p1: Int,
        p2: androidx.recyclerview.widget.RecyclerView,
    ) {
        receiver.onDynamicContentScrollStateChanged(p0, p1, p2)
    }
}
