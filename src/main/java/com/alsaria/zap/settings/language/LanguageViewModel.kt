/*
 * Changes the app language and publishes the chosen value on a shared flow for observers. Guests
 * get the value emitted directly, while other users first have the repository update the account,
 * with loading shown during the call.
 */
package com.alsaria.zap.settings.language

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.GuestModeManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.locale.AppLanguage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LanguageViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val guestModeManager: GuestModeManager,
) : BaseViewModel() {

    /**
     * With no replay, a language emitted while nothing is collecting is not kept for later
     * collectors.
     */
    private val languageFlow = MutableSharedFlow<AppLanguage>()
    val appLanguages: SharedFlow<AppLanguage> = languageFlow.asSharedFlow()

    fun changeLanguage(appLanguage: AppLanguage) {
        if (guestModeManager.isGuestUser()) {
            // Guest mode skips the account update and only emits the choice
            viewModelScope.launch {
                languageFlow.emit(appLanguage)
            }
        } else {
            viewModelScope.launch {
                setLoading(true)
                val result = accountRepo.updateLanguage(appLanguage)
                // The language is emitted only on success, so observers never see a choice the
                // account update rejected.
                if (result is Either.Value) {
                    languageFlow.emit(appLanguage)
                }
                (result as? Either.Failure)?.let() {
                    handleError(it.error)
                }
                setLoading(false)
            }
        }
    }
}
