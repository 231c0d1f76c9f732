/*
 * Sets up bottom sheet dialog fragments so that subclasses only customise configureBehavior.
 * getTheme picks an edge-to-edge theme on API 35 and later. When the dialog is shown, the sheet
 * container and its behavior are found, stored in bottomSheetBehavior and passed to
 * configureBehavior. The default configureBehavior opens the sheet expanded and, on API 35 and
 * later, pads the sheet's content above the system bars.
 */
package com.dorvobex.core.ui.bottomsheet

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.alsaria.zap.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in setupBehavior when the dialog is shown, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    override fun getTheme(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            R.style.ThemeBottomSheet_EdgeToEdge
        } else {
            R.style.ThemeBottomSheet
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Setup waits for show time, and any later setOnShowListener call on the same dialog
            // replaces this listener.
            setOnShowListener {
                setupBehavior(it)
            }
        }
    }

    private fun setupBehavior(dialogInterface: DialogInterface) {
        // Both casts throw if the dialog is not a BottomSheetDialog or if it has no
        // design_bottom_sheet view.
        val dialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        // Configure behavior
        configureBehavior(bottomSheetBehavior, bottomSheet)
    }

    protected open fun configureBehavior(
        behavior: BottomSheetBehavior<FrameLayout>,
        bottomSheet: FrameLayout
    ) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // Peek height equals the sheet's current height, so a collapsed sheet still shows all of
        // it.
        behavior.setPeekHeight(bottomSheet.height)

        // Apply window insets
        ViewCompat.setOnApplyWindowInsetsListener(bottomSheet) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Below API 35 the listener leaves the views alone and only passes the insets on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                // The background moves from the container to its first child, so the bottom
                // padding added to the child is drawn behind the system bar. For example, a 48 px
                // bar gives the child 48 px of bottom padding, and its other paddings stay as they
                // are.
                bottomSheet.background = null
                (bottomSheet.getChildAt(0)).background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bottom_sheet_background,
                )
                bottomSheet.getChildAt(0)!!.setPadding(
                    bottomSheet.getChildAt(0)!!.paddingLeft,
                    bottomSheet.getChildAt(0)!!.paddingTop,
                    bottomSheet.getChildAt(0)!!.paddingRight,
                    systemBars.bottom,
                )
            }
            // The insets are returned unconsumed, so children still receive them.
            insets
        }
        // Asks for a new insets pass so the listener runs even if the sheet already got its
        // insets.
        ViewCompat.requestApplyInsets(bottomSheet)
    }
}
