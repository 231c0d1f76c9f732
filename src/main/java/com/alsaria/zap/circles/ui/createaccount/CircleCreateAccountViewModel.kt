/*
 * Creates an account for a circle member restored from saved state. The full name starts as the
 * saved member's name and is changed through setFullName. That name drives canSubmit through
 * NonBlankNameFlow, and createAccount sends it with the saved phone number. When the call
 * succeeds, the member is emitted on memberAdded with the current name; when it fails, the error
 * goes to handleError.
 */
package com.alsaria.zap.circles.ui.createaccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.savedStateValue
import app.remote.api.CirclesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.circles.CircleCreateAccountInput

class CircleCreateAccountViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val circlesMemberAdded: CirclesMemberAdded by handle.savedStateValue()

    private val fullName = MutableStateFlow<String?>(circlesMemberAdded.fullName)

    private val memberAddedFlow = MutableSharedFlow<CirclesMemberAdded>()
    val memberAdded = memberAddedFlow.asSharedFlow()

    val canSubmit: Flow<Boolean> = NonBlankNameFlow(fullName)

    fun createAccount() {
        // A null name is sent as an empty string. The input is built before the coroutine starts,
        // so it holds the name as it was when createAccount was called.
        val accountInput = CircleCreateAccountInput(fullName = fullName.value ?: "",
            phone = circlesMemberAdded.phoneNumber)

        viewModelScope.launch {
            setLoading(true)
            val result = circlesRepo.createAccount(accountInput)
            if (result is Either.Value) {
                // The name is read again after the call, so an edit made while the request was
                // running is the one emitted.
                val memberAdded = circlesMemberAdded.copy(fullName = fullName.value ?: "")
                memberAddedFlow.emit(memberAdded)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun setFullName(fullName: String?) {
        this.fullName.value = fullName
    }
}
