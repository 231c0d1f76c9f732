package com.alsaria.zap.profile.editic

import com.alsaria.zap.utils.CardUtils
import my.setel.client.model.accounts.UpdateAccountInput

data class EditIdUiState(
    val selectedIdType: UpdateAccountInput.IdentityTypeEnum?,
    val identityNumber: String,
    val isFormatValid: Boolean,
    val formatErrorType: CardUtils.FormatGroup.GroupType,
) {
    /**
     * The toString override reports the class as IdFieldState and includes identityNumber
     * verbatim, so logging this state writes the entered number in full.
     */
    override fun toString(): String =
        "IdFieldState(selectedIdType=$selectedIdType, identityNumber=$identityNumber, isFormatValid=$isFormatValid" +
            ", formatErrorType=$formatErrorType)"
}
