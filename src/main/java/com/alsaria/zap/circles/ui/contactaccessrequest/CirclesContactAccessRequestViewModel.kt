/*
 * Loads the user's circle on request and passes it to the screen as a one-time event.
 * refreshCircles runs in viewModelScope and sets loading on before the repository call and off
 * after it. A value is emitted to the shared flow, and a failure goes to handleError. The screen
 * sees the flow only as read-only.
 */
package com.alsaria.zap.circles.ui.contactaccessrequest

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.remote.api.CirclesRepository
import base.BaseViewModel

class CirclesContactAccessRequestViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository,
) : BaseViewModel() {

    /**
     * With no replay or buffer, emit drops the value when nothing is collecting, and otherwise
     * waits until collectors take it.
     */
    private val circleFlow = MutableSharedFlow<SetelCircle>()
    private val sharedCircleFlow = circleFlow.asSharedFlow()

    val circles: SharedFlow<SetelCircle>
        get() = sharedCircleFlow

    fun refreshCircles() {
        viewModelScope.launch {
            setLoading(true)

            val result = circlesRepo.getCircle()
            if (result is Either.Value) {
                circleFlow.emit(result.value)
            }
            // A failure emits nothing, so the screen does not navigate.
            if (result is Either.Failure) {
                handleError(result.error)
            }

            setLoading(false)
        }
    }
}
