/*
 * Shows the device's phone contacts in a refreshable list and lets the user text the share content
 * given to newInstance to one of them. Contacts reload on each resume and each pull-to-refresh,
 * but only while READ_CONTACTS is granted; otherwise the navigator is asked to request that
 * permission. Tapping a contact with several numbers opens a bottom sheet, whose choice comes back
 * through onPhoneNumberSelected; a contact with one number is used directly. Both paths end in
 * sendInviteSms, and the view model's UI state drives the list, the empty view and the refresh
 * spinner.
 */
package com.alsaria.zap.contacts.list

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.contacts.picker.SelectPhoneNumberBottomSheetFragment
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentInviteContactsListBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InviteContactsListFragment :
  BaseScreenFragment(R.layout.swipe_list_screen),
  SelectPhoneNumberBottomSheetFragment.OnPhoneNumberSelectedListener {

  private val binding by viewBinding(FragmentInviteContactsListBinding::bind)

  override val viewModel: ContactListViewModel by viewModels()

  private var shareContent: String by argument()

  private val adapter = ContactListAdapter(::onContactClick)

  private fun hasContactsPermission(): Boolean =
    ContextCompat.checkSelfPermission(
      requireActivity(),
      Manifest.permission.READ_CONTACTS
    ) == PackageManager.PERMISSION_GRANTED

  private fun onContactClick(phoneContact: PhoneContact) {
    val phoneNumbers = phoneContact.phoneNumbers
    // With two or more numbers, the user picks one in the sheet; it is shown on
    // childFragmentManager so this fragment receives the callback.
    if (phoneNumbers.size > 1) {
      val fragment = SelectPhoneNumberBottomSheetFragment.newInstance(
        contact = phoneContact,
        subtitle = getString(R.string.invite_contacts_select_phone_number)
      )
      fragment.show(
        childFragmentManager,
        "select_phone"
      )
    } else {
      val phoneNumber = phoneNumbers.first()
      sendInviteSms(phoneContact, phoneNumber)
    }
  }

  private fun onNavigateBack(view: View) {
    requireActivity().onBackPressedDispatcher.onBackPressed()
  }

  private fun onRefreshRequested() {
    loadContacts()
  }

  private fun loadContacts() {
    // Called from onResume, so the list loads again each time the fragment comes back to the
    // foreground.
    if (hasContactsPermission()) {
      viewModel.loadContacts()
    } else {
      navigationListener.navigator.requestContactsPermission(shareContent)
    }
  }

  private fun sendInviteSms(contact: PhoneContact, phoneNumber: String) {
    // The event is tracked before the send result is known, so it is logged even when sending
    // fails.
    analyticManager.trackEvent(EventName.APP_REFER_FRIEND_INVITE_CONTACT_SMS_SENT)
    // The view model is told about the contact only when the navigator reports that the SMS was
    // sent; a failed send just shows a toast.
    if (navigationListener.navigator.sendSms(phoneNumber, shareContent)) {
      viewModel.invitedContact(contact.id)
    } else {
      Toast.makeText(
        requireActivity(),
        getString(R.string.invite_contacts_unable_to_send_sms),
        Toast.LENGTH_SHORT
      ).show()
    }
  }

  override fun onResume() {
    super.onResume()

    loadContacts()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.headerView.setNavigationOnClickListener(::onNavigateBack)

    binding.recyclerView.also {
      it.adapter = adapter
      val decoration = DividerItemDecoration(it.context, DividerItemDecoration.VERTICAL)
      // checkNotNull throws IllegalStateException if the divider drawable cannot be resolved.
      decoration.setDrawable(
        checkNotNull(
          ContextCompat.getDrawable(
            it.context,
            R.drawable.divider
          )
        )
      )
      it.addItemDecoration(decoration)
    }

    binding.refreshLayout.setOnRefreshListener(::onRefreshRequested)

    // Emits the loading flag together with the current contact list
    viewModel
      .uiState
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach { (loading, contacts) ->
        binding.apply {
          // While loading with no contacts yet, the empty layout and the list are both hidden; the
          // empty layout appears only once loading ends with nothing to show.
          layoutEmpty.isVisible = !loading && contacts.isEmpty()
          recyclerView.isVisible = contacts.isNotEmpty()
          adapter.submitList(contacts)
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  override fun onPhoneNumberSelected(contact: PhoneContact, number: String) {
    sendInviteSms(contact, number)
  }

  /**
   * Routes the base screen's progress indicator to the pull-to-refresh spinner.
   */
  override fun setProgressVisible(visible: Boolean) {
    binding.refreshLayout.isRefreshing = visible
  }

  companion object {

    fun newInstance(shareContent: String): InviteContactsListFragment {
      val fragment = InviteContactsListFragment()
      fragment.shareContent = shareContent
      return fragment
    }
  }
}
