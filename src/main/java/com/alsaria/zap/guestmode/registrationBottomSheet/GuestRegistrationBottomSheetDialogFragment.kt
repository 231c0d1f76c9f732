/*
 * Shows a bottom sheet that prompts a guest to register, with no header. The phone-number field's
 * hint comes from a feature-flag value, falling back to a string resource. Tapping the phone
 * layout closes the sheet and hands off to login with the source received through navigation
 * arguments. The plain button only closes the sheet. Shared preferences are written only when that
 * source is ViewAllTile.
 */
package com.alsaria.zap.guestmode.registrationBottomSheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetGuestRegistrationBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class GuestRegistrationBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetGuestRegistrationBinding::bind) { contentView }

    private val args: GuestRegistrationBottomSheetDialogFragmentArgs by navArgs()

    override val headerType: HeaderType
        get() = HeaderType.NONE

    override val contentLayoutId: Int = R.layout.guest_registration_bottom_sheet_dialog_fragment_content_layout_id

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hint string resource is the default the feature manager falls back to.
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED. launchIn
        // on the view's lifecycleScope cancels collection when the view is destroyed, so binding
        // is never touched after teardown.
        featureManager.observeValue(
            FeatureFlag.WelcomeMobileNumberTextfield,
            getString(R.string.welcome_mobile_number_hint),
        )
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { title ->
                binding.text3.hint = title
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.button.setOnDebouncedClickListener { findNavController().popBackStack() }

        binding.layoutPhoneNumber.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Only when opened from ViewAllTile is the view-all-tile flag set before
                    // leaving, so the deeplink after login is known to come from that tile.
                    if (args.guestRegistrationSource == GuestRegistrationSource.ViewAllTile) {
                        appSharedPreference.setNavigateDeeplinkFromViewAllTile(true)
                    }
                    // The sheet is popped before login is requested, so login opens with this
                    // sheet already removed from the back stack.
                    this@GuestRegistrationBottomSheetDialogFragment.findNavController().popBackStack()
                    // The origin from the navigation arguments is forwarded to login unchanged,
                    // alongside two null values and a true flag.
                    navigationListener.authNavigationListener.navigateToLogin(
                        null,
                        null,
                        true,
                        args.guestRegistrationSource,
                    )
                }
            },
        )
    }
}
