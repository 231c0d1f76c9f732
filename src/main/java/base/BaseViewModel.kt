package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.R
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: the errors to show and the loading state, which the screen
 * (BaseScreenFragment) collects.
 */
open class BaseViewModel : ViewModel() {
    private val loadingEvent = MutableStateFlow(false)

    /**
     * One extra buffer slot, so that handleError returns at once while a collector is busy.
     */
    private val viewErrors = MutableSharedFlow<ViewError>(extraBufferCapacity = 1)

    fun getLoadingEvent(): StateFlow<Boolean> = loadingEvent.asStateFlow()

    fun getViewErrors(): Flow<ViewError> = viewErrors.asSharedFlow()

    open fun setLoading(isLoading: Boolean) {
        loadingEvent.value = isLoading
    }

    /**
     * Shows the error: a network error as its own text, a resource or view error as given, any
     * other as its message, or the generic text when it has none.
     */
    fun handleError(error: DomainError) {
        val viewError = when {
            error is DomainError.StringError -> error.viewError
            error is DomainError.ResourceError -> ViewError.ResourceError(error.resId, error)
            error is DomainError.NetworkException -> ViewError.ResourceError(error.errorResource, error)
            // Generic error string resource when no message is available
            error.errorMessage.isEmpty() -> ViewError.ResourceError(R.string.error_generic_message, error)
            else -> ViewError.StringError(error.errorMessage)
        }
        viewErrors.tryEmit(viewError)
    }

    /**
     * Runs [block] in the view model's scope; with [showLoading] the loading state is on while it
     * runs, and with [handleError] a failure of it is shown as an error instead of failing the
     * scope.
     */
    fun launchWithLoading(
        showLoading: Boolean = false,
        handleError: Boolean = false,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = viewModelScope.launch {
        if (showLoading) setLoading(true)
        try {
            block()
        } catch (e: Exception) {
            if (!handleError || e is CancellationException) throw e
            this@BaseViewModel.handleError(DomainError.SystemException(e))
        } finally {
            if (showLoading) setLoading(false)
        }
    }
}
