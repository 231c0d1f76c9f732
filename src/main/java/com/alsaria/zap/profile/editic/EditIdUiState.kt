/*
 * Holds one immutable snapshot of the ID form: the chosen type (null until one is set), the typed
 * number, and its format check result.
 */
package com.alsaria.zap.profile.editic

import com.alsaria.zap.utils.CardUtils
import my.setel.client.model.accounts.UpdateAccountInput

data class EditIdUiState(
    val idType: UpdateAccountInput.IdentityTypeEnum?,
    val idNumber: String,
    val isFormatValid: Boolean,
    val groupType: CardUtils.FormatGroup.GroupType,
) {
    /**
     * The entered number appears here in full, so logging this state logs it too.
     */
    override fun toString(): String =
        "IdFieldState(selectedIdType=$idType, identityNumber=$idNumber, isFormatValid=$isFormatValid" +
            ", formatErrorType=$groupType)"
}
