package viewmodel

import base.BaseViewModel
import com.alsaria.zap.manager.SessionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The splash screen's view model: drops the stored session when the splash finds no usable
 * account.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    private val sessionManager: SessionManager,
) : BaseViewModel() {

    fun clearSession() {
        sessionManager.clearSession()
    }
}
