/*
 * Shows a screen that asks for contact access. The action button requests READ_CONTACTS; a grant
 * opens the invite contacts list with the stored shareContent, and a refusal shows a snackbar.
 * newInstance sets shareContent when the fragment is created.
 */
package com.alsaria.zap.contacts.permission

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentContactsPermissionBinding
import app.ui.showSnackbar

class ContactsPermissionFragment : BaseFragment(R.layout.fragment_contacts_permission) {

    private val binding by viewBinding(FragmentContactsPermissionBinding::bind)

    private var shareContent: String by argument()
    /**
     * Registered in a property initializer, because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            navigateToShare()
        } else {
            requireActivity().showSnackbar(getString(R.string.contacts_permission_denied))
        }
    }

    private fun navigateToShare() {
        // Called only from the grant branch of permissionLauncher.
        navigationListener.homeNavigationListener.showInviteContactsListScreen(
            shareContent = shareContent,
            withReplace = true
        )
    }

    private fun requestContactsPermission() {
        permissionLauncher.launch(
            Manifest.permission.READ_CONTACTS
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar's up arrow through the dispatcher, so any registered back
            // callbacks run as they would for the system back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.actionButton.setOnClickListener {
            requestContactsPermission()
        }
    }

    companion object {
        fun newInstance(shareContent: String) = ContactsPermissionFragment().apply {
            this.shareContent = shareContent
        }
    }
}
