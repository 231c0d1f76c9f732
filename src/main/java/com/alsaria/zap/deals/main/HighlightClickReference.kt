/*
 * Passes the badge list, an optional title and the extras list to the fragment unchanged and in
 * order, so a null title reaches the fragment as null.
 */
package com.alsaria.zap.deals.main


/**
 * Bound reference to the fragment's onHighlightClick.
 */
internal class HighlightClickReference(
    private val fragment: MesraDealsFragment2,
) : (List<String>, String?, List<String>) -> Unit {
    override fun invoke(badges: List<String>, title: String?, extras: List<String>) {
        fragment.onHighlightClick(badges, title, extras)
    }
}
