/*
 * Holds the user details being edited and sends them out when the user saves. The first value is
 * built once from the three saved-state entries. After that, each setter replaces the StateFlow
 * value with a copy that has one field changed, and collectors of detailsFlow see every change.
 * saveDetails emits the current snapshot on a separate SharedFlow, so a save is a one-time event
 * and does not become state.
 */
package com.alsaria.zap.zendesk.userdetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserDetailsViewModel
    @Inject
    constructor(
        handle: SavedStateHandle,
    ) : BaseViewModel() {
        private val fullName: String by handle.savedStateValue()
        private val phoneNumber: String by handle.savedStateValue()
        private val email: String by handle.savedStateValue()

        // The saved-state values are read only here, so setter calls change the flow but not these
        // delegated properties.
        private val _detailsFlow = MutableStateFlow(UserDetails(fullName, phoneNumber, email))
        val detailsFlow: StateFlow<UserDetails> = _detailsFlow.asStateFlow()

        private val saveEvents = MutableSharedFlow<UserDetails>()
        val saveEventsFlow: SharedFlow<UserDetails> = saveEvents.asSharedFlow()

        fun setEmail(email: String) {
            _detailsFlow.value = _detailsFlow.value.copy(email = email)
        }

        fun setFullName(fullName: String) {
            _detailsFlow.value = _detailsFlow.value.copy(fullName = fullName)
        }

        fun setPhoneNumber(phoneNumber: String) {
            _detailsFlow.value = _detailsFlow.value.copy(phoneNumber = phoneNumber)
        }

        // The shared flow has no replay and no buffer, so emit waits for the current collectors,
        // and a save made while nothing collects saveEventsFlow is lost.
        fun saveDetails() {
            viewModelScope.launch {
                saveEvents.emit(_detailsFlow.value)
            }
        }
    }
