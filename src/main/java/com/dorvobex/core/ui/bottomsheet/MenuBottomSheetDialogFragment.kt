/*
 * Shows a Compose menu in a bottom sheet and reports the chosen item through the fragment result
 * API. Callers chain withItems, withCustomData and withResultRequestKey on newInstance(). A tap
 * sends customData together with the item under resultRequestKey and sets resultHandled. A
 * dismissal without a handled result sends customData alone under dismissRequestKey, if that key
 * is set. resultHandled is kept in saved state, so a recreated sheet does not report a dismissal
 * after an item was picked.
 */
package com.dorvobex.core.ui.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import theme.AppTheme
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dorvobex.core.designsystem.component.BottomSheetMenu
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument

class MenuBottomSheetDialogFragment : BaseBottomSheetFragment() {

    /**
     * Copied into every result bundle; it is an empty bundle unless withCustomData sets it.
     */
    private var customData: Bundle by argument(defaultValue = bundleOf())
    private var items: List<BottomSheetMenuContent> by argument()
    /**
     * When null, the theme follows the system dark mode.
     */
    private var isDarkTheme by nullableArgument<Boolean>()
    private var isAutoDismiss by argument(defaultValue = true)
    private var resultRequestKey by argument(defaultValue = "request_key_menu_bottom_sheet_dialog")
    /**
     * When null, a dismissal sends no result.
     */
    private var dismissRequestKey: String? by nullableArgument()

    /**
     * Once true, onDismiss sends no dismissal result.
     */
    private var resultHandled = false

    fun withCustomData(bundle: Bundle): MenuBottomSheetDialogFragment {
        customData = bundle
        return this
    }

    fun withItems(items: List<BottomSheetMenuContent>): MenuBottomSheetDialogFragment {
        this.items = items
        return this
    }

    fun withResultRequestKey(requestKey: String): MenuBottomSheetDialogFragment {
        resultRequestKey = requestKey
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // Restored before composing, so a pick made before recreation still suppresses the
        // dismissal result.
        savedInstanceState?.let { resultHandled = it.getBoolean(STATE_RESULT_HANDLED) }
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val isDarkTheme = isDarkTheme ?: isSystemInDarkTheme()
                AppTheme(darkTheme = isDarkTheme, isBottomSheet = true) {
                    // A null item from the menu closes the sheet without sending a result.
                    BottomSheetMenu(list = items, function = { sendResult(it) })
                }
            }
        }
        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs both for dismiss() after a pick and for a user dismissal, and only the
        // flag tells these apart.
        if (!resultHandled) {
            dismissRequestKey?.let { setFragmentResult(it, customData) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_RESULT_HANDLED, resultHandled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the show listener from BaseBottomSheetFragment.onCreateDialog, so
        // configureBehavior does not run here and bottomSheetBehavior stays unset. expandSheet
        // expands the sheet instead.
        dialog?.setOnShowListener { di ->
            expandSheet(di)
        }
    }

    private fun sendResult(item: Parcelable?) {
        if (item == null) {
            dismiss()
            return
        }
        // The copy keeps customData free of the item key.
        val resultBundle = Bundle(customData).apply {
            putParcelable(MENU_BOTTOM_SHEET_DIALOG_ITEM_KEY, item)
        }
        setFragmentResult(resultRequestKey, resultBundle)

        // Set before dismiss(), so onDismiss sees it and skips the dismissal result.
        resultHandled = true
        // With auto dismiss off, the sheet stays open and each further tap sends another result
        // under the same key.
        if (isAutoDismiss) dismiss()
    }

    private fun expandSheet(di: DialogInterface?) {
        val sheetDialog = di as BottomSheetDialog
        val bottomSheet =
            sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // A missing container is skipped here, whereas the base class's cast would throw.
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setPeekHeight(it.height)
        }
    }

    companion object {

        private const val STATE_RESULT_HANDLED = "state_result_handled"
        private const val MENU_BOTTOM_SHEET_DIALOG_ITEM_KEY = "menu_bottom_sheet_dialog_item_key"

        fun newInstance() = MenuBottomSheetDialogFragment()
    }
}
