package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.utils.mapWhere

/**
 * A pure-function state update that ONLY mutates items sharing the given [phone]
 * and does NOT depend on external mutable state.
 *
 * @param phone The contact id keying this contact group.
 * @param selectedPhone The specific phone number to mark as selected, or
 *   null to select index 0.
 */
private class PhoneSelectionUpdater(private val phone: String, private val selectedPhone: String?) :
    (List<PhoneContactViewState>) -> List<PhoneContactViewState> {
    /**
     * Only items whose id equals phone are passed to the mapper; the rest are kept as
     * they are.
     */
    override fun invoke(list: List<PhoneContactViewState>): List<PhoneContactViewState> =
        list.mapWhere(
            PhoneMatchPredicate(phone),
            SelectIndexMapper(selectedPhone),
        )
}
