/*
 * Drives a create-account step for a circles member: the member restored from saved state seeds an
 * editable full name, and canSubmit reports whether that name is usable. createAccount sends the
 * current name and the member's phone number to the repository with loading shown around the call.
 * On success it emits the member with the submitted name; a failure goes to handleError.
 */
package com.alsaria.zap.circles.ui.createaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.circles.CircleCreateAccountInput
import app.remote.api.CirclesRepository

class CreateAccountViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val circlesMemberAdded by handle.savedStateValue<CirclesMemberAdded>()
    private val fullNameState = MutableStateFlow<String?>(circlesMemberAdded.fullName)

    private val memberAddedEvents = MutableSharedFlow<CirclesMemberAdded>()
    /**
     * With no replay, an event emitted while nothing collects is lost, so observers must be
     * collecting before submission.
     */
    val memberAdded: SharedFlow<CirclesMemberAdded> = memberAddedEvents.asSharedFlow()

    val canSubmit: Flow<Boolean> = fullNameState.notBlank()

    fun createAccount() {
        // The name is read before launching, so edits made while the request runs don't change
        // what is sent or emitted; a null name is sent as "".
        val submittedName = fullNameState.value.orEmpty()
        val createAccountInput = CircleCreateAccountInput(
            submittedName,
            circlesMemberAdded.phoneNumber,
        )
        viewModelScope.launch {
            setLoading(true)
            val result = circlesRepo.createAccount(createAccountInput)
            if (result is Either.Value) {
                memberAddedEvents.emit(
                    circlesMemberAdded.copy(fullName = submittedName),
                )
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            // Reached after either branch, so loading is cleared on both success and failure.
            setLoading(false)
        }
    }

    fun setFullName(value: String?) {
        fullNameState.value = value
    }

    /**
     * Maps each name to true only when it is non-null and has a non-whitespace character: "  "
     * gives false, "Ana" gives true.
     */
    private class NotBlankFlow(private val source: Flow<String?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(NotBlankCollector(collector))
        }

        private class NotBlankCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                collector.emit(!value.isNullOrBlank())
            }
        }
    }

    private fun Flow<String?>.notBlank(): Flow<Boolean> = NotBlankFlow(this)
}
