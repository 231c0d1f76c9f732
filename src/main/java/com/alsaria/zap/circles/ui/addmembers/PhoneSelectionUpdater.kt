package com.alsaria.zap.circles.ui.addmembers

import com.alsaria.zap.utils.CollectionUpdates

/**
 * A pure-function state update that ONLY mutates items sharing the given [phone]
 * and does NOT depend on external mutable state.
 *
 * @param phone The primary phone number keying this contact group.
 * @param selectedPhone The specific phone number to mark as selected, or
 *   null to select index 0.
 */
private class PhoneSelectionUpdater(private val phone: String, private val selectedPhone: String?) :
    (List<AddMemberItem>) -> List<AddMemberItem> {
    /**
     * Only items whose phoneNumber equals phone are passed to the mapper; the rest are kept as
     * they are.
     */
    override fun invoke(list: List<AddMemberItem>): List<AddMemberItem> =
        CollectionUpdates.updateWhere(
            list,
            PhoneMatchPredicate(phone),
            SelectIndexMapper(selectedPhone),
        )
}
