/*
 * Forwards a badge selection, with the selected UUIDs, the badge type and the previously selected
 * UUIDs, to the fragment's handleBadgesSelected.
 */
package com.alsaria.zap.deals.main

class HighlightClickHandler(
    private val fragment: MesraDealsFragment
) : (List<String>, String, List<String>) -> Unit {
    override fun invoke(selectedUuids: List<String>, type: String, previousUuids: List<String>) {
        with(fragment) {
            handleBadgesSelected(selectedUuids, type, previousUuids)
        }
    }
}
