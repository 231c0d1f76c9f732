package com.alsaria.zap.deals.main

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Callable reference with arity 2, bound to the fragment; invoke forwards group and badge
 * unchanged.
 */
internal class BadgeClickReference(
    private val fragment: MesraDealsFragment2,
) : FunctionReferenceImpl(
    2,
    fragment,
    MesraDealsFragment2::class.java,
    "onBadgeClick",
    "onBadgeClick(Ljava/lang/String;Ljava/lang/String;)V",
    0,
), (String, String) -> Unit {
    override fun invoke(group: String, badge: String) {
        fragment.onBadgeClick(group, badge)
    }
}
