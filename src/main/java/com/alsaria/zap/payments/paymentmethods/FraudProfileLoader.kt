/*
 * Reads the current user's fraud profile, publishing it to the view model's state flow on success
 * and sending any failure to the view model's error handler.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.blacklist.FraudProfileDto

internal suspend fun loadFraudProfile(viewModel: PaymentMethodsViewModel): Either<DomainError, FraudProfileDto> {
    return viewModel.blacklistRepo.readCurrentUserFraudProfile()
        .onValue { viewModel._fraudProfileStateFlow.value = it }
        .onFailure { viewModel.handleError(it) }
}
