/*
 * Builds the support ticket screen where the user describes an issue and attaches screenshots.
 * Typed text and picked images go to DescribeIssueViewModel, whose items flow fills the screenshot
 * grid, whose canSubmit flow enables the submit button, and whose completion events tell the host
 * HelpActivity that the ticket was submitted. A picked image is copied to a temp file before the
 * view model receives it.
 */
package com.alsaria.zap.zendesk.describeissue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.DebouncedClickListener
import extensions.hideKeyboardFromFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentSupportTicketDescribeIssueBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.copyUriToTempFile
import com.alsaria.zap.utils.dpToPxFloat
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.zendesk.HelpActivity
import com.alsaria.zap.zendesk.userdetails.UserDetails
import kotlinx.coroutines.launch
import ui.decoration.GridSpacingItemDecoration

class DescribeIssueFragment : BaseScreenFragment(R.layout.fragment_support_ticket_describe_issue) {
    private val binding by viewBinding(FragmentSupportTicketDescribeIssueBinding::bind)

    override val viewModel by viewModels<DescribeIssueViewModel>()

    private var userDetails: UserDetails by argument()

    /**
     * The cast throws if the fragment is hosted by any activity other than HelpActivity.
     */
    private val helpActivity: HelpActivity get() = activity as HelpActivity

    /**
     * Created lazily on first use and kept on the fragment, so a recreated view reuses the same
     * adapter.
     */
    private val screenshotAdapter by lazy { createScreenshotAdapter() }

    private fun createScreenshotAdapter(): ScreenshotAdapter =
        ScreenshotAdapter(::onDeletingScreenshot, ::onAddingScreenshot)

    /**
     * Registered in a field initializer so registration happens before the fragment is created, as
     * the Activity Result API requires.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled pick, a missing URI, or a failed copy (null file) adds nothing.
                result.data?.data?.let { uri ->
                    uri.copyUriToTempFile(requireContext())?.let { file ->
                        viewModel.addAttachment(uri, file)
                    }
                }
            }
        }

    private fun launchImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
        pickImageLauncher.launch(intent)
    }

    private fun onAddingScreenshot() {
        // The keyboard is hidden before the picker covers the screen.
        hideKeyboardFromFragment()
        launchImagePicker()
    }

    private fun onDeletingScreenshot(attachment: DescribeIssueItem.Attachment) {
        // Attachments that already carry an upload token are left in place; only those without one
        // can be deleted.
        if (!attachment.hasUploadToken()) {
            viewModel.removeAttachment(attachment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.emptyText.text = getString(R.string.zendesk_screenshot_note, 3)

        // Setup RecyclerView
        binding.itemList.apply {
            // Guard keeps a single spacing decoration on this RecyclerView even if this setup runs
            // again.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        context,
                        12f.dpToPxFloat(),
                        3,
                    ),
                )
            }
            adapter = screenshotAdapter
        }

        // Observe items
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the flow on
            // each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collect { items ->
                    screenshotAdapter.submitList(items)
                }
            }
        }

        binding.editIssueDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The full text is sent after every edit, so the view model always holds the current
            // description.
            override fun afterTextChanged(editable: Editable) {
                viewModel.setIssueDescription(editable.toString())
            }
        })

        // Taps within 800 ms of a handled tap are ignored, which keeps repeated taps from
        // submitting twice.
        binding.buttonSubmit.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                viewModel.submit()
            }
        })

        // Observing through viewLifecycleOwner removes these observers when the view is destroyed.
        viewModel.canSubmit.asLiveData().observe(viewLifecycleOwner) { enabled ->
            binding.buttonSubmit.isEnabled = enabled
        }

        viewModel.completionEvents.asLiveData().observe(viewLifecycleOwner) {
            helpActivity.onTicketSubmitted()
        }
    }

    companion object {
        /**
         * The details are stored through the argument delegate on the new instance.
         */
        fun newInstance(
            userDetails: UserDetails,
        ): DescribeIssueFragment {
            val fragment = DescribeIssueFragment()
            fragment.userDetails = userDetails
            return fragment
        }
    }
}
