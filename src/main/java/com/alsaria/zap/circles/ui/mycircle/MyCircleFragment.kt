/*
 * Drives the circle home screen: setupViews binds views and click listeners, then observeViewModel
 * collects view-model flows that switch layouts, fill the member list and payment row, and open
 * sheets, screens or snackbars. User actions go the other way, through click listeners and the
 * member adapter callbacks into view-model calls. Bottom-sheet menus and alert dialogs report back
 * through request keys whose listeners are registered in onCreate, so each dialog's key must match
 * a listener there. setelCircle is shared state: it starts from the arguments, is replaced
 * whenever the view model reports a loaded circle, and is read by the add-member, wallet-name,
 * SmartPay and remove-members paths.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import prefs.AppSharedPreference
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import com.alsaria.zap.databinding.FragmentMyCircleBinding
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide
import com.alsaria.zap.utils.setOnDebouncedClickListener
import app.ui.showSnackbar
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod.CirclesSelectPaymentMethodFragment
import com.alsaria.zap.circles.ui.removemembers.CirclesRemoveMembersFragment
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.home.PaymentFlowResult
import com.alsaria.zap.model.launchdarkly.HowItWorksCopySettings
import com.alsaria.zap.model.launchdarkly.MaxMembersPerLevelSettings
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.passthrough.SelectPaymentMethodBottomSheetFragment
import com.alsaria.zap.passthrough.smartpay.SmartPayMinimumMemberBottomSheetFragment
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.history.circle.CirclePaymentHistoryFragment
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatCurrencyDecimal

import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import extensions.isViewVisibleInScroll
import extensions.launchWhenResumed
import ui.postAction
import extensions.putParcelableExtra
import extensions.replaceFragment
import app.ui.showSnackbarOnView
import app.featureflags.FeatureFlag
import logging.Logger
import wallet.toWalletType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs
import theme.resolveColor

@AndroidEntryPoint
class MyCircleFragment : BaseScreenFragment(R.layout.fragment_my_circle),
    CirclesMemberAdapter.OnAddMemberClickListener,
    CirclesMemberAdapter.OnInvitedMemberMenuClickListener {
    private val binding by viewBinding(FragmentMyCircleBinding::bind)

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * and every collector below reads the same instance.
     */
    override val viewModel: MyCircleViewModel by viewModels()

    companion object {
        // Both values go through the argument delegates declared below, so they are set here on
        // the new instance before it is shown.
        fun newInstance(setelCircle: SetelCircle, showJoinedOneCirclesDialog: Boolean): MyCircleFragment =
            MyCircleFragment().apply {
                this.setelCircle = setelCircle
                this.showJoinedOneCirclesDialog = showJoinedOneCirclesDialog
            }
    }

    enum class Source {
        // From More Tab
        MORE_TAB,

        // From Pay Tab
        PAY_TAB,

        // add circle members screen
        ADD_CIRCLES_MEMBERS_SCREEN_SKIP_BUTTON,
        ADD_CIRCLES_MEMBERS_SCREEN_BACK_BUTTON,

        // contacts access request screen
        CONTACTS_ACCESS_REQUEST_SCREEN,

        // non setel members invite screen
        NON_SETEL_MEMBERS_INVITE_SCREEN,

        // PIN input screen
        PIN_INPUT_SCREEN
    }

    /**
     * Created on first access in setupViews; the fragment passes itself as both listeners, so row
     * actions arrive in onAddMemberClick and the member menu click overrides further down.
     */
    private val membersAdapter by lazy {
        CirclesMemberAdapter(
            invitedMemberMenuClickListener = this,
            addMemberClickListener = this
        )
    }

    /**
     * Overwritten each time getCircleLoadedEvent emits, so the add-member, wallet-name, SmartPay
     * and remove-members paths use the latest loaded circle rather than the one given to
     * newInstance.
     */
    private var setelCircle: SetelCircle by argument("setel_circle_key")
    /**
     * Cleared in setupViews right after the alert is shown, so on this instance the alert appears
     * once even if the view is rebuilt.
     */
    private var showJoinedOneCirclesDialog: Boolean by argument()

    // Menu items
    private val deleteFamilyWalletMenuItem = BottomSheetMenuContent.Resource(
        stringRes = R.string.delete_family_wallet,
        isDestructive = true,
    )

    private val chatMenuItem = BottomSheetMenuContent.Resource(
        stringRes = R.string.chat,
    )

    private val cancelInviteMenuItem = BottomSheetMenuContent.Resource(
        stringRes = R.string.cancel_invitation,
        isDestructive = true,
    )

    private val resendInvitationMenuItem = BottomSheetMenuContent.Resource(
        stringRes = R.string.resend_invitation,
    )

    /**
     * Each list is handed to a MenuBottomSheetDialogFragment, and the matching listener in
     * onCreate compares the returned item against these same properties in a when, logging a
     * warning for anything else.
     */
    private val familyWalletMenuItems = listOf(deleteFamilyWalletMenuItem, chatMenuItem)

    private val invitedMemberMenuItems = listOf(cancelInviteMenuItem, resendInvitationMenuItem)

    private val removeMemberMenuItem = BottomSheetMenuContent.Resource(
        stringRes = R.string.remove_member,
        isDestructive = true,
    )

    private val blockedMemberMenuItems = listOf(removeMemberMenuItem)

    private val deleteAccountMenuItem = BottomSheetMenuContent.Resource(
        stringRes = R.string.delete_account,
        isDestructive = true,
    )

    private val confirmRemoveMenuItem = BottomSheetMenuContent.Resource(
        stringRes = R.string.confirm_remove_member,
    )

    /**
     * Pending-member menu: deleting opens a confirmation dialog first, while the confirm item
     * calls viewModel.loadReferralShare directly with no dialog.
     */
    private val pendingMemberMenuItems = listOf(deleteAccountMenuItem, confirmRemoveMenuItem)

    // Activity Result Launchers
    private val addCardLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            binding.root.showSnackbarOnView(
                text = requireContext().getString(R.string.card_added_successfully),
                type = SnackbarType.SUCCESS
            )
        }
    }

    /**
     * Launched by openSetMonthlyLimit. On RESULT_OK the success snackbar always shows; the
     * returned limit reaches updateMaxAmount only if the extra is present and is a BigDecimal, so
     * a missing or differently typed extra leaves the view model unchanged.
     */
    private val monthlyLimitLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            binding.root.showSnackbarOnView(
                text = requireContext().getString(R.string.circle_monthly_limit_updated_success),
                type = SnackbarType.SUCCESS
            )

            result.data?.getSerializableExtra("EXTRA_CIRCLE_MONTHLY_LIMIT_AMOUNT")?.let { updatedLimit ->
                val bigDecimalValue = updatedLimit as? BigDecimal
                bigDecimalValue?.let { viewModel.updateMaxAmount(it) }
            }
        }
    }

    /**
     * Every dialog and menu result listener is registered here in onCreate, before the view is
     * built, so it is in place before any dialog opened by this fragment can return a result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // SetResultListener
        setDialogResultListener("request_key_delete_family_wallet") { _ ->
            viewModel.refreshCircle()
        }

        // Each dialog listener returns without calling the view model when a bundle key it needs
        // is missing; these keys are the ones put in by withCustomData in showCancelInviteDialog.
        setDialogResultListener("request_key_cancel_invite") { bundle ->
            val memberId = bundle.getString("member_id") ?: return@setDialogResultListener
            val invitationToken =
                bundle.getString("invitation_token") ?: return@setDialogResultListener
            viewModel.cancelInvitation(memberId, invitationToken)
        }

        // Fed by the button that carries this request key in showRemoveMemberDialog, whose custom
        // data holds member_id.
        setDialogResultListener("request_key_cancel_remove_member") { bundle ->
            val memberId = bundle.getString("member_id") ?: return@setDialogResultListener
            viewModel.removeMemberAndRefresh(memberId)
        }

        // Fed by showDeleteAccountDialog; this path calls removeMember, while the remove-member
        // path above calls removeMemberAndRefresh.
        setDialogResultListener("request_key_delete_account") { bundle ->
            val memberId = bundle.getString("member_id") ?: return@setDialogResultListener
            viewModel.removeMember(memberId)
        }

        // Setup membersMenuResultListener
        setMenuResultListener("request_key_family_wallet_menu") { item, _ ->
            when (item) {
                deleteFamilyWalletMenuItem -> showDeleteFamilyWalletDialog()
                chatMenuItem -> openCircleChat()
                else -> Logger.w("Unhandled object")
            }
        }

        // Reads the custom data set in onInvitedMemberMenuClick; all three keys must be present,
        // otherwise the chosen item is ignored.
        setMenuResultListener("request_key_invited_member_menu") { item, bundle ->
            val memberId = bundle.getString("member_id") ?: return@setMenuResultListener
            val memberName = bundle.getString("member_name") ?: return@setMenuResultListener
            val invitationToken =
                bundle.getString("invitation_token") ?: return@setMenuResultListener
            when (item) {
                cancelInviteMenuItem -> showCancelInviteDialog(
                    memberId,
                    memberName,
                    invitationToken
                )
                resendInvitationMenuItem -> openResendInvitation(memberId, invitationToken)
                else -> Logger.w("Unhandled object")
            }
        }
        // Blocked members only have the remove item, which opens a confirmation dialog rather than
        // acting at once.
        setMenuResultListener("request_key_blocked_member_menu") { item, bundle ->
            val memberId = bundle.getString("member_id") ?: return@setMenuResultListener
            val memberName = bundle.getString("member_name") ?: return@setMenuResultListener
            when (item) {
                removeMemberMenuItem -> showRemoveMemberDialog(memberId, memberName)
                else -> Logger.w("Unhandled object")
            }
        }
        // onPendingMemberMenuClick sends no invitation token, so this listener reads only the id
        // and name.
        setMenuResultListener("request_key_pending_member_menu") { item, bundle ->
            val memberId = bundle.getString("member_id") ?: return@setMenuResultListener
            val memberName = bundle.getString("member_name") ?: return@setMenuResultListener
            when (item) {
                deleteAccountMenuItem -> showDeleteAccountDialog(memberId, memberName)
                confirmRemoveMenuItem -> viewModel.loadReferralShare()
                else -> Logger.w("Unhandled object")
            }
        }

        // Setup alertResultListener
        requireActivity().setDialogResultListener("request_key_remove_card") { bundle ->
            val paymentCardId = bundle.getString("payment_card_id")
                ?: return@setDialogResultListener
            // A result without payment_card_id is dropped before this call.
            viewModel.selectAutoTopUpCard(paymentCardId)
        }

        // Add result listener for card update success
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_update_card_success",
            this
        ) { _, _ ->
            viewModel.refreshMembers()
        }
    }

    /**
     * setupViews runs first so the list already has its adapter and the static listeners are set
     * before the first emitted state is drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Asks before deleting: the delete label sits on the negative button, which carries
     * request_key_delete_family_wallet, and the onCreate listener for that key calls
     * refreshCircle.
     */
    private fun showDeleteFamilyWalletDialog() {
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                title = getString(R.string.are_you_sure),
                message = getString(R.string.delete_family_wallet_warning),
            )
            .withDestructive(true)
            .withNegativeButton(
                text = getString(R.string.delete_family_wallet),
                requestKey = "request_key_delete_family_wallet",
            )
            .withPositiveButton(getString(R.string.close))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The per-level member limits are passed only when maxMembersPerLevelFlag is true, otherwise
     * the sheet gets null for them; the copy, member count and monthly limit always go through.
     */
    private fun showHowItWorksDialog(
        maxMembersPerLevel: MaxMembersPerLevelSettings?,
        howItWorksCopySettings: HowItWorksCopySettings?,
        maxCirclesMembersNum: Int,
        maxMonthlyLimit: Float,
        maxMembersPerLevelFlag: Boolean,
    ) {
        MyCircleHowItWorksBottomSheetDialogFragment
            .newInstance(
                maxMembersPerLevel = maxMembersPerLevel?.takeIf { maxMembersPerLevelFlag },
                howItWorksCopySettings = howItWorksCopySettings,
                maxMembersCount = maxCirclesMembersNum,
                monthlyLimit = maxMonthlyLimit,
            )
            .show(childFragmentManager, "how_it_works_dialog")
    }

    private fun openCircleChat() {
        navigationListener.startLiveChat(ZendeskChatTag.APP_CIRCLE_HOME)
    }

    /**
     * Used as the add-card action of the payment method picker; when the add-card block flag is on
     * it shows a snackbar instead of navigating.
     */
    private fun openAddCreditCard() {
        if (featureManager.isEnabled(FeatureFlag.PaymentAddcardBlockFlag)) {
            requireActivity().showSnackbar(getString(R.string.add_credit_card_disabled_flag))
        } else {
            navigationListener.showAddCreditCard(AddCreditCardSource.DASHBOARD)
        }
    }

    /**
     * The title includes the member's name, and the warning line comes from getExceedLevelMessage.
     * The negative button carries request_key_cancel_remove_member, handled in onCreate by
     * removeMemberAndRefresh with the member_id from the custom data.
     */
    private fun showRemoveMemberDialog(memberId: String, memberName: String) {
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                title = getString(R.string.remove_member_details, memberName),
                message = getString(R.string.remove_member_description),
            )
            .withDestructive(true)
            .withCustomData(bundleOf("member_id" to memberId))
            .withWarningMessage(getExceedLevelMessage())
            .withNegativeButton(
                text = getString(R.string.keep_in_circle),
                requestKey = "request_key_cancel_remove_member",
            )
            .withPositiveButton(getString(R.string.close))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Resending goes through PinInputActivity with a ResendInvitation argument holding the token
     * and member id, plus slide transitions for entering, going back and proceeding; it is started
     * without a result callback.
     */
    private fun openResendInvitation(memberId: String, invitationToken: String) {
        val pinInputArg = PinInputArgument.ResendInvitation(invitationToken, memberId)
        val intent = PinInputActivity.newIntent(requireActivity(), pinInputArg).apply {
            putParcelableExtra(
                "extra_enter_transition",
                PinInputActivity.TransitionType.SLIDE_IN_RIGHT
            )
            putParcelableExtra(
                "extra_back_transition",
                PinInputActivity.TransitionType.SLIDE_OUT_RIGHT
            )
            putParcelableExtra(
                "extra_proceed_transition",
                PinInputActivity.TransitionType.SLIDE_OUT_RIGHT
            )
        }
        startActivity(intent)
    }

    /**
     * Sets the listeners that do not depend on view-model state; listeners that change with state,
     * such as the pay-with row, are set by collectors in observeViewModel.
     */
    private fun setupViews() {
        setupAppBarListener()

        // Going through the back-press dispatcher lets any registered back callbacks run before
        // the default back handling.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.imageIcMore.setOnDebouncedClickListener {
            MenuBottomSheetDialogFragment
                .newInstance()
                .withResultRequestKey("request_key_family_wallet_menu")
                .withItems(familyWalletMenuItems)
                .show(childFragmentManager, "MenuBottomSheetDialogFragment")
        }

        binding.buttonHowItWorks.setOnDebouncedClickListener {
            viewModel.showHowItWorks()
        }

        binding.infoAutoTopUp.setOnActionListener {
            homeNavigationListener.showAutoTopup()
        }

        // Reads the current max-members value at click time, so the screen opened gets the latest
        // emission.
        binding.infoPromote.setOnActionListener {
            homeNavigationListener.showCirclesMaxMembers(viewModel.getMaxMembersWithSmartpayState().value)
        }

        // Same entry point as the adapter's add-member row, which also calls openContactsPicker.
        binding.buttonAddMember.setOnClickListener { openContactsPicker() }

        binding.recyclerMembers.adapter = membersAdapter

        binding.buttonChat.setOnDebouncedClickListener {
            openCircleChat()
        }

        if (showJoinedOneCirclesDialog) {
            AlertBottomSheetDialogFragment
                .newAlertInstance(
                    title = getString(R.string.circle_card_setup_title),
                    message = getString(R.string.join_circle_message)
                )
                .show(childFragmentManager, null)
            showJoinedOneCirclesDialog = false
        }

        // Tapping the monthly-limit row only asks the view model to publishSplit; nothing is
        // opened here.
        binding.containerMonthlyLimit.setOnDebouncedClickListener {
            viewModel.publishSplit()
        }
    }

    /**
     * Every collector is tied to viewLifecycleOwner, and flowWithLifecycle stops collection below
     * STARTED and restarts it when the view starts again, so nothing here touches views while the
     * screen is stopped.
     */
    private fun observeViewModel() {
        // Every branch except Idle sets the visibility of the empty, blocked, active and list
        // containers, so no mix of two states stays on screen; Idle leaves the views as they are.
        viewModel.getViewState().asLiveData().observe(viewLifecycleOwner) { state ->
            when (state) {
                is MembersUiState.Empty -> {
                    binding.containerEmptyState.isVisible = true
                    binding.layoutBlockedState.isVisible = false
                    binding.layoutActiveState.isVisible = true
                    binding.recyclerMembers.isVisible = false
                }

                is MembersUiState.HasMembers -> {
                    binding.containerEmptyState.isVisible = false
                    binding.layoutBlockedState.isVisible = false
                    binding.layoutActiveState.isVisible = true
                    binding.recyclerMembers.isVisible = true
                    // The members and the monthly limit go to the adapter together; the limit is
                    // also pushed on its own by the getCircleLimit collector.
                    membersAdapter.updateMembers(
                        members = state.members,
                        monthlyLimit = state.monthlyLimit
                    )
                }

                is MembersUiState.Blocked -> {
                    binding.containerEmptyState.isVisible = false
                    binding.layoutBlockedState.isVisible = true
                    binding.buttonChat.setOnDebouncedClickListener {
                        openCircleChat()
                    }
                    binding.layoutActiveState.isVisible = false
                    binding.recyclerMembers.isVisible = false
                }

                MembersUiState.Idle -> Unit
            }
        }

        // true shows the success snackbar and false the error snackbar, both over this fragment's
        // root view.
        viewModel.memberActionResultFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isSuccess ->
            if (isSuccess) {
                binding.root.showSnackbarOnView(
                    text = resources.getString(R.string.member_action_success),
                    type = SnackbarType.SUCCESS
                )
            } else {
                binding.root.showSnackbarOnView(
                    text = resources.getString(R.string.member_action_failed),
                    type = SnackbarType.ERROR
                )
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getCircleLoadedEvent().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { setelCircle = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // infoPromote shows only when an upgrade can add members and SmartPay is off, with a null
        // canUpgradeLevelAddMoreMember counted as false. For example (true, off) shows it, while
        // (true, on) or (null, off) hides it.
        viewModel.getMaxMembersWithSmartpayFlow().asLiveData().observe(viewLifecycleOwner) {
            val (maxMembers, isSmartpayEnabled) = it
            binding.infoPromote.isVisible =
                (maxMembers.canUpgradeLevelAddMoreMember ?: false) && !isSmartpayEnabled
        }

        // Any emission pops the top entry of the activity's fragment back stack; the value itself
        // is ignored.
        viewModel.refreshFlow.asLiveData().observe(viewLifecycleOwner) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        viewModel.paymentMethodUpdatedFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                requireActivity().showSnackbar(
                    message = getString(R.string.payment_method_updated),
                    type = SnackbarType.SUCCESS
                )
            }

        viewModel.membersUpdateFlow
            .asLiveData()
            .observe(viewLifecycleOwner) {
                binding.root.showSnackbarOnView(
                    text = getString(R.string.members_updated_successfully_message),
                    type = SnackbarType.SUCCESS
                )
            }

        // Once isCirclesMonthlyLimitTooltipShown is true, every later amount is ignored, so the
        // tooltip is scheduled only until showMonthlyLimitTooltip records it as shown.
        viewModel.totalAmountFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { amount ->
            if (appSharedPreference.isCirclesMonthlyLimitTooltipShown()) {
                return@onEach
            }
            binding.textMonthlyLimitContent.postAction {
                // Bring the monthly limit into view before pointing the tooltip at it
                if (!binding.scrollview.isViewVisibleInScroll(binding.textMonthlyLimitContent)) {
                    binding.appBar.setExpanded(false)
                    binding.scrollview.smoothScrollTo(0, binding.containerMonthlyLimit.bottom)
                }
                // launchWhenResumed defers the suspend call, and showMonthlyLimitTooltip itself
                // waits and checks the resumed state again before anchoring.
                launchWhenResumed { showMonthlyLimitTooltip(amount) }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The limit is formatted once for the header text, with no space after the currency prefix
        // and either a whole number or two decimals, and the raw BigDecimal goes to the adapter as
        // well.
        viewModel.getCircleLimit().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { monthlyLimit ->
            val formattedLimit = monthlyLimit.formatCurrencyDecimal(
                PrefixFormat.WithoutSpace,
                CurrencyPrecision.IntegerOrTwoDecimals
            )
            binding.textMonthlyLimitContent.text = getString(R.string.monthly_limit_content, formattedLimit)
            membersAdapter.updateMonthlyLimit(monthlyLimit)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getMaxMembersCount().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { count ->
            binding.textMembersCount.text = getString(R.string.my_circle, count)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getNavigateToHowItWorks().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { params ->
                showHowItWorksDialog(
                    params.memberNumberPerLevel,
                    params.howItWorksCopySettings,
                    params.maxCirclesMembersCount,
                    params.maxMonthlyLimit,
                    params.isFeatureFlag
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Opens the payment method picker
        viewModel.getShowDeleteConfirmation().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { params ->
            val fragment = CirclesSelectPaymentMethodFragment.newInstance(
                params.first,
                params.second,
                params.third
            ).apply {
                // The picker calls back into onPaymentMethodSelected for a chosen method and
                // openAddCreditCard for adding a card, both bound as references to this fragment.
                setOnClickListeners(
                    this@MyCircleFragment::onPaymentMethodSelected,
                    this@MyCircleFragment::openAddCreditCard
                )
            }

            // The same tag names the fragment in the container and the back-stack entry, so
            // popping that entry removes the picker.
            val tag = SelectPaymentMethodBottomSheetFragment::class.java.canonicalName
            val activity = requireActivity()
            // The picker is added on top of container_main in the activity rather than replacing
            // it; the first two animations play on entry and exit, the last two when the entry is
            // popped, and the back stack entry lets back close it.
            val transaction = activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    com.google.android.material.R.anim.abc_fade_in,
                    com.google.android.material.R.anim.abc_fade_out,
                    com.alsaria.core.R.anim.inset_side_enter,
                    com.alsaria.core.R.anim.inset_side_exit,
                )
                .add(
                    R.id.container_main,
                    fragment,
                    tag
                )
                .addToBackStack(tag)
            // commit() throws once the activity has saved its state, so below RESUMED the
            // transaction uses commitAllowingStateLoss; a late emission then still opens the
            // picker, though it may be lost if state is restored.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                transaction.commit()
            } else {
                transaction.commitAllowingStateLoss()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission replaces the pay-with click listener: with SmartPay enabled the chevron
        // shows and a tap loads member details; otherwise the chevron hides and a tap only shows
        // an error snackbar.
        viewModel.smartpayEnabledFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isEnabled ->
            binding.imagePaymentMethodRightChevron.isVisible = isEnabled
            if (isEnabled) {
                binding.containerPayWith.setOnDebouncedClickListener {
                    viewModel.loadMemberDetails()
                }
            } else {
                binding.containerPayWith.setOnDebouncedClickListener {
                    binding.root.showSnackbarOnView(
                        text = getString(R.string.payments_cannot_be_made_at_the_moment),
                        type = SnackbarType.ERROR
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getPaymentMethod().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { paymentMethod ->
            updatePaymentMethodUi(paymentMethod)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.getSplitTransaction().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { amounts ->
            MonthlyLimitAmountInputFragment
                .newInstance(amounts.first, amounts.second, amounts.third)
                .show(childFragmentManager, null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The default amount opens the PIN-guarded monthly-limit screen, whose result returns
        // through monthlyLimitLauncher.
        viewModel.getPayNowAmount().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { defaultMonthly ->
            openSetMonthlyLimit(defaultMonthly)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A null name falls back to default_wallet_name, and the click passes the text actually
        // displayed, fallback included, to onWalletNameClicked.
        viewModel.getReferralCode().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            val (name, isWalletNameVisible) = it
            val walletName = name ?: getString(R.string.default_wallet_name)
            binding.textWalletName.text = walletName
            binding.containerWalletName.isVisible = isWalletNameVisible
            binding.containerWalletName.setOnDebouncedClickListener {
                viewModel.onWalletNameClicked(walletName)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The name is the one shown on screen, so the sheet opens with the current value.
        viewModel.walletAlias.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { alias ->
            MyCircleSetWalletBottomSheetDialogFragment.newInstance(alias, setelCircle.id)
                .show(childFragmentManager, null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Auto top-up info shows only while the flag emitted is true.
        viewModel.getAutoTopUpEnabledFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isEnabled ->
            binding.infoAutoTopUp.isVisible = isEnabled
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each event opens the share sheet with the text built from the content and the referral
        // code.
        viewModel.getReferralCodeEvent().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            val (content, referralCode) = it
            shareReferral(content, referralCode)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Observe navigation flow
        viewModel.getNavigationFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { result ->
            when (result) {
                is PaymentFlowResult.Success -> {
                    // Success confirms the change and reloads members; Fail shows a snackbar only
                    // when it carries a domainError, and any other result changes nothing.
                    requireActivity().showSnackbar(
                        message = getString(R.string.top_up_settings_updated),
                        type = SnackbarType.SUCCESS
                    )
                    viewModel.refreshMembers()
                }

                is PaymentFlowResult.Fail -> {
                    // The cast needs the host activity to be a BaseActivity, which supplies the
                    // user-facing text for the error.
                    result.domainError?.let { error ->
                        requireActivity().showSnackbar(
                            message = (requireActivity() as BaseActivity).getErrorMessage(error),
                            type = SnackbarType.ERROR
                        )
                    }
                }

                else -> Unit
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        registerRemoveMembersListener()

        // loadShareSettings is called last, after every collector and the remove-members listener
        // above are set up.
        viewModel.loadShareSettings()
    }

    /**
     * Fills the pay-with row: the icon comes from the wallet type, the warning marker shows when
     * the method is expired or under maintenance by either flag or card status, and the title is
     * the last four digits for Visa and Mastercard cards, the SmartPay label for SmartPay, and the
     * wallet type's display name for anything else.
     */
    private fun updatePaymentMethodUi(paymentMethod: CirclesPaymentMethod) {
        val walletType = paymentMethod.type.toWalletType()

        ContextCompat.getDrawable(requireContext(), walletType.paymentIcon)?.let { icon ->
            binding.imagePaymentMethod.setImageDrawable(icon)
        }

        binding.imageWalletWarning.isVisible =
            paymentMethod.isExpired || paymentMethod.isUnderMaintenance || paymentMethod.cardStatus == CardStatus.UNDER_MAINTENANCE

        val title = when (paymentMethod.type) {
            CirclesPaymentMethodType.CARD_VISA,
            CirclesPaymentMethodType.CARD_MASTERCARD -> paymentMethod.lastFourDigits

            CirclesPaymentMethodType.SMARTPAY -> getString(R.string.smartpay)
            else -> getString(walletType.displayName)
        }

        binding.textPaymentMethod.text = title
    }

    /**
     * Listens on the parent fragment manager for the remove-members result; the count defaults to
     * 0 when absent and is shown in a snackbar first.
     */
    private fun registerRemoveMembersListener() {
        setFragmentResultListener("KEY_REMOVE_MEMBERS_SUCCESS") { _, bundle ->
            val removedCount = bundle.getInt("KEY_REMOVE_MEMBERS_SUCCESS", 0)
            showMembersRemoved(removedCount)

            // The optional circle is read with the typed getParcelable on API 33 and up and the
            // deprecated form below that; any exception while reading counts as no circle, and
            // when one is present its payment method is selected.
            val smartPayCircle = try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("KEY_SMART_PAY", SetelCircle::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<SetelCircle>("KEY_SMART_PAY")
                }
            } catch (e: Exception) {
                null
            }

            smartPayCircle?.let { circle ->
                viewModel.selectPaymentMethod(circle.paymentMethod)
            }
        }
    }

    /**
     * isEmpty compares the current view state to Empty. With contacts permission granted the
     * add-members screen opens directly with the current circle; otherwise showCirclesMembers is
     * called with isEmpty alone.
     */
    private fun openContactsPicker() {
        val isEmpty = viewModel.getViewState().value == MembersUiState.Empty
        val permissionCheck = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_CONTACTS
        )

        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            homeNavigationListener.showCirclesAddMembersScreen(isEmpty, setelCircle)
        } else {
            homeNavigationListener.showCirclesMembers(isEmpty)
        }
    }

    /**
     * The member id and token travel as custom data to the request_key_cancel_invite listener in
     * onCreate, which calls cancelInvitation.
     */
    private fun showCancelInviteDialog(
        memberId: String,
        memberName: String,
        invitationToken: String
    ) {
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                title = getString(R.string.cancel_invitation_title, memberName),
                message = getString(R.string.cancel_invitation_message),
            )
            .withDestructive(true)
            .withCustomData(
                bundleOf(
                    "member_id" to memberId,
                    "invitation_token" to invitationToken
                )
            )
            .withNegativeButton(
                text = getString(R.string.cancel_invitation_confirm),
                requestKey = "request_key_cancel_invite",
            )
            .withPositiveButton(getString(R.string.action_keep_invitation))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The warning line follows the same rule as in showRemoveMemberDialog; the negative button,
     * labelled cancel, carries request_key_delete_account, whose listener calls removeMember.
     */
    private fun showDeleteAccountDialog(memberId: String, memberName: String) {
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                title = getString(R.string.delete_account_alert_title, memberName),
                message = getString(R.string.delete_account_message),
            )
            .withCustomData(bundleOf("member_id" to memberId))
            .withDestructive(true)
            .withWarningMessage(getExceedLevelMessage())
            .withNegativeButton(
                text = getString(R.string.cancel),
                requestKey = "request_key_delete_account",
            )
            .withPositiveButton(getString(R.string.delete_account_keep_member))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * takeIf { it } turns false into null, so exceedLevel is either true or null; the warning
     * string is returned only for true, and both dialogs pass the null case straight to
     * withWarningMessage.
     */
    private fun getExceedLevelMessage(): String? {
        val exceedLevel = (viewModel.getMaxMembersWithSmartpayState().value.isMembersExceedCurrentLevel == true).takeIf { it }

        return if (exceedLevel == true) {
            getString(R.string.member_stay_in_circle_warning)
        } else {
            null
        }
    }

    /**
     * Fades the header as the app bar collapses: alpha = 1 - |offset| / totalScrollRange, so with
     * a range of 200 px an offset of -50 gives 0.75 and -200 gives 0. When fully collapsed the
     * title fades in over 100 ms and the toolbar and icons take theme colours; otherwise the title
     * hides at once and they return to white on transparent.
     */
    private fun setupAppBarListener() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            binding.layoutHeader.alpha = 1 - abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // The alpha checks keep the fade from restarting, and the alpha from being reset,
                // on every offset callback.
                if (binding.textToolbarTitle.alpha == 0F) {
                    binding.textToolbarTitle.animate().alpha(1F).duration = 100
                }
                binding.toolbar.setNavigationIconTint(binding.toolbar.resolveColor(R.attr.colorOnSurfacePrimary))
                binding.toolbar.setBackgroundColor(binding.toolbar.resolveColor(android.R.attr.windowBackground))
                binding.imageIcMore.setColorFilter(binding.toolbar.resolveColor(R.attr.colorOnSurfacePrimary))
            } else {
                if (binding.textToolbarTitle.alpha != 0F) {
                    binding.textToolbarTitle.alpha = 0F
                }
                binding.toolbar.setNavigationIconTint(ContextCompat.getColor(requireContext(), R.color.color_white))
                binding.toolbar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.color_transparent, null))
                binding.imageIcMore.setColorFilter(ResourcesCompat.getColor(resources, R.color.color_white, null))
            }
        })
    }

    /**
     * Sends the text as plain text through the system chooser, with no chooser title.
     */
    private fun shareReferral(content: MultilingualText?, referralCode: String) {
        val shareText = buildShareText(content, referralCode)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"
        }

        // Show share sheet
        startActivity(Intent.createChooser(shareIntent, null))
    }

    /**
     * Replaces every %s in the localized text with the referral code; null content gives an empty
     * string. If the result is blank, the code is appended to it. Example: "Join with %s" and AB12
     * give "Join with AB12"; null content and AB12 give "AB12".
     */
    private fun buildShareText(
        contentText: MultilingualText?,
        referralCode: String
    ): String {
        val baseText = contentText?.localizeMultilingual.orEmpty()
        val replaced = baseText.replace("%s", referralCode)
        return if (replaced.isBlank()) {
            "${replaced}${referralCode}"
        } else {
            replaced
        }
    }

    override fun onAddMemberClick() {
        openContactsPicker()
    }

    /**
     * Opens that member's payment history, passing the exceed-level flag with null counted as
     * false.
     */
    override fun onJoinedMemberMenuClick(userId: String, memberId: String, fullName: String) {
        val membersExceedCurrentLevel = viewModel.getMaxMembersWithSmartpayState().value.isMembersExceedCurrentLevel
        requireActivity().replaceFragment(
            CirclePaymentHistoryFragment.newInstance(
                userId = userId,
                memberId = memberId,
                fullName = fullName,
                isMembersExceedCurrentLevel = membersExceedCurrentLevel ?: false
            )
        )
    }

    /**
     * The three values go into the menu's custom data and are read back under the same keys by the
     * request_key_invited_member_menu listener in onCreate.
     */
    override fun onInvitedMemberMenuClick(memberId: String, memberName: String, invitationToken: String) {
        MenuBottomSheetDialogFragment
            .newInstance()
            .withResultRequestKey("request_key_invited_member_menu")
            .withItems(invitedMemberMenuItems)
            .withCustomData(
                bundleOf(
                    "member_id" to memberId,
                    "member_name" to memberName,
                    "invitation_token" to invitationToken
                )
            )
            .show(childFragmentManager, "MenuBottomSheetDialogFragment")
    }

    /**
     * Only the id and name go into the custom data, which is what the pending-member listener
     * reads.
     */
    override fun onPendingMemberMenuClick(memberId: String, memberName: String, invitationToken: String) {
        MenuBottomSheetDialogFragment
            .newInstance()
            .withResultRequestKey("request_key_pending_member_menu")
            .withItems(pendingMemberMenuItems)
            .withCustomData(
                bundleOf(
                    "member_id" to memberId,
                    "member_name" to memberName
                )
            )
            .show(childFragmentManager, "MenuBottomSheetDialogFragment")
    }

    /**
     * Sends id and name to the request_key_blocked_member_menu listener, whose only item is remove
     * member.
     */
    override fun onBlockedMemberMenuClick(memberId: String, memberName: String) {
        MenuBottomSheetDialogFragment
            .newInstance()
            .withResultRequestKey("request_key_blocked_member_menu")
            .withItems(blockedMemberMenuItems)
            .withCustomData(
                bundleOf(
                    "member_id" to memberId,
                    "member_name" to memberName
                )
            )
            .show(childFragmentManager, "MenuBottomSheetDialogFragment")
    }

    /**
     * removedCount both picks the plural form and fills the number in the text.
     */
    private fun showMembersRemoved(removedCount: Int) {
        binding.root.showSnackbarOnView(
            text = resources.getQuantityString(
                R.plurals.snack_bar_remove_member_message,
                removedCount,
                removedCount
            ),
            type = SnackbarType.SUCCESS
        )
    }

    /**
     * SmartPay goes through the minimum-members sheet before it is applied; any other type is
     * applied at once.
     */
    private fun onPaymentMethodSelected(
        paymentMethod: CirclesPaymentMethod
    ) {
        if (paymentMethod.type == CirclesPaymentMethodType.SMARTPAY) {
            showSmartPayMinimumMembers(setelCircle, paymentMethod)
        } else {
            viewModel.selectPaymentMethod(paymentMethod)
        }
    }

    /**
     * The sheet has two exits: remove members, which opens the remove screen with a circle
     * carrying this payment method, or okay, which applies the method and dismisses the sheet.
     */
    private fun showSmartPayMinimumMembers(
        setelCircle: SetelCircle,
        paymentMethod: CirclesPaymentMethod,
    ) {
        SmartPayMinimumMemberBottomSheetFragment
            .newInstance(setelCircle)
            .apply {
                setRemoveMemberListener {
                    openRemoveMembers(paymentMethod)
                }
                setOkayListener {
                    selectPaymentMethodFrom(paymentMethod)
                    dismiss()
                }
            }
            .show(childFragmentManager, "SmartPayMinimumMemberBottomSheetFragment")
    }

    private fun selectPaymentMethodFrom(paymentMethod: CirclesPaymentMethod) {
        viewModel.selectPaymentMethod(paymentMethod)
    }

    /**
     * Uses monthlyLimitLauncher rather than startActivity so the new limit comes back as the
     * activity result.
     */
    private fun openSetMonthlyLimit(circleDefaultLimit: BigDecimal) {
        val circlesSetMonthlyLimit = PinInputArgument.CirclesSetMonthlyLimit(circleDefaultLimit)

        val intent = PinInputActivity.newIntent(requireActivity(), circlesSetMonthlyLimit).apply {
            putParcelableExtra(
                "extra_enter_transition",
                PinInputActivity.TransitionType.SLIDE_IN_RIGHT
            )
            putParcelableExtra(
                "extra_back_transition",
                PinInputActivity.TransitionType.SLIDE_OUT_RIGHT
            )
            putParcelableExtra(
                "extra_proceed_transition",
                PinInputActivity.TransitionType.SLIDE_OUT_RIGHT
            )
        }

        monthlyLimitLauncher.launch(intent)
    }

    /**
     * Waits 1.5 s, then runs only once the fragment is at least RESUMED, with withResumed
     * suspending until then. It shows the formatted limit in a tooltip anchored to the
     * monthly-limit text at the given offsets, closes it after 5 s, and records it as shown so
     * totalAmountFlow stops scheduling it.
     */
    private suspend fun showMonthlyLimitTooltip(maxMonthlyLimit: BigDecimal) {
        delay(1500)
        withResumed {
            val formattedLimit = maxMonthlyLimit.formatCurrencyDecimal(
                PrefixFormat.WithoutSpace,
                CurrencyPrecision.IntegerOrTwoDecimals
            )
            val tooltip = Tooltip.createTooltip(
                requireContext(),
                getString(R.string.monthly_limit_hint, formattedLimit),
                HorizontalAlignment.END,
                TooltipSide.BOTTOM,
                false,
                viewLifecycleOwner,
                200
            )
            tooltip.show(binding.textMonthlyLimitContent, dpToPx(-41), dpToPx(0))
            tooltip.dismissAfter(5000L)
            appSharedPreference.setCirclesMonthlyLimitTooltipShown(true)
        }
    }

    /**
     * The circle is copied with the chosen payment method, so the remove-members screen gets that
     * method while setelCircle here stays unchanged.
     */
    private fun openRemoveMembers(paymentMethod: CirclesPaymentMethod) {
        requireActivity().replaceFragment(
            CirclesRemoveMembersFragment.newInstance(setelCircle.copy(paymentMethod = paymentMethod))
        )
    }
}
