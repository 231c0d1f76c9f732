/*
 * Applies a language choice and publishes it through a shared flow. Guest users get the choice
 * emitted at once. For other users the account is first refreshed with the new language, and the
 * choice is emitted only if that call succeeds.
 */
package app.language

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
  private val guestModeManager: GuestModeManager
) : BaseViewModel() {
  /**
   * With no replay, only collectors already subscribed receive an emitted language.
   */
  private val languageFlow = MutableSharedFlow<AppLanguage>()
  val language: SharedFlow<AppLanguage> = languageFlow.asSharedFlow()

  fun setLanguage(appLanguage: AppLanguage) {
    when {
      guestModeManager.isGuestUser() -> {
        viewModelScope.launch {
          languageFlow.emit(appLanguage)
        }
      }
      else -> {
        viewModelScope.launch {
          setLoading(true)

          when (val result = accountRepo.refreshAccount(language = appLanguage)) {
            is Either.Value -> {
              languageFlow.emit(appLanguage)
            }
            is Either.Failure -> handleError(result.error)
          }

          setLoading(false)
        }
      }
    }
  }
}
