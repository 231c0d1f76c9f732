/*
 * Shows a full-screen, non-cancelable progress dialog whose window background and optional message
 * come from values set in newInstance. newInstance assigns the message, the delay and the
 * background resource to delegated properties. The custom Dialog applies the background and a
 * full-size layout once it is attached to a window. onViewCreated then passes the message to the
 * progress view and, if the message is not blank, schedules showMessage after the delay.
 */
package com.alsaria.zap.ui.progress

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentCircularProgressDialogBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CircularProgressDialogFragment : DialogFragment(R.layout.progress) {
    private val binding by viewBinding(FragmentCircularProgressDialogBinding::bind)
    private var message: String? by nullableArgument()
    private var delayTimeMsToShowMessage: Long by argument()

    /**
     * Resource set as the background of the dialog window.
     */
    @get:DrawableRes
    private var backgroundResId: Int by argument()

    override fun getTheme(): Int = R.style.CircularProgressDialogFragmentTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off dismissal by the back key and by touching outside, so the dialog stays until
        // code dismisses it.
        setCancelable(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * The window background and MATCH_PARENT size are applied on attach rather than at
             * construction. If window is null, neither is set.
             */
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.apply {
                    setBackgroundDrawableResource(backgroundResId)
                    setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The message is assigned even when it is null or blank; only the delayed showMessage call
        // is gated on it.
        binding.progress.message = message
        message?.takeIf { it.isNotBlank() }?.let {
            // The launch is tied to the view's lifecycle, so a pending showMessage is cancelled if
            // the view is destroyed first. For example, with the default 10_000 ms delay, a dialog
            // dismissed after 3 s never shows its message.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(delayTimeMsToShowMessage)
                binding.progress.showMessage()
            }
        }
    }

    companion object {
        /**
         * @param message optional message shown with the progress indicator.
         * @return instance of [CircularProgressDialogFragment]
         */
        fun newInstance(
            message: String? = null,
            delayTimeMsToShowMessage: Long = 10_000L,
            @DrawableRes backgroundColorResId: Int = R.drawable.round_background,
        ): CircularProgressDialogFragment =
            CircularProgressDialogFragment()
                .also {
                    it.message = message
                    it.delayTimeMsToShowMessage = delayTimeMsToShowMessage
                    it.backgroundResId = backgroundColorResId
                }
    }
}
