/*
 * Turns the failure type carried in navigation arguments into a fixed screen description exposed
 * as a StateFlow. The arguments are read from the SavedStateHandle once, during construction. The
 * failure type is then mapped through buildUiContent into the initial StateFlow value.
 */
package com.alsaria.zap.parking.offstreet.sumarypage.selfvoid

import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.R
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SelfVoidedFailedViewModel @Inject constructor(
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val args = SelfVoidedFailedFragmentArgs.fromSavedStateHandle(handle)

    private val selfVoidedInfo = args.sessionInfo.selfVoidedInfo

    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    /**
     * Property initialisers run top to bottom, so selfVoidedInfo must stay declared above this
     * line. Both a null selfVoidedInfo and a null errorType fall back to the general retriable
     * layout.
     */
    private val mutableUiContent = MutableStateFlow(
        selfVoidedInfo?.errorType?.buildUiContent()
            ?: SelfVoidedFailedStatus.GeneralRetriableError.buildUiContent()
    )
    val uiContent: StateFlow<SelfVoidedFailedUIContent> = mutableUiContent.asStateFlow()

    /**
     * The when covers both statuses, so each one gets a complete description.
     */
    private fun SelfVoidedFailedStatus.buildUiContent() = when (this) {
        // Keeps the default showHelpButton of true, and its primary button retries the submission.
        SelfVoidedFailedStatus.GeneralRetriableError -> SelfVoidedFailedUIContent(
            titleResId = R.string.common_error_title,
            descriptionResId = R.string.self_voided_general_error_text,
            drawableResId = R.drawable.btn_error,
            primaryButtonTextResId = R.string.common_retry,
            secondaryButtonTextResId = R.string.common_cancel,
            primaryButtonAction = PrimaryButtonAction.RETRY_SUBMISSION,
        )

        // Hides the separate help button, because here the primary button itself carries the
        // VISIT_HELP_CENTRE action.
        SelfVoidedFailedStatus.NotRetriableError -> SelfVoidedFailedUIContent(
            titleResId = R.string.common_error_title,
            descriptionResId = R.string.self_voided_not_retriable_error_text,
            drawableResId = R.drawable.btn_error,
            primaryButtonTextResId = R.string.self_voided_visit_help_centre_button,
            secondaryButtonTextResId = R.string.common_cancel,
            showHelpButton = false,
            primaryButtonAction = PrimaryButtonAction.VISIT_HELP_CENTRE,
        )
    }
}
