package com.alsaria.zap.deals.main

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 reference; the signature string must match the onHighlightClick parameter types.
 */
internal class HighlightClickReference(
    private val fragment: MesraDealsFragment2,
) : FunctionReferenceImpl(
    3,
    fragment,
    MesraDealsFragment2::class.java,
    "onHighlightClick",
    "onHighlightClick(Ljava/util/List;Ljava/lang/String;Ljava/util/List;)V",
    0,
), (List<String>, String, List<String>) -> Unit {
    override fun invoke(badges: List<String>, title: String, extras: List<String>) {
        fragment.onHighlightClick(badges, title, extras)
    }
}
