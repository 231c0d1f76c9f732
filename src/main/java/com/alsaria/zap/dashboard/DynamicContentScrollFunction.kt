/*
 * Turns the fragment's scroll-state handler for dynamic content into a Function3. A list can then
 * report its visible position range and itself without holding the fragment type.
 */
package com.alsaria.zap.dashboard

internal class DynamicContentScrollFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function3<Int, Int, androidx.recyclerview.widget.RecyclerView, Unit> {
    override fun invoke(
        visibleFromPosition: Int,
        visibleToPosition: Int,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
    ) = onDynamicContentScrollStateChanged(
        visibleFromPosition = visibleFromPosition,
        visibleToPosition = visibleToPosition,
        recyclerView = recyclerView,
    )

    fun onDynamicContentScrollStateChanged(
        visibleFromPosition: Int,
        visibleToPosition: Int,
        recyclerView: androidx.recyclerview.widget.RecyclerView,
    ) {
        // Passes the first visible position, the last visible position and the list through in
        // that order.
        receiver.onDynamicContentScrollStateChanged(visibleFromPosition, visibleToPosition, recyclerView)
    }
}
