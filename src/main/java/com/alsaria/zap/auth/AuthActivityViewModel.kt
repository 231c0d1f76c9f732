/*
 * Relays an auth result to collectors of sharedResults: emitResult bundles the shared-element
 * view, transition name, dialog flag and guest registration source into a Quadruple and emits it
 * from viewModelScope, waiting 100 ms first when the result comes from a dialog.
 */
package com.alsaria.zap.auth

import android.view.View
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.utils.Quadruple
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import base.BaseViewModel

class AuthActivityViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Built with no replay or buffer, so emit suspends until every current subscriber takes the
     * value, and a result emitted while nobody collects is lost.
     */
    private val mutableResults: MutableSharedFlow<Quadruple<View?, String?, Boolean, GuestRegistrationSource?>> =
        MutableSharedFlow()
    val sharedResults: SharedFlow<Quadruple<View?, String?, Boolean, GuestRegistrationSource?>> =
        mutableResults.asSharedFlow()

    var back = false

    @Suppress("LongParameterList")
    fun emitResult(
        sharedElementView: View?,
        transitionName: String?,
        isFromDialog: Boolean,
        guestRegistrationSource: GuestRegistrationSource?,
    ) {
        viewModelScope.launch {
            if (isFromDialog) {
                delay(100.milliseconds)
            }
            mutableResults.emit(
                Quadruple(
                    sharedElementView,
                    transitionName,
                    isFromDialog,
                    guestRegistrationSource,
                ),
            )
        }
    }
}
