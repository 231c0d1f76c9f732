/*
 * Shows the screen where the user types why they are deleting their account, then passes that
 * reason to the parent DeleteAccountView. The submit button is enabled only while the text is not
 * blank. On submit, the reason is tracked as an analytics event. It is then sent to
 * showSelectedReason or submitDeleteRequest, depending on the flag given to newInstance. Back
 * presses pop the parent fragment manager's back stack, the header's text button opens live chat,
 * and the reason field takes focus with the keyboard once the screen resumes.
 */
package com.alsaria.zap.profile.deleteaccount.reason

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.DeleteAccountEvent
import com.alsaria.zap.profile.deleteaccount.DeleteAccountView
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.InputModeLifecycleHelper
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentDeleteAccountReasonBinding
import extensions.launchWhenResumed
import extensions.focusAndShowKeyboard

class DeleteAccountReasonFragment : BaseScreenFragment(R.layout.fragment_delete_account_reason) {

  private val binding by viewBinding(FragmentDeleteAccountReasonBinding::bind)
  override val viewModel by viewModels<BaseViewModel>()
  /**
   * Only valid while this fragment sits inside a parent that implements DeleteAccountView,
   * otherwise the cast throws.
   */
  private val navigator: DeleteAccountView
    get() = parentFragment as DeleteAccountView

  /**
   * Chooses which navigator call the submit button makes. It is set through newInstance.
   */
  private var isNavigateToBankDetailScreen: Boolean by argument()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    onBackPressed {
      parentFragmentManager.popBackStack()
    }

    viewLifecycleOwner.lifecycle.addObserver(InputModeLifecycleHelper(activity?.window))

    binding.header.setTextButtonClickListener {
      navigationListener.startLiveChat(ZendeskChatTag.APP_SETTINGS_DELETE_ACCOUNT)
    }

    binding.header.setNavigationOnClickListener {
      // Goes through the activity's back dispatcher rather than popping directly, so the header
      // arrow gets the same back handling as the system back button.
      requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    binding.editReason.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
      override fun afterTextChanged(editable: Editable) {
        val text = editable.toString()
        // isBlank is true for empty text and for whitespace only, so a reason of "   " keeps the
        // button disabled.
        binding.button.isEnabled = !text.isBlank()
      }
    })

    binding.button.setOnDebouncedClickListener {
      // The reason is read from the field at click time, so the analytics event and the navigator
      // call receive the same text.
      analyticManager.trackEventModel(DeleteAccountEvent.AccountDeletionReasonSubmitEvent(binding.editReason.text.toString()))

      if (isNavigateToBankDetailScreen) {
        navigator.showSelectedReason(binding.editReason.text.toString())
      } else {
        // This path supplies only the reason, and the other two arguments are passed as null.
        navigator.submitDeleteRequest(binding.editReason.text.toString(), null, null)
      }
    }

    launchWhenResumed {
      // Waits until the fragment is resumed before focusing, so the keyboard is requested once the
      // screen is in the foreground.
      binding.editReason.focusAndShowKeyboard()
    }
  }

  companion object {
    /**
     * Builds the fragment with the flag that decides whether submitting shows the selected reason
     * or sends the delete request directly.
     */
    fun newInstance(isNavigateToBankDetailScreen: Boolean): DeleteAccountReasonFragment {
      return DeleteAccountReasonFragment().apply {
        this.isNavigateToBankDetailScreen = isNavigateToBankDetailScreen
      }
    }
  }
}
