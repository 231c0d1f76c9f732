/*
 * A configurable alert shown as a bottom sheet, with every setting held in properties delegated to
 * argument or nullableArgument. A companion factory picks the button layout and sets the title and
 * message, and chained with* calls set everything else before the sheet is shown. onCreateView
 * draws all of it through a Compose BottomSheet inside AppTheme. Button clicks, dismissal and
 * cancellation report back through setFragmentResult under request keys the caller supplies, with
 * customData as the payload for button and dismiss results.
 */
package com.dorvobex.core.ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import theme.AppTheme
import com.alsaria.zap.R
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument

open class AlertBottomSheetDialogFragment : BaseBottomSheetFragment() {

    protected var headerType: HeaderType by argument(defaultValue = HeaderType.None)
    protected var dialogLayout: ButtonLayout by argument(defaultValue = ButtonLayout.PRIMARY_ONLY)
    /**
     * Payload sent with button results and with the dismiss result; it is an empty bundle until
     * withCustomData replaces it.
     */
    protected var customData: Bundle by argument(defaultValue = bundleOf())
    protected var icon: Int? by nullableArgument()
    /**
     * Unlike its neighbours, title is declared with no default value, and every companion factory
     * sets it.
     */
    protected var title: String by argument()
    protected var message: String? by nullableArgument()
    protected var messageWithAnnotatedString: AnnotatedString? by nullableArgument()
    protected var warningMessage: String? by nullableArgument()
    /**
     * A null value makes the theme follow the system dark setting; see the fallback in
     * onCreateView.
     */
    protected var isDarkTheme: Boolean? by nullableArgument()
    /**
     * Only matters when the clicked button has a request key, because a keyless button dismisses
     * the sheet regardless.
     */
    protected var isAutoDismiss: Boolean by argument(defaultValue = true)
    protected var isDestructive: Boolean by argument(defaultValue = false)
    protected var negativeButtonText: String? by nullableArgument()
    protected var positiveButtonText: String? by nullableArgument()
    protected var negativeButtonRequestKey: String? by nullableArgument()
    protected var positiveButtonRequestKey: String? by nullableArgument()
    protected var positiveButtonType: ButtonType by argument(defaultValue = ButtonType.Default)
    /**
     * Read in onDismiss, which runs after every dismissal. A keyed button click with auto-dismiss
     * on therefore delivers two results: the button key first, then this key, both carrying
     * customData.
     */
    private var dismissRequestKey: String? by nullableArgument()
    /**
     * Read in onCancel; its result carries an empty bundle, not customData.
     */
    private var cancelRequestKey: String? by nullableArgument()

    companion object {

        // Generates Java overloads for the defaults. Note the default layout here is TEXT, while
        // the property itself defaults to PRIMARY_ONLY, so newInstance(title = "x") yields TEXT.
        @JvmOverloads
        fun newInstance(
            dialogLayout: ButtonLayout = ButtonLayout.TEXT,
            title: String,
            message: String? = null,
        ): AlertBottomSheetDialogFragment =
            AlertBottomSheetDialogFragment().apply {
                this.dialogLayout = dialogLayout
                this.title = title
                this.message = message
            }

        fun newAlertInstance(title: String, message: String? = null): AlertBottomSheetDialogFragment =
            newInstance(ButtonLayout.PRIMARY_ONLY, title, message)

        // withDivider = true selects OUTLINED_WITH_DIVIDER, and false selects OUTLINED.
        fun newVerticalInstance(
            title: String,
            message: String? = null,
            withDivider: Boolean = false,
        ): AlertBottomSheetDialogFragment =
            newInstance(
                dialogLayout = if (withDivider) {
                    ButtonLayout.OUTLINED_WITH_DIVIDER
                } else {
                    ButtonLayout.OUTLINED
                },
                title = title,
                message = message,
            )

        fun newHorizontalInstance(title: String, message: String? = null): AlertBottomSheetDialogFragment =
            newInstance(ButtonLayout.HORIZONTAL, title, message)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(
                    darkTheme = isDarkTheme ?: isSystemInDarkTheme(),
                    isDialog = true,
                ) {
                    // Both buttons are always built. When no text is set, their labels fall back
                    // to the ok and cancel string resources. A header click dismisses without any
                    // button result, but onDismiss still sends the dismiss result if a key is set.
                    BottomSheet(
                        type = headerType,
                        iconRes = icon,
                        title = title,
                        description = message,
                        notice = warningMessage,
                        annotatedDescription = messageWithAnnotatedString,
                        buttonLayout = dialogLayout,
                        primaryButton = DialogButton(
                            text = positiveButtonText ?: getString(R.string.ok),
                            type = positiveButtonType,
                            isDestructive = isDestructive,
                            onClick = {
                                dismissWithResult(positiveButtonRequestKey)
                            },
                        ),
                        secondaryButton = DialogButton(
                            text = negativeButtonText ?: getString(R.string.cancel),
                            onClick = {
                                dismissWithResult(negativeButtonRequestKey)
                            },
                        ),
                        onHeaderClick = {
                            dismiss()
                        },
                    )
                }
            }
        }
    }

    /**
     * Replaces the whole payload rather than merging into it.
     */
    fun withCustomData(bundle: Bundle): AlertBottomSheetDialogFragment = apply { customData = bundle }

    /**
     * Calls super first and only then sends the result; nothing is sent when no dismiss key has
     * been set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissRequestKey?.let {
            setFragmentResult(it, customData)
        }
    }

    /**
     * Sends an empty bundle so a cancel cannot be mistaken for a result carrying customData.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelRequestKey?.let {
            setFragmentResult(it, bundleOf())
        }
    }

    fun withCancelRequestKey(requestKey: String) = apply { cancelRequestKey = requestKey }

    fun withDismissRequestKey(requestKey: String) = apply { dismissRequestKey = requestKey }

    /**
     * Unlike the other builders, this calls setCancelable directly instead of writing a delegated
     * property.
     */
    fun withCancelable(isCancelable: Boolean) = apply { setCancelable(isCancelable) }

    fun withPositiveButtonType(buttonType: ButtonType) = apply { positiveButtonType = buttonType }

    fun withDestructive(isDestructive: Boolean) = apply { this.isDestructive = isDestructive }

    /**
     * Both parameters are overwritten together. Calling it with no arguments resets the button to
     * the default label and to a keyless click that only dismisses.
     */
    fun withPositiveButton(text: String? = null, requestKey: String? = null) = apply {
        positiveButtonText = text
        positiveButtonRequestKey = requestKey
    }

    fun withNegativeButton(text: String? = null, requestKey: String? = null) = apply {
        negativeButtonText = text
        negativeButtonRequestKey = requestKey
    }

    fun withWarningMessage(message: String?) = apply { warningMessage = message }

    /**
     * Sends [customData] as the fragment result for [requestKey] and dismisses when auto-dismiss
     * is on; without a key the sheet is only dismissed.
     */
    protected fun dismissWithResult(requestKey: String?) {
        // A keyless click always dismisses, even when auto-dismiss is off.
        if (requestKey == null) {
            dismiss()
            return
        }

        setFragmentResult(requestKey, customData)

        // With auto-dismiss off, the result is sent but the sheet stays open, leaving the receiver
        // to dismiss it. A later dismissal still triggers onDismiss.
        if (isAutoDismiss) {
            dismiss()
        }
    }

    fun withMessageWithAnnotatedString(message: AnnotatedString?): AlertBottomSheetDialogFragment = apply {
        messageWithAnnotatedString = message
    }

    fun withMessage(message: String?): AlertBottomSheetDialogFragment = apply { this.message = message }

    fun withIcon(icon: Int?): AlertBottomSheetDialogFragment = apply { this.icon = icon }

    fun withAutoDismiss(autoDismiss: Boolean): AlertBottomSheetDialogFragment = apply { isAutoDismiss = autoDismiss }

    fun withDialogLayout(dialogLayout: ButtonLayout): AlertBottomSheetDialogFragment = apply { this.dialogLayout = dialogLayout }

    fun withHeaderType(headerType: HeaderType) = apply { this.headerType = headerType }

}
