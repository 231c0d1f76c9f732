/*
 * Keeps a bottom sheet's content above the soft keyboard. On each frame of an inset animation, it
 * sets the fragment view's bottom margin to the keyboard height minus the system bars. When
 * dismissWhenHidden is set, it dismisses the sheet once that height starts to shrink. After an IME
 * animation ends, it gives editText focus or takes focus away to match whether the keyboard is
 * showing. On API 30 and above the callback sits on the dialog's decor view and the window does no
 * resizing of its own; below that, it sits on the fragment view with resize mode. Because it uses
 * requireView, it must be called after the fragment's view exists.
 */
package com.alsaria.zap.utils

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

fun BottomSheetDialogFragment.adjustForKeyboard(editText: View, dismissWhenHidden: Boolean = true) {
  // API 30+：允许根据 IME 动画进度一起收放
  val decor: View
  // ADJUST_NOTHING stops the window from resizing or panning, so only the margin set below moves
  // the content. The dialog and its window must already exist here, or the !! throws.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
    decor = dialog?.window?.decorView!!
    dialog?.window?.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
          WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
    )
  } else { // API 30 以下
    decor = requireView()
    dialog?.window?.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
    )
  }

  val contentView = requireView()
  ViewCompat.setWindowInsetsAnimationCallback(
    decor,
    object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
      // Holds the inset from the previous frame; a smaller value on the next frame means the
      // keyboard is going down.
      private var lastBottomInset = 0

      override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>,
      ) = insets
        .let { i ->
          val ime = i.getInsets(WindowInsetsCompat.Type.ime())
          val sys = i.getInsets(WindowInsetsCompat.Type.systemBars())
          Insets.max(Insets.subtract(ime, sys), Insets.NONE).bottom // 键盘高度减去系统栏，最小为 0
        }
        .also { bottom ->
          (contentView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = bottom
            contentView.layoutParams = this
          }
          if (dismissWhenHidden && bottom < lastBottomInset) {
            // 仅当键盘真正回落时才dismiss
            decor.post {
              if (isAdded && dialog?.isShowing == true) {
                dismissAllowingStateLoss()
                ViewCompat.setWindowInsetsAnimationCallback(decor, null)
              }
            }
          }
          lastBottomInset = bottom
        }
        .let { insets }

      override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Only animations that include the IME change focus. The post lets the root insets settle
        // before visibility is read.
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
          editText.post { updateFocusForIme(editText) }
        }
      }

      private fun updateFocusForIme(editText: View) {
        val insets = ViewCompat.getRootWindowInsets(editText)
        val imeVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) == true

        when {
          // Focus is requested only when nothing in the window holds it, and cleared only when
          // editText itself has it.
          imeVisible && editText.rootView.findFocus() == null -> editText.requestFocus()
          !imeVisible && editText.isFocused -> editText.clearFocus()
        }
      }
    },
  )
}
