/*
 * Drives a two-step new-PIN flow: the user enters a PIN on the First screen, re-enters it on
 * Second, and only a matching pair reaches the subclass through onPinConfirmed. The screen and the
 * typed text live in two state flows, which are combined into screenAndPin for the UI, while the
 * first entry is held in currentPin between the two steps. A mismatch clears the field and emits a
 * string resource id on messages. goBack returns to First and discards the stored PIN.
 */
package com.alsaria.zap.pininput

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class PinInputViewModel : BaseViewModel() {

    sealed class PinScreen(
        @StringRes
        val titleRes: Int,
        @StringRes
        val descriptionRes: Int,
    ) {
        data object First : PinScreen(
            titleRes = R.string.pin_first_title,
            descriptionRes = R.string.new_pin_description,
        )

        data object Second : PinScreen(
            titleRes = R.string.pin_second_title,
            descriptionRes = R.string.new_pin_description,
        )
    }

    /**
     * Starts on First; onSubmit moves it to Second, and goBack moves it back.
     */
    private val screenState = MutableStateFlow<PinScreen>(PinScreen.First)

    private val pinInput = MutableStateFlow("")

    /**
     * Derives values of [PinScreen] and pin validity (if pin.length == 6)
     */
    val screenAndPin: Flow<Pair<PinScreen, Pair<Boolean, String>>> =
        combine(
            screenState,
            pinInput.map { pin -> (pin.length == 6) to pin },
        ) { pinScreen, pinAndIsNumPoints ->
            pinScreen to pinAndIsNumPoints
        }

    private val messageFlow = MutableSharedFlow<Int>()
    val messages: SharedFlow<Int> = messageFlow.asSharedFlow()

    /**
     * Holds the PIN accepted on the First screen for comparison with the second entry; it is empty
     * until the first submit and after goBack.
     */
    private var currentPin: String = ""

    val pin: String
        get() = currentPin

    fun clearPin() {
        pinInput.value = ""
    }

    /**
     * Returns true when it handled back by stepping from Second to First, and false on First so
     * the caller handles back itself.
     */
    fun goBack(): Boolean {
        return if (screenState.value is PinScreen.Second) {
            currentPin = ""
            screenState.value = PinScreen.First
            true
        } else {
            false
        }
    }

    fun updatePin(pin: String) {
        pinInput.value = pin
    }

    /**
     * Branches on the screen passed in, not on screenState, so the step taken follows what the
     * caller submitted.
     */
    fun onSubmit(
        screen: PinScreen,
        pin: String,
    ) {
        viewModelScope.launch {
            when (screen) {
                is PinScreen.First -> {
                    setLoading(true)

                    // Loading stays on through this 200 ms pause before the switch to Second.
                    delay(200)
                    currentPin = pin
                    // Clears the field so the Second screen starts empty; currentPin takes the pin
                    // argument first, so the entered value is kept.
                    clearPin()
                    screenState.value = PinScreen.Second

                    setLoading(false)
                }
                is PinScreen.Second -> {
                    // Example: a first entry of 123456 and a second of 123456 confirms it; a
                    // second entry of 123457 clears the field and shows the mismatch message,
                    // while currentPin stays 123456, so the user can retry on Second.
                    if (pin == currentPin) {
                        onPinConfirmed(pin)
                    } else {
                        clearPin()
                        messageFlow.emit(R.string.pin_mismatch_message)
                    }
                }
            }
        }
    }

    /**
     * Called only when the second entry equals the first; this step does not toggle loading before
     * the call.
     */
    abstract fun onPinConfirmed(newPin: String)
}
