/*
 * Shows a screen that asks for permission to read contacts before members are added to a circle.
 * The button launches the READ_CONTACTS request through a launcher registered when the fragment is
 * built. If permission is granted, this screen is popped and the add-members screen opens with the
 * isEmptyMember flag. If it is refused, a dialog offers the app's settings page. Back navigation
 * pops when My Circle is already in the back stack; otherwise it asks the view model to load the
 * circle, and the circle it emits replaces this screen with My Circle.
 */
package com.alsaria.zap.circles.ui.contactaccessrequest

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import com.alsaria.zap.R
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentCirclesContactAccessRequestBinding
import extensions.hasBackStackTag

class CirclesContactAccessRequestFragment : BaseScreenFragment(R.layout.fragment_circles_contact_access_request) {

    private val binding by viewBinding(FragmentCirclesContactAccessRequestBinding::bind)
    private val viewModelDelegate by viewModels<CirclesContactAccessRequestViewModel>()
    private var isEmptyMember: Boolean by argument<Boolean>()
    /**
     * Activity-result launchers must be registered before the fragment is created, so this is done
     * in a field initializer rather than in a click handler.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onPermissionResult(it)
        }

    companion object {
        /**
         * The flag defaults to false and is later passed unchanged to the add-members screen when
         * permission is granted.
         */
        fun newInstance(isEmptyMember: Boolean = false): CirclesContactAccessRequestFragment =
            CirclesContactAccessRequestFragment()
                .apply {
                    this.isEmptyMember = isEmptyMember
                }
    }

    override val viewModel: CirclesContactAccessRequestViewModel
        get() = viewModelDelegate

    private fun openAppSettings() {
        // Stops requireContext from throwing when the dialog button is tapped after the fragment
        // has been detached.
        if (context == null || !isAdded) return
        // A "package" URI with this app's own package name makes the settings intent open this
        // app's details page.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            it.data = uri
            startActivity(it)
        }
    }

    private fun requestContactsPermission() {
        permissionLauncher.launch(android.Manifest.permission.READ_CONTACTS)
    }

    private fun onRequestPermissionClick(view: View) {
        requestContactsPermission()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(
            this::onRequestPermissionClick,
        )
        binding.headerView.toolbar.setNavigationOnClickListener(
            this::onNavigationClick,
        )
        binding.headerView.toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_24px)
        // The flow has no replay, so a circle emitted while the view is not being observed is
        // lost, not delivered later.
        viewModel.circles.asLiveData().observe(viewLifecycleOwner) {
            onCircleSelected(it)
        }
    }

    private fun onNavigationClick(view: View) {
        // Without My Circle in the back stack, load the circle and open it instead of going back
        if (!requireActivity().hasBackStackTag(
                MyCircleFragment::class.java.canonicalName
                    ?: "",
            )
        ) {
            viewModel.refreshCircles()
        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    private fun onCircleSelected(circle: SetelCircle) {
        // The pop runs at once, so this screen is gone before My Circle is shown.
        requireActivity().supportFragmentManager.popBackStackImmediate()
        with(navigationListener.homeNavigationListener) {
            showMyCircle(MyCircleFragment.Source.CONTACTS_ACCESS_REQUEST_SCREEN, circle)
        }
    }

    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // Removes this screen so that going back from add-members does not return to the
            // permission prompt.
            requireActivity().supportFragmentManager.popBackStack()
            navigationListener.homeNavigationListener.showCirclesAddMembersScreen(
                isEmptyMember,
            )
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.permission_not_granted_message)
                .setTitle(R.string.permission_not_granted_title)
                .setPositiveButton(R.string.settings, this::onOpenSettingsClick)
                .setNegativeButton(R.string.cancel, this::onCancelClick)
                .show()
        }
    }

    private fun onOpenSettingsClick(dialog: DialogInterface, which: Int) {
        openAppSettings()
    }

    /**
     * Tapping this button only dismisses the dialog, and the user stays on this screen.
     */
    private fun onCancelClick(dialog: DialogInterface, which: Int) {
    }
}
