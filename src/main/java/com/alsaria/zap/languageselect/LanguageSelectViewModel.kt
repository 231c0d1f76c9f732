/*
 * Cycles a language prompt through five string resource ids, publishing the current id and a
 * show/hide flag as state flows for the UI. The loop starts from init on viewModelScope, so it
 * runs from construction until the ViewModel is cleared.
 */
package com.alsaria.zap.languageselect

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dorvobex.mobile.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class LanguageSelectViewModel @Inject constructor() : BaseViewModel() {

    private var selectedIndex = 0

    private val languageLabelIds =
        listOf(
            R.string.pick_your_language_en,
            R.string.pick_your_language_ms,
            R.string.pick_your_language_zh,
            R.string.pick_your_language_tw,
            R.string.pick_your_language_ta,
        )

    /**
     * Seeded with index 0 so collectors get the first label before the loop's first pass.
     */
    val currentLanguage: MutableStateFlow<Int> = MutableStateFlow(languageLabelIds[selectedIndex])
    val animating: MutableStateFlow<Boolean> = MutableStateFlow(false)

    init {
        startLanguageCycle()
    }

    // Shows each language label for 1.3s, hides it for 0.5s, then moves on to the next one.
    private fun startLanguageCycle() {
        viewModelScope.launch {
            // Never exits on its own; cancelling viewModelScope while suspended in a delay stops
            // it.
            while (true) {
                currentLanguage.value = languageLabelIds[selectedIndex]
                animating.value = true
                delay(1.3.seconds)
                animating.value = false
                delay(500.milliseconds)
                // Wraps round: from the fifth label, (4 + 1) % 5 = 0 returns to the first, so a
                // full round takes 5 × 1.8s = 9s.
                selectedIndex = (selectedIndex + 1) % languageLabelIds.size
            }
        }
    }
}
