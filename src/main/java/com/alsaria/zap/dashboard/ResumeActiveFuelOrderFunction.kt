/*
 * Turns the fragment's resume-active-fuel-order handler into a no-argument function value.
 */
package com.alsaria.zap.dashboard

internal class ResumeActiveFuelOrderFunction(
    private val receiver: DiscoveryBaseFragment,
) : Function0<Unit> {
    override fun invoke() = onResumeActiveFuelOrder()

    fun onResumeActiveFuelOrder() {
        receiver.onResumeActiveFuelOrder()
    }
}
