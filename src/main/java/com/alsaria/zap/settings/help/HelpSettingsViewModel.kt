/*
 * Loads and holds the live-chat display hours for the help screen. loadLiveChatHours fetches from
 * the repository in viewModelScope. On success it publishes displayHours into a StateFlow that
 * starts as null. On failure it passes the error to the base handleError and leaves the previous
 * value in place.
 */
package com.alsaria.zap.settings.help

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.assets.LiveChatHours
import repository.LiveChatHoursRepository

class HelpSettingsViewModel @Inject constructor(
    private val assetsRepo: LiveChatHoursRepository
) : BaseViewModel() {

    /**
     * Null means not loaded yet or no hours, and the fragment hides the hours line for it.
     */
    private val _liveChatHours =
        MutableStateFlow<LiveChatHours.DisplayHours?>(null)

    val liveChatHours = _liveChatHours.asStateFlow()

    fun loadLiveChatHours() {
        viewModelScope.launch {
            val result = assetsRepo.getLiveChatHours()
            if (result is Either.Value) {
                // displayHours may itself be null, which hides the hours line again.
                _liveChatHours.value = result.value.displayHours
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
        }
    }
}
