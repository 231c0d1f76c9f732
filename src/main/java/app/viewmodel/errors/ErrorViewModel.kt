/*
 * Base view model that exposes a loading flag and a stream of view errors. Callers push domain
 * errors through emitError, and each collector of getErrors maps them, logging system exceptions
 * and picking a string resource or the raw message. setLoadingState writes the loading StateFlow
 * directly.
 */
package app.viewmodel.errors

import androidx.lifecycle.ViewModel
import com.alsaria.zap.R
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

open class ErrorViewModel : ViewModel() {
    private val loadingState = MutableStateFlow(false)
    private val loadingFlow = loadingState.asStateFlow()

    /**
     * There is no replay, so errors emitted while nothing collects are lost; the extra buffer slot
     * lets emit return before a slow collector catches up.
     */
    private val domainErrors: MutableSharedFlow<DomainError> = MutableSharedFlow(extraBufferCapacity = 1)
    private val errors: Flow<ViewError> = ViewErrorFlow(domainErrors.asSharedFlow())

    private class ViewErrorFlow(private val flow: Flow<DomainError>) : Flow<ViewError> {
        // Mapping runs once per collector, so each collector logs a system exception separately.
        override suspend fun collect(collector: FlowCollector<ViewError>) = flow.collect(ViewErrorCollector(collector))
    }

    private class ViewErrorCollector(private val collector: FlowCollector<ViewError>) : FlowCollector<DomainError> {
        override suspend fun emit(value: DomainError) {
            if (value is DomainError.SystemException) {
                CrashReporter.logException(value.throwable)
            }

            val viewError = when {
                // Checked first, so network errors always use their resource even when a message
                // exists.
                value is DomainError.NetworkException -> ViewError.ResourceError(value.errorResource)
                // Generic error string resource when no message is available
                value.errorMessage.isEmpty() -> ViewError.ResourceError(R.string.error_generic_message)
                else -> ViewError.StringError(value.errorMessage)
            }

            collector.emit(viewError)
        }
    }

    suspend fun emitError(error: DomainError) {
        domainErrors.emit(error)
    }

    fun setLoadingState(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    fun getErrors(): Flow<ViewError> = errors
    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow
}
