package com.alsaria.zap.profile.editic

import com.alsaria.zap.utils.CardUtils

data class EditIdCallbacks(
    val onIdentityNumberChange: (String) -> Unit,
    val onSetFormatValidState: (Boolean, CardUtils.FormatGroup.GroupType) -> Unit,
    val onSetLengthValidState: (Boolean) -> Unit,
    val onUpdateClick: () -> Unit,
    val onIdTypeClick: () -> Unit,
) {
    /**
     * The toString override prints each callback's own toString; it reports the class as
     * IdFieldActions, not EditIdCallbacks, so search logs for that name.
     */
    override fun toString(): String =
        "IdFieldActions(onIdentityNumberChange=$onIdentityNumberChange, onSetFormatValidState=$onSetFormatValidState" +
            ", onSetLengthValidState=$onSetLengthValidState, onUpdateClick=$onUpdateClick, onIdTypeClick=$onIdTypeClick)"
}
