/*
 * Fetches the circle once, when the view model is created, and publishes it as a shared flow. The
 * loading flag is set before the repository call and cleared after it returns, whatever the
 * result. A failure goes to the base class error handling instead of the flow.
 */
package com.alsaria.zap.passthrough.smartpay

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import app.remote.api.CirclesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import base.BaseViewModel

class SmartPayMinimumMemberViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository
): BaseViewModel() {
    /**
     * The shared flow replays the latest value, so the circle emitted during init still reaches
     * a collector that attaches later.
     */
    private val mutableCircles = MutableSharedFlow<SetelCircle>(replay = 1)
    /**
     * Read-only view, so collectors cannot emit.
     */
    val circles = mutableCircles.asSharedFlow()

    init {
        viewModelScope.launch {
            setLoading(true)
            circlesRepo.getCircle().also {
                if(it is Either.Value) {
                    mutableCircles.emit(it.value)
                }
                // On failure nothing is emitted, so collectors receive no circle.
                if(it is Either.Failure) {
                    handleError(it.error)
                }
                setLoading(false)
            }
        }
    }
}
