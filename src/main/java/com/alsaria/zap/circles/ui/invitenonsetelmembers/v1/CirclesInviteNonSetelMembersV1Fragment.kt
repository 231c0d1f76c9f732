/*
 * Lists invited circle members who don't use the app, sorted by phone number, and lets the user
 * invite each one by SMS or WhatsApp or copy a referral link to the clipboard. Tapping a row opens
 * a share-method bottom sheet, whose callback asks the view model to emit a payload. The fragment
 * collects the view model's flows to copy text, start an SMS or WhatsApp activity, show snackbars,
 * or navigate to the circle. When the user returns from a launched activity, the view model is
 * asked to emit the invitee name, which produces the success snackbar.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.circles.ui.invitenonsetelmembers.CirclesInviteNonSetelMembersFragment
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.launchdarkly.SharingOptions
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCirclesInviteNonSetelMembersV1Binding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import app.ui.showSnackbarOnView

@AndroidEntryPoint
class CirclesInviteNonSetelMembersV1Fragment :
    InviteNonSetelMembersV1FragmentBase(R.layout.fragment_circles_invite_non_setel_members_v1),
    CirclesSelectShareMethodBottomSheetFragment.OnShareMethodSelectListener {

    override val viewModel: InviteNonSetelMembersViewModel by viewModels()

    private val binding by viewBinding(FragmentCirclesInviteNonSetelMembersV1Binding::bind)

    /**
     * Filled in through newInstance before the fragment is shown, and read once in setupViews.
     */
    private var nonSetelMembers: List<CirclesMemberAdded> by argument()

    /**
     * Built at construction, so every row click is routed to onInviteClick.
     */
    private val adapter = CirclesNonSetelMembersV1Adapter(::onInviteClick)

    /**
     * Registered as a field initializer, so it runs during fragment creation, as the Activity
     * Result API requires. The callback ignores the result code, so any return from the SMS or
     * WhatsApp screen triggers the invitee-name emission.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        viewModel.emitInviteeName()
    }

    /**
     * Prefers the SIM country and falls back to the network country only when the SIM value is
     * null; any exception is reported and turned into null.
     */
    private fun getSimCountryCode(): String? {
        return try {
            val telephony = requireActivity().getSystemService(
                Context.TELEPHONY_SERVICE
            ) as TelephonyManager
            telephony.simCountryIso ?: telephony.networkCountryIso
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }

    private fun getUpperCountryCode(): String {
        // For example, "my" becomes "MY", and a null lookup also gives "MY".
        return getSimCountryCode()?.uppercase() ?: "MY"
    }

    // When the configured text is blank, the code itself is appended instead
    private fun buildReferralLink(
        options: SharingOptions,
        referralCode: String
    ): String {
        // Every "%s" in the template is replaced by the code, so "Join with %s" and "ABC" give
        // "Join with ABC"; a missing or blank template gives the code on its own.
        return options.contentText?.link.orEmpty()
            .replace("%s", referralCode)
            .let { if (it.isBlank()) it + referralCode else it }
    }

    private fun buildSmsText(
        options: SharingOptions,
        referralCode: String
    ): String {
        // Uses the localized short text, with the same "%s" replacement and blank fallback as the
        // referral link.
        return options.contentText?.short?.localizeMultilingual.orEmpty()
            .replace("%s", referralCode)
            .let { if (it.isBlank()) it + referralCode else it }
    }

    private fun onInviteClick(member: CirclesMemberAdded) {
        CirclesSelectShareMethodBottomSheetFragment
            .newInstance(member)
            .show(
                childFragmentManager,
                CirclesInviteNonSetelMembersFragment::class.java.canonicalName
            )
    }

    private fun observeViewModel() {

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn ties the collection to the view's scope.
        viewModel.optionsAndCodeSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (options, referralCode) ->
                val text = buildReferralLink(options, referralCode)
                val clipboard = requireActivity().getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                // "Referral code" is only the clip's label; the clipboard content is the built
                // link.
                val clip = ClipData.newPlainText("Referral code", text)
                clipboard.setPrimaryClip(clip)
                binding.root.showSnackbarOnView(
                    getString(R.string.circles_text_button_share_link_copied),
                    SnackbarType.SUCCESS
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.invitationSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (options, referralCode, phoneNumber) ->
                val text = buildSmsText(options, referralCode)
                // ACTION_SENDTO with an smsto URI limits the choice to messaging apps; the message
                // body travels in the "sms_body" extra.
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("smsto:$phoneNumber")
                    putExtra("sms_body", text)
                }
                // If no app can handle the intent, the exception is reported and no result
                // arrives, so no invitee snackbar is shown.
                try {
                    activityLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    CrashReporter.logException(e)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.phoneInvitationSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (options, referralCode, phoneNumber) ->
                val text = buildSmsText(options, referralCode)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // URLEncoder uses form encoding, so "Join ABC" becomes "Join+ABC" in the text
                    // parameter.
                    data = Uri.parse(
                        "https://api.whatsapp.com/send?phone=$phoneNumber&text=${
                            java.net.URLEncoder.encode(text, "UTF-8")
                        }"
                    )
                }
                activityLauncher.launch(intent)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.inviteeNameSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { inviteeName ->
                binding.root.showSnackbarOnView(
                    getString(R.string.invite_non_setel_members_invited_message, inviteeName),
                    SnackbarType.SUCCESS
                )
                // After the first invite, the header button's "Skip" label becomes "Continue"; its
                // click still loads the circle. The safe call skips this step if there is no
                // button view.
                binding.headerView.getButtonText()?.text =
                    getString(R.string.circles_text_button_continue)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.circleSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { circle ->
                requireActivity().supportFragmentManager.popBackStack()
                navigationListener.homeNavigationListener.showMyCircle(
                    MyCircleFragment.Source.NON_SETEL_MEMBERS_INVITE_SCREEN,
                    circle
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        binding.headerView.run {
            setTextButtonText(getString(R.string.circles_text_button_skip))
            setTextButtonEnabled(true)
            setTextButtonClickListener {
                // The loaded circle comes back through circleSharedFlow, which handles the
                // navigation.
                viewModel.loadCircle()
            }
            // Removing the navigation icon leaves the header button as the only way forward.
            getToolbar()?.navigationIcon = null
        }

        binding.recyclerView.let {
            it.adapter = adapter
        }
        // sortedBy returns a new list in ascending phone-number order; the argument list itself is
        // left unchanged.
        adapter.submitList(nonSetelMembers.sortedBy { it.phoneNumber })

        // Taps within 800 ms of an accepted tap are ignored, which avoids repeated copies and
        // snackbars.
        binding.textButtonCopyInviteLink.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                viewModel.emitOptionsAndCode()
            }
        })
    }

    override fun onShareMethodSelected(
        shareMethod: CirclesSelectShareMethodBottomSheetFragment.ShareMethod,
        circlesMemberAdded: CirclesMemberAdded
    ) {
        when (shareMethod) {
            CirclesSelectShareMethodBottomSheetFragment.ShareMethod.SMS -> viewModel.inviteMember(circlesMemberAdded)

            // WhatsApp invites also pass the upper-case country code from getUpperCountryCode.
            CirclesSelectShareMethodBottomSheetFragment.ShareMethod.WHATS_APP -> viewModel.inviteMemberByPhone(
                circlesMemberAdded,
                getUpperCountryCode()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the adapter are set up before the flows start to be collected.
        setupViews()
        observeViewModel()
    }

    companion object {

        fun newInstance(
            nonSetelMembers: List<CirclesMemberAdded>
        ): CirclesInviteNonSetelMembersV1Fragment =
            CirclesInviteNonSetelMembersV1Fragment().apply {
                this.nonSetelMembers = nonSetelMembers
            }
    }
}
