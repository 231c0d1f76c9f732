/*
 * Shows a non-cancelable progress dialog stretched to full width, with a text line that setMessage
 * can fill in or hide.
 */
package com.alsaria.zap.ui.progress

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentProgressDialogSplitInstallBinding
import extensions.launchWhenResumed

class ProgressDialogFragment : DialogFragment(com.alsaria.zap.R.layout.progress_status) {
    private val binding by viewBinding(FragmentProgressDialogSplitInstallBinding::bind)

    fun setMessage(message: String?) {
        launchWhenResumed {
            // A null message hides the text with GONE, while an empty string leaves it visible but
            // blank.
            binding.textMessage.visibility = if (message != null) View.VISIBLE else View.GONE
            binding.textMessage.text = message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun onResume() {
        super.onResume()
        // If the dialog or its window is null, nothing changes. Only the width is replaced, and
        // the height keeps its existing value.
        dialog?.window?.apply {
            attributes = attributes.also { it.width = WindowManager.LayoutParams.MATCH_PARENT }
        }
    }
}
