/*
 * Builds the verification form from view model flows and sends what the user enters back to the
 * view model. The list adapter reports text changes, the focused field's key and each attached
 * EditText. A photo field opens the system picker, and the decoded bitmap goes to updateImage. A
 * badge result calls the parent fragment's BadgeFlowNavigator. The toolbar back button also goes
 * through the navigator.
 */
package com.alsaria.zap.badges.verification

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.badges.BadgeFlowNavigator
import com.alsaria.zap.databinding.FragmentBadgeVerificationBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.SetelTextInputLayout
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import app.ui.state.FormItem
import app.ui.state.TextInput
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.rewards.UserBadgeDto

/**
 * The badge's verification form, shown by the badge flow: a text field or a photo per field of the
 * badge's form, and a submit button that is enabled once every field is valid. A submitted form
 * moves the flow on to its success screen.
 */
class BadgeVerificationFragment : BaseScreenFragment(R.layout.fragment_badge_verification) {

    private val binding by viewBinding(FragmentBadgeVerificationBinding::bind)

    // The view model reads the badge from its saved state, under this property's name.
    private var userBadge: UserBadgeDto by argument()

    override val viewModel: BadgeVerificationViewModel by viewModels()

    // The text fields by their form key, as the list attaches them.
    private val inputViews = mutableMapOf<String, EditText>()

    /**
     * onAttachPhoto sets editingItemId before the picker opens, because the result carries only
     * the bitmap.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        // Decodes on the main thread. A stream that cannot be opened, or an image that cannot be
        // decoded, gives null and no update.
        val bitmap = requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        viewModel.isEditing = false
        bitmap?.let { viewModel.updateImage(it) }
    }

    private val adapter = ContentAdapter(
        onInputChanged = { viewModel.updateTextInput(it) },
        setCurrentFocusedInputKey = { viewModel.editingItemId = it },
        onViewAttached = { key, editText -> inputViews[key] = editText },
        hasNextAvailableInput = ::hasNextAvailableInput,
        onAttachPhotoClickListener = ::onAttachPhoto,
        onSampleImageClicked = { url -> CustomTabsHelper.openUrl(requireActivity(), url) },
    )

    /**
     * The fragment must be a child of a fragment that implements BadgeFlowNavigator; otherwise
     * this cast throws.
     */
    private val flowNavigator: BadgeFlowNavigator
        get() = parentFragment as BadgeFlowNavigator

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { flowNavigator.popVerification() }
        binding.recyclerView.adapter = adapter
        // Uses an 800 ms debounce window, so a quick double tap does not submit the form twice.
        binding.buttonSubmit.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                viewModel.isSubmitting = true
                viewModel.submit()
            }
        })

        // flowWithLifecycle pauses collection while the view is below STARTED and resumes it on
        // return, so the list is never updated for a view that is not shown.
        viewModel.formItemsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { adapter.submitList(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The header stays null until the form is known. The title is also kept on the view model.
        viewModel.formHeaderFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (title, submitText) ->
                viewModel.title = title
                binding.textTitle.text = title
                binding.buttonSubmit.text = submitText
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.allValidFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.buttonSubmit.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The success text comes from the badge argument, not from the result; the result gives
        // only the id and the period.
        viewModel.badgeResultFlow
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (userBadgeId, periodIndex) ->
                viewModel.isSubmitting = false
                // Empty when the badge has no verification form or no submit text.
                val subHeaderText = userBadge.content.verification?.verificationForm?.onSubmitText.orEmpty()
                flowNavigator.showVerificationSuccess(subHeaderText, userBadgeId, periodIndex)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The key is stored before the picker opens, so that the chosen image is applied to this item.
     */
    private fun onAttachPhoto(item: FormItem) {
        viewModel.editingItemId = item.key
        viewModel.isEditing = true
        pickImage.launch("image/*")
    }

    /**
     * Whether a text field comes after the one in [inputLayout], so that its keyboard offers "next"
     * rather than "done".
     */
    private fun hasNextAvailableInput(inputLayout: SetelTextInputLayout): Boolean {
        // With text keys [name, ic, phone], the field for ic has index 1, which is below lastIndex
        // 2, so the result is true. For phone it is false. A field that is not in inputViews gives
        // false.
        val key = inputViews.entries.firstOrNull { it.value == inputLayout.editText }?.key ?: return false
        val textKeys = viewModel.formItemsFlow.value.filterIsInstance<TextInput>().map { it.key }
        val index = textKeys.indexOf(key)
        return index >= 0 && index < textKeys.lastIndex
    }

    companion object {
        /**
         * The badge is stored as an argument, so it survives recreation and the view model can
         * read it.
         */
        fun newInstance(userBadge: UserBadgeDto): BadgeVerificationFragment =
            BadgeVerificationFragment().apply {
                this.userBadge = userBadge
            }
    }
}
