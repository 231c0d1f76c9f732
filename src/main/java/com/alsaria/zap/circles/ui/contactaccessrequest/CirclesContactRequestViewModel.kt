/*
 * Loads the user's circle from the repository when asked and hands it to observers through a
 * shared flow. The loading state is on for the length of the call. A successful result is emitted
 * on circles, and a failure goes to handleError instead.
 */
package com.alsaria.zap.circles.ui.contactaccessrequest

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import app.remote.api.CirclesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CirclesContactRequestViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository
) : BaseViewModel() {

    /**
     * This flow has no replay and no buffer. A circle emitted while nobody collects is dropped,
     * and emit suspends until every current collector takes it.
     */
    private val mutableCircles = MutableSharedFlow<SetelCircle>()
    val circles: SharedFlow<SetelCircle> = mutableCircles.asSharedFlow()

    fun requestContactAccess() {
        viewModelScope.launch {
            setLoading(true)
            val result = circlesRepo.getCircle()
            if (result is Either.Value) {
                mutableCircles.emit(result.value)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            // Loading is cleared on both the success and the failure path.
            setLoading(false)
        }
    }

}
