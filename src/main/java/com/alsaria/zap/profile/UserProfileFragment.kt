/*
 * Shows and edits the signed-in user's account profile: full name, identity number, email and
 * phone, with help, account deletion and email verification entry points. The view model's account
 * flow feeds bindAccount, which fills the fields, while flows built from feature flags and
 * view-model permissions decide which fields are editable and which info icons, tooltips and
 * banners appear. Every collector runs through flowWithLifecycle in the view lifecycle scope, so
 * it pauses below STARTED and is cancelled when the view is destroyed. The account is fetched
 * again on every onResume and after a successful email verification. Taps go through 800 ms
 * debounced listeners before they navigate or call the view model.
 */
package com.alsaria.zap.profile

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.analytics.events.DeleteAccountEvent
import com.alsaria.zap.analytics.events.SupportEvent
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.loyalty.activation.ui.MesraActivationFragment
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.launchdarkly.CardContentUrl
import com.alsaria.zap.model.launchdarkly.EditProfileRequestDetailsChangeBannerSettings
import com.alsaria.zap.model.launchdarkly.EditProfileVerifyEmailBottomSheetSettings
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.settings.emailverification.EmailVerificationBottomSheetDialogFragment
import com.alsaria.zap.settings.emailverification.EmailVerificationItem
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.CardUtils
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.ui.CardNumberFormatTextWatcher
import com.alsaria.zap.utils.ui.SnackbarType
import databinding.FragmentEditUserProfileBinding
import app.ui.sheets.setDialogResultListener
import app.ui.DebouncedClickListener
import app.ui.HtmlTextUtils.fromHtml
import extensions.replaceFragment
import extensions.setInputEnabled
import app.ui.showSnackbar
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.IdentityTypeEnum
import my.setel.client.model.accounts.ReadAccountSuccess
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.tooltip.Tooltip
import tooltip.HorizontalAlignment
import tooltip.TooltipSide

class UserProfileFragment : BaseScreenFragment(R.layout.fragment_edit_user_profile) {

    companion object {
        /**
         * Builds the screen; when showVerifyEmailOnCreate is true, the first account bind with an
         * unverified email shows the verify-email link, and bindAccount then clears the flag so it
         * is used only once.
         */
        fun newInstance(showVerifyEmailOnCreate: Boolean = false): UserProfileFragment {
            return UserProfileFragment().also {
                it.showVerifyEmailOnCreate = showVerifyEmailOnCreate
            }
        }
        /**
         * Wraps text in an HTML font tag so that fromHtml in showVerifyEmailLink draws the
         * verify-now words in the highlight colour.
         */
        private fun highlightText(text: String) = "<font color=\"#00b0ff\">$text</font>"
    }

    private val binding by viewBinding(FragmentEditUserProfileBinding::bind)
    override val viewModel: ProfileViewModel by viewModels()

    /**
     * Held through the argument() delegate and read only in bindAccount; it starts as the value
     * given to newInstance and becomes false after its first use.
     */
    private var showVerifyEmailOnCreate: Boolean by argument()
    /**
     * The formatter currently attached to the identity field; it is null until the first bind with
     * an IC number and is swapped by bindIdentity.
     */
    private var identityFormatWatcher: CardNumberFormatTextWatcher? = null
    /**
     * Holds the most recently created verification sheet; callbacks do not go through this field.
     */
    private var emailVerificationFragment: EmailVerificationBottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bottom sheets shown through childFragmentManager get their listener when they attach,
        // including a sheet restored after recreation, so the listener does not depend on the
        // emailVerificationFragment field. It is added once, before super.onCreate restores that
        // sheet.
        childFragmentManager.addFragmentOnAttachListener { key, result ->
            when (result) {
                is EmailVerificationBottomSheetDialogFragment -> {
                    result.setVerificationListener(
                        object : EmailVerificationBottomSheetDialogFragment.VerificationListener {
                            override fun onVerified() {
                                // Confirms success, then reloads the account so bindEmail receives
                                // the verified flag and swaps the verify link for the verified
                                // label.
                                requireActivity().showSnackbar(
                                    getString(EmailVerificationItem.Default.successMessageRes),
                                    SnackbarType.SUCCESS
                                )

                                viewModel.fetchAccount()
                            }

                        }
                    )
                }
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every return to the screen, for example after one of the edit screens closes, so
        // the fields show the latest saved account.
        viewModel.fetchAccount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Go back to the loyalty activation screen if it is on the stack, otherwise leave this screen
        onBackPressed {
            // popBackStackImmediate returns true only when it popped something, so the second pop
            // by this fragment's own name runs only when there is no loyalty activation entry to
            // return to.
            val mesraFm = requireActivity().supportFragmentManager.popBackStackImmediate(
                MesraActivationFragment::class.java.canonicalName,
                1
            )
            if (mesraFm) return@onBackPressed
            requireActivity().supportFragmentManager.popBackStackImmediate(
                UserProfileFragment::class.java.canonicalName,
                1
            )
        }
        // Fires when the button of the verify-account alert is tapped, because that
        // button is registered under the same request key.
        setDialogResultListener("request_key_verify_account") {
            viewModel.checkVerificationStatus()
        }
        binding.toolbar.setNavigationOnClickListener {
            // Sends the toolbar's up arrow through the same back dispatcher, so it follows the
            // callback registered above.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // Registered before the UI flows; both sets of collectors restart together each time the
        // view returns to STARTED.
        observeProfileFlows()

        observeUiFlows()

        binding.buttonHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = onHelpClick()
        })

        binding.editFullName.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = navigationListener.homeNavigationListener.openEditFullName()
        })

        binding.editIcNumber.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = navigationListener.homeNavigationListener.openEditIdentityNumber()
        })

        binding.editPhone.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // Logs the start event on every tap, before the flag decides the path: with
                // automation on, onChangePhoneClick runs; with it off, onChangePhoneHelp runs, and
                // it opens a help article only when that flag is on and does nothing otherwise.
                analyticManager.trackEventModel(
                    AccountEvent.AccountChangePhoneNumberInitiate(
                        viewModel.getAccountPhoneNumber(),
                        viewModel.getAccountName()
                    )
                )
                if (
                    featureManager.isEnabled(
                        FeatureFlag.ProfileEnableChangeMobileNumberAutomation,
                        false
                    )
                ) {
                    onChangePhoneClick()
                    return
                }
                onChangePhoneHelp()
            }
        })

        binding.editEmail.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) = navigationListener.homeNavigationListener.openEditEmail(false)
        })

        binding.buttonDeleteAccount.setOnDebouncedClickListener {
            analyticManager.trackEventModel(
                DeleteAccountEvent.AccountDeletionView
            )
            navigationListener.homeNavigationListener.openDeleteAccount()
        }

        // Each emission opens the KYC feature sliding up from the bottom; the cast means this
        // fragment must be hosted by HomeActivity.
        viewModel.kycUnfinishedEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as HomeActivity).openDynamicFeature(
                    DynamicFeature.KYC,
                    bundleOf("extra_slide_from_bottom" to true)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each verification result is turned into a status screen by openIxrerexResult, which does
        // nothing when no status fragment is produced.
        viewModel.ixrerexVerifications
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ixrerexData ->
                openIxrerexResult(ixrerexData)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showVerifyEmailLink() {
        // Hides the verified label, then collects the description flag, using the local banner
        // string as the default. Each emitted value rebuilds the link text, for example
        // "<description> <highlighted verify now>", and sets its tap handler. Each call starts its
        // own collection, which lasts until the view is destroyed.
        binding.textVerified.isVisible = false
        featureManager.observeStringState(
            FeatureFlag.EditProfileVerifyEmailDescription,
            getString(EmailVerificationItem.Default.bannerMessageRes)
        ).flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                with(binding.textVerifyEmail) {
                    isVisible = true
                    val verifyNowText = getString(R.string.verify_now)
                    text = fromHtml("$it ${highlightText(verifyNowText)}")
                    setOnClickListener(object : DebouncedClickListener(800L) {
                        override fun onDebouncedClick(view: View) {
                            showEmailVerificationSheet()
                        }
                    })
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun identityTypeIndex(identityType: IdentityTypeEnum?): Int {
        // Maps the enum ordinal to a row in R.array.identity_types: ordinals 0, 1 and 2 keep their
        // own index, and a null type or any later ordinal falls back to 0. For example, null gives
        // 0, which selects the first label.
        return when (identityType?.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    private fun onChangePhoneClick() {
        // The current value of getIsLoading() picks the branch: true asks the view model to check
        // the phone-change limit, and false shows the verify-account alert.
        val isAccountVerified = viewModel.getIsLoading().value
        if (isAccountVerified) viewModel.checkPhoneNumberChangeLimit() else showVerifyAccountAlert()
    }

    private fun observeUiFlows() {
        // The delete-account button is visible only while this flag is on and changes whenever the
        // flag changes.
        featureManager.observeBoolean(
            FeatureFlag.AccountDeletionEnabled
        ).flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { show ->
                binding.buttonDeleteAccount.isVisible = show
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pair is (name may be edited, name may be edited after eKYC); updateFullNameField
        // explains how the two combine.
        viewModel.getVisibleUserActions().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (b1, b2) ->
                updateFullNameField(b1, b2)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The triple is (IC may be edited, banner settings, user is eKYCed), in the parameter
        // order of updateIcNumberField.
        viewModel.getUserActionsFeatures().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (b1, b2, b3) ->
                updateIcNumberField(b1, b2, b3)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeBoolean(
            FeatureFlag.AllowEmailUpdate
        ).flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isAllow ->
                binding.editEmail.setInputEnabled(isAllow)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Phone field state comes from the view model's profile flag, while the automation flag is
        // read inside updatePhoneField at the moment each value arrives.
        viewModel.getProfileEnabled()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isAllow ->
                updatePhoneField(isAllow)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // false sends the user down the change-phone path in onChangePhoneHelp; true logs an error
        // event with the default error title and the edit_profile source, then shows that title as
        // an error snackbar.
        viewModel.verificationRefreshes.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            when (it) {
                false -> onChangePhoneHelp()
                true -> {
                    analyticManager.trackEventModel(
                        AccountEvent.AccountChangePhoneNumberError(
                            viewModel.getAccountPhoneNumber(),
                            getString(R.string.error_msg_default_title),
                            "edit_profile"
                        )
                    )
                    requireActivity().showSnackbar(
                        getString(R.string.error_msg_default_title),
                        SnackbarType.ERROR
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showVerifyAccountAlert() {
        val title = getString(R.string.profile_verify_profile_alert_title)
        val description = getString(R.string.profile_verify_profile_alert_description)
        // The positive button carries the same request key as the listener registered in
        // onViewCreated, so the two strings must stay equal or tapping the button no longer
        // triggers checkVerificationStatus.
        AlertBottomSheetDialogFragment
            .newAlertInstance(title, description)
            .withIcon(R.drawable.ic_all_warning)
            .withHeaderType(HeaderType.CloseButton)
            .withPositiveButton(
                getString(R.string.profile_change_phone_negative_btn_label),
                "request_key_verify_account"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun onChangePhoneHelp() {
        val isEnableChangePhone = featureManager.isEnabled(
            FeatureFlag.ProfileEnableChangeMobileNumberAutomation,
            false
        )
        val showHelpArticle = featureManager.isEnabled(
            FeatureFlag.APP_SUPPORT_SHOW_HELP_ARTICLE_EDIT_PROFILE,
            false
        )

        // With automation on, the change-number screen opens at once and the help-article flag is
        // not consulted.
        if (isEnableChangePhone) {
            navigationListener.homeNavigationListener.openChangePhoneNumber()
            return
        }

        if (!showHelpArticle) return

        analyticManager.trackEventModel(
            AccountEvent.UpdateProfileViewHelpDesk("access_to_form")
        )
        // A missing flag value or a blank articleUrl both become an empty string, so either one
        // falls back to the built-in article.
        val url = featureManager.getValue(
            FeatureFlag.APP_SUPPORT_HELP_CHANGE_MOBILE_NUMBER_CARD_CONTENT_URL,
            clazz = CardContentUrl::class.java
        )?.articleUrl.orEmpty().ifBlank { "https://help.example/article/change-mobile-number?utm_medium=mini" }
        openMiniApp(
            MiniAppArgument(
                url = url,
                title = getString(R.string.phone_change_help)
            )
        )
    }

    private fun onHelpClick() {
        val showHelpArticle = featureManager.isEnabled(
            featureFlag = FeatureFlag.APP_SUPPORT_SHOW_HELP_ARTICLE_EDIT_PROFILE,
            fallback = false
        )

        if (showHelpArticle) {
            val url = featureManager.getValue(
                featureFlag = FeatureFlag.UseCasesHelpCentreUrl,
                clazz = SetelHelpCentreUrl::class.java
            )?.url.orEmpty()
            val articleLink = if (url.isNotBlank() && Patterns.WEB_URL.matcher(url).matches()) {
                "${url}?utm_medium=mini&usecase=${Constants.HelpCentreUseCase.ACCOUNT.value}"
            } else {
                "https://help.example/topics/account-and-password?utm_medium=mini"
            }
            analyticManager.trackEventModel(
                SupportEvent.HelpCentreAccess(
                    ZendeskChatTag.APP_SETTINGS_EDIT_PROFILE.tag,
                    "view_article"
                )
            )
            openMiniApp(
                MiniAppArgument(
                    url = articleLink,
                    title = getString(R.string.phone_change_help)
                )
            )
            return
        }

        // Reached only when the help-article flag is off, because the article branch returns; the
        // user then goes to live chat with the edit-profile tag, and the open is logged as
        // native_chat.
        when (showHelpArticle) {
            false -> {
                val tag = ZendeskChatTag.APP_SETTINGS_EDIT_PROFILE
                analyticManager.trackEventModel(
                    SupportEvent.HelpCentreAccess(
                        tag.tag,
                        "native_chat"
                    )
                )
                navigationListener.startLiveChat(tag)
            }

            true -> Unit
        }
    }

    private fun observeProfileFlows() {
        viewModel.profileEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    // Only a failed profile load is acted on; it shows an error and leaves the
                    // screen. Other states are ignored here.
                    Constants.UserProfileFlowState.UNABLE_FETCH_PROFILE_DETAILS -> onProfileFetchFailed()
                    else -> {
                        // no-op
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // filterNotNull skips the empty state before the first load, so bindAccount always
        // receives a loaded account.
        viewModel.account.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                bindAccount(state)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun bindAccount(account: ReadAccountSuccess) {
        bindFullName(account.fullName)
        bindIdentity(account.identityType, account.identityNumber)
        bindEmail(account.email, account.isEmailVerified)
        bindPhone(account.phone)
        // The one-time verify prompt from newInstance; clearing the flag stops later account
        // emissions, such as the refetch in onResume, from running this branch again.
        if (showVerifyEmailOnCreate && !account.isEmailVerified) {
            showVerifyEmailLink()
            showVerifyEmailOnCreate = false
        }
    }

    private fun updateIcNumberField(
        isAllowUpdateIcNumber: Boolean,
        editProfileRequestBanner: EditProfileRequestDetailsChangeBannerSettings?,
        eKYCed: Boolean
    ) {
        // Three outcomes. Editable and eKYCed: a question icon opens a tooltip, the field looks
        // active at full alpha but is disabled, and a banner shows the flag's texts or local
        // defaults. Editable and not eKYCed: a chevron with no handler, the field enabled and the
        // banner hidden. Not editable: a chevron, the field disabled through setInputEnabled, and
        // the banner hidden.
        if (isAllowUpdateIcNumber) {
            if (eKYCed) {
                binding.passwordLayout.setEndIconDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_question_circle_rounded
                    )
                )
                binding.passwordLayout.setEndIconOnClickListener {
                    showInfoTooltip(binding.viewAnchorIdType)
                }
                binding.editIcNumber.alpha = 1f
                binding.editIcNumber.isEnabled = false

                binding.notificationUpdateNameIc.showMessage(
                    notificationType = NotificationStyle.Info,
                    message = editProfileRequestBanner?.description?.localizeMultilingual
                        ?: getString(R.string.edit_profile_request_detail_change_banner_description),
                    actionText = editProfileRequestBanner?.buttonTitle?.localizeMultilingual
                        ?: getString(R.string.edit_profile_request_detail_change_banner_button)
                ) {
                    // Opens the banner's redirect link, or the built-in incorrect-IC article when
                    // the flag has no banner settings or no link.
                    CustomTabsHelper.openUrl(
                        activity = requireActivity(),
                        url = editProfileRequestBanner?.redirectLink
                            ?: "https://help.example/article/incorrect-ic-number"
                    )
                }
                binding.notificationUpdateNameIc.isVisible = true
            } else {
                binding.passwordLayout.setEndIconDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_chevron_right
                    )
                )
                binding.passwordLayout.setEndIconOnClickListener(null)
                binding.editIcNumber.setInputEnabled(true)

                binding.notificationUpdateNameIc.isVisible = false
            }
        } else {
            binding.passwordLayout.setEndIconDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_chevron_right
                )
            )
            binding.passwordLayout.setEndIconOnClickListener(null)
            binding.editIcNumber.setInputEnabled(false)

            binding.notificationUpdateNameIc.isVisible = false
        }
    }

    private fun updatePhoneField(isAllowUpdate: Boolean) {
        val isEnableChangePhone = featureManager.isEnabled(
            FeatureFlag.ProfileEnableChangeMobileNumberAutomation,
            false
        )
        // When editable and automation is off, the existing end icon is rewired to the help path.
        // When editable and automation is on, nothing is changed here. When not editable, the icon
        // becomes a question mark that opens the info tooltip.
        if (isAllowUpdate) {
            if (!isEnableChangePhone) {
                binding.confirmPasswordLayout.setEndIconOnClickListener {
                    onChangePhoneHelp()
                }
            }
        } else {
            binding.confirmPasswordLayout.setEndIconDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_question_circle_rounded
                )
            )
            binding.confirmPasswordLayout.setEndIconOnClickListener {
                showInfoTooltip(binding.viewAnchorPhone)
            }
        }
    }

    private fun updateFullNameField(
        isAllowUpdateName: Boolean,
        isAllowUpdateNameAfterEkyced: Boolean
    ) {
        // Both flags true gives an enabled field; name not editable gives a field disabled through
        // setInputEnabled. The remaining case, editable but not after eKYC, keeps full alpha and
        // only disables the field, so it looks normal but ignores taps.
        when {
            isAllowUpdateName && isAllowUpdateNameAfterEkyced -> {
                binding.editFullName.setInputEnabled(true)
            }

            !isAllowUpdateName -> {
                binding.editFullName.setInputEnabled(false)
            }

            else -> {
                binding.editFullName.alpha = 1f
                binding.editFullName.isEnabled = false
            }
        }
        // The end icon depends only on the after-eKYC flag: true gives a plain chevron with no
        // handler, and false gives a question icon that opens the full-name tooltip.
        if (isAllowUpdateNameAfterEkyced) {
            binding.emailLayout.setEndIconDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_chevron_right
                )
            )
            binding.emailLayout.setEndIconOnClickListener(null)
            return
        }
        binding.emailLayout.setEndIconDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_question_circle_rounded
            )
        )
        binding.emailLayout.setEndIconOnClickListener {
            showFullNameTooltip(binding.viewAnchorFullName)
        }
    }

    private fun bindIdentity(identityType: IdentityTypeEnum?, identityNumber: String?) {
        val identityIndex = identityTypeIndex(identityType)
        val identityLabels = getResources().getStringArray(R.array.identity_types)
        // Uppercases the label for the field hint; the identity_types array needs at least three
        // entries, because index 2 can be selected.
        val label = identityLabels[identityIndex].uppercase()

        binding.passwordLayout.hint = label
        if (identityType == IdentityTypeEnum.IC_NUMBER) {
            // A new watcher is created on every IC bind. The previous one is removed first, so
            // only one watcher formats the field.
            binding.editIcNumber.removeTextChangedListener(identityFormatWatcher)
            identityFormatWatcher = CardNumberFormatTextWatcher(
                binding.editIcNumber,
                CardUtils.GROUPS_NRIC_FORMAT,
                "-"
            )
            binding.editIcNumber.addTextChangedListener(identityFormatWatcher)
        } else {
            binding.editIcNumber.removeTextChangedListener(identityFormatWatcher)
        }
        // Runs after the watcher is attached or removed, so an IC number is formatted as it is
        // loaded and any other identity number keeps its raw text; a null number clears the field.
        binding.editIcNumber.setText(identityNumber.orEmpty())
    }

    private fun bindEmail(userEmail: String?, verified: Boolean) {
        binding.editEmail.setText(userEmail)

        // The verified label appears only when an email exists and is verified; a null or blank
        // email also shows the verify link.
        if (userEmail.isNullOrBlank().not() && verified) {
            binding.textVerified.isVisible = true
            binding.textVerifyEmail.isVisible = false
        } else {
            showVerifyEmailLink()
        }
    }

    private fun bindFullName(userName: String?) {
        binding.editFullName.setText(userName)
    }

    private fun bindPhone(phoneDetail: String) {
        // e.g. 60123456789 -> +60 12-3456789
        val phone = StringBuilder(
            phoneDetail.replace("^60".toRegex(), "+60 ")
        ).insert(6, "-").toString()
        binding.editPhone.setText(phone)
    }

    private fun showEmailVerificationSheet() {
        // A missing flag value passes null settings, so the sheet uses its own defaults.
        val emailVerificationPageSettings = featureManager.getValue(
            featureFlag = FeatureFlag.EditProfileVerifyEmailContentPage,
            fallback = null,
            clazz = EditProfileVerifyEmailBottomSheetSettings::class.java
        )

        emailVerificationFragment = EmailVerificationBottomSheetDialogFragment.newInstance(
            emailVerificationPageSettings = emailVerificationPageSettings
        )
        // Shown through childFragmentManager, so the attach listener added in onCreate wires
        // onVerified for this new sheet as well.
        emailVerificationFragment?.show(childFragmentManager, null)
    }

    private fun onProfileFetchFailed() {
        showErrorMessage(getString(R.string.error_unable_to_load_details))
        // The error is shown before the back press, so it is queued while the fragment is still
        // attached.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun showFullNameTooltip(viewAnchor: View) {
        // Not dismissible by tapping and bound to the view lifecycle, so it goes away with the
        // view. The anchor view decides its position, and the offsets passed are 0 and 12 dp.
        Tooltip.createTooltip(
            context = requireContext(),
            text = getString(R.string.profile_full_name_tooltip),
            align = HorizontalAlignment.END,
            side = TooltipSide.TOP,
            isDismissible = false,
            lifecycleOwner = viewLifecycleOwner,
            width = Int.MIN_VALUE,
            cornerRadius = 6,
            padding = 17
        ).show(
            viewAnchor,
            0,
            dpToPx(12)
        )
    }

    private fun showInfoTooltip(viewAnchor: View) {
        // Same tooltip text and layout as showFullNameTooltip, with an info_message help-desk
        // event logged before it appears; it is used for the identity and phone fields.
        analyticManager.trackEventModel(
            AccountEvent.UpdateProfileViewHelpDesk("info_message")
        )
        Tooltip.createTooltip(
            context = requireContext(),
            text = getString(R.string.profile_full_name_tooltip),
            align = HorizontalAlignment.END,
            side = TooltipSide.TOP,
            isDismissible = false,
            lifecycleOwner = viewLifecycleOwner,
            width = Int.MIN_VALUE,
            cornerRadius = 6,
            padding = 17
        ).show(
            viewAnchor,
            0,
            dpToPx(12)
        )
    }

    private fun openIxrerexResult(ixrerexVerificationDto: IxrerexVerificationDto) {
        // The DTO decides which status screen to show; a null result means no screen change.
        val fragment = ixrerexVerificationDto.toStatusFragment()
        fragment?.let {
            requireActivity().replaceFragment(fragment)
        }
    }
}
