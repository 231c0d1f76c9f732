/*
 * Cycles a welcome message through five string resources. Each message is shown for 1.3 seconds,
 * then hidden for 0.5 seconds, before the next one appears. The loop starts when the view model is
 * created and runs until onCleared cancels its job.
 */
package languageselect

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class LanguageSelectViewModel @Inject constructor() : BaseViewModel() {

    private var selectedIndex = 0
    private val messageIds = listOf(
        R.string.language_welcome,
        R.string.language_welcome_2,
        R.string.language_welcome_4,
        R.string.language_welcome_3,
        R.string.language_welcome_5,
    )

    private var animationJob: Job? = null

    /**
     * Starts at the first message, so observers have a value before the loop runs.
     */
    val messageState = MutableStateFlow(messageIds[selectedIndex])
    val visibleState = MutableStateFlow(false)

    init {
        startAnimation()
    }

    private fun startAnimation() {
        animationJob = viewModelScope.launch {
            while (true) {
                messageState.value = messageIds[selectedIndex]
                visibleState.value = true
                delay(1.3.seconds)

                visibleState.value = false
                delay(500.milliseconds)

                // The index wraps around, so after index 4 comes (4 + 1) % 5 = 0.
                selectedIndex = (selectedIndex + 1) % messageIds.size
            }
        }
    }

    override fun onCleared() {
        animationJob?.cancel()
        super.onCleared()
    }
}
