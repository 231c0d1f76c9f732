/*
 * Groups the five handlers the ID-editing form calls for number edits, validity results,
 * submission and ID-type taps, so they travel as one value.
 */
package com.alsaria.zap.profile.editic

import com.alsaria.zap.utils.CardUtils

data class EditIdCallbacks(
    val onIdNumberChange: (String) -> Unit,
    val onFormatChange: (Boolean, CardUtils.FormatGroup.GroupType) -> Unit,
    val onLengthValidChange: (Boolean) -> Unit,
    val onSubmit: () -> Unit,
    val onIdTypeClick: () -> Unit,
) {
    /**
     * Shows each handler under its own label instead of the property name.
     */
    override fun toString(): String =
        "IdFieldActions(onIdentityNumberChange=$onIdNumberChange, onSetFormatValidState=$onFormatChange" +
            ", onSetLengthValidState=$onLengthValidChange, onUpdateClick=$onSubmit, onIdTypeClick=$onIdTypeClick)"
}
