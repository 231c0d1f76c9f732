/*
 * Fetches the one-tap-fuel response through the view model's account repository, returning either
 * a domain error or the response.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.accounts.OneTapFuelResponse

suspend fun fetchMemberDetailsJob(viewModel: OneTapFuelSettingsViewModel): Either<DomainError, OneTapFuelResponse> =
    viewModel.accountRepo.fetchOneTapFuel()
