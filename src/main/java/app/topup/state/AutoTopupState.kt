/*
 * Models the states of the auto top-up setting. Error states also implement ErrorMessageProvider
 * so the UI can pick a string resource, and the two derived flags classify any state by that
 * marker.
 */
package app.topup.state

import androidx.annotation.StringRes
import com.alsaria.zap.R

sealed class AutoTopupState {
    data object Init : AutoTopupState()

    data object Disabled : AutoTopupState()

    data object Enabled : AutoTopupState()

    data object Updated : AutoTopupState()

    data object Unsaved : AutoTopupState()

    data object NoSelectedCard :
        AutoTopupState(),
        ErrorMessageProvider {
        override val errorMessage: Int = R.string.auto_topup_payment_method_error_msg
    }

    data object NoTopupAmount :
        AutoTopupState(),
        ErrorMessageProvider {
        override val errorMessage: Int = R.string.auto_topup_setting_no_topup_amount
    }

    data object NoUserInput :
        AutoTopupState(),
        ErrorMessageProvider {
        override val errorMessage: Int = R.string.auto_topup_no_user_input
    }

    data object InvalidTopupAmount :
        AutoTopupState(),
        ErrorMessageProvider {
        /**
         * There is no string resource here, yet hasErrorMessage is still true, because that check
         * looks only at the interface and not at this value.
         */
        @StringRes
        override val errorMessage: Int? = null
    }

    data object InvalidMinimumThreshold :
        AutoTopupState(),
        ErrorMessageProvider {
        @StringRes
        override val errorMessage: Int? = null
    }

    /**
     * True for Unsaved and for all five ErrorMessageProvider objects. False for Init, Disabled,
     * Enabled and Updated.
     */
    val isUnsavedOrInvalid: Boolean
        get() = (this is Unsaved) || (this is ErrorMessageProvider)

    val hasErrorMessage: Boolean
        get() = this is ErrorMessageProvider
}
