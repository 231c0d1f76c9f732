/*
 * Shows a trusted-device bottom sheet whose icon, text and buttons are chosen from the
 * LinkTrustedDeviceSettings given to newInstance, and reports the user's choice to the host
 * through fragment results. onCreateView builds a ComposeView whose content branches on the
 * settings variant and passes everything to composeBottomSheet, which applies the theme and
 * renders one shared BottomSheet layout. Going to settings posts "request_link_trusted_device"
 * with the optional MfaSource. Any dismissal posts "on_dismiss_link_trusted_device_action" unless
 * markDismissResultSent was called first. Some buttons also record analytics events or open help
 * pages in a custom tab, and the view model is told each time the view is created.
 */
package com.alsaria.zap.auth.trusteddevice.linktrusteddevice

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.dorvobex.core.designsystem.component.BottomSheet
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.ButtonType
import com.dorvobex.core.designsystem.component.DialogButton
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.designsystem.component.SetelButton
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.MfaEvent
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import prefs.AppSharedPreference
import app.theme.SetelTheme
import ui.BaseFragment
import ui.LinkTrustedDeviceViewModel

/**
 * Hilt entry point, so analyticManager and appSharedPreference are injected before the composition
 * and its click handlers run; dismiss, dismissAllowingStateLoss, onDismiss and isDarkTheme used
 * below come from BaseFragment.
 */
@AndroidEntryPoint
class LinkTrustedDeviceBottomSheetFragment :
    BaseFragment() {

    companion object {
        /**
         * Creates the fragment and assigns both values through their property delegates before it
         * is added; mfaSource defaults to null, in which case no result bundle carries a source.
         */
        fun newInstance(
            linkTrustedDeviceSettings: LinkTrustedDeviceSettings,
            mfaSource: MfaSource? = null,
        ): LinkTrustedDeviceBottomSheetFragment {
            return LinkTrustedDeviceBottomSheetFragment().also {
                it.linkTrustedDeviceSettings = linkTrustedDeviceSettings
                it.mfaSource = mfaSource
            }
        }
    }

    /**
     * Read by the when in onCreateView with no null case, so it has to be assigned through
     * newInstance before the view is created.
     */
    private var linkTrustedDeviceSettings: LinkTrustedDeviceSettings by argument()
    /**
     * When non-null it is added under "extra_mfa_source" to each "request_link_trusted_device"
     * result; when null that key is left out and the bundle is empty.
     */
    private var mfaSource: MfaSource? by nullableArgument()

    /**
     * Fragment-scoped view model; its isFeatureEnabled picks the buttons of the fallback branch,
     * and onViewShown is called from onViewCreated.
     */
    val viewModel: LinkTrustedDeviceViewModel by viewModels()

    @Inject
    lateinit var analyticManager: AnalyticManager

    @Inject
    lateinit var appSharedPreference: AppSharedPreference

    /**
     * Guards onDismiss: while false, every dismissal posts the dismiss result; nothing here resets
     * it, so once set it stays true for this instance and later dismissals post nothing.
     */
    private var dismissResultSent = false

    /**
     * Must be called before the sheet is dismissed to have any effect, since onDismiss checks the
     * flag at that moment.
     */
    fun markDismissResultSent() {
        dismissResultSent = true
    }

    /**
     * Returns a ComposeView instead of an inflated layout, so the inflater and container are
     * unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                // Copying the delegated var into a local lets the smart cast to each subtype hold.
                // Dashboard and ExistingLinkedDevice get their own layouts, and every other
                // variant falls to the else branch, which uses the title and isHideDoItLater found
                // on the base type.
                when (val settings = linkTrustedDeviceSettings) {
                    is LinkTrustedDeviceSettings.Dashboard -> {
                        // For new users this one flag controls both the header close button and
                        // the "do it later" button, so hiding skip leaves only the settings and
                        // learn-more buttons; the returning-user layout below ignores it.
                        val hideSkipOption = settings.isHideSkipOption

                        // New users see the settings upsell. Returning users see the switch
                        // upsell, which always has a skip button, uses the default HeaderType.None
                        // and records analytics on both main buttons.
                        if (settings.isNewUser) {
                            composeBottomSheet(
                                iconRes = R.drawable.ic_mfa_sheet_new_settings,
                                title = stringResource(R.string.bs_mfa_upsell_new_title),
                                description = stringResource(R.string.bs_mfa_upsell_new_description),
                                type =
                                    if (hideSkipOption) {
                                        HeaderType.None
                                    } else {
                                        HeaderType.CloseButton
                                    },
                                primaryButton =
                                    DialogButton(
                                        text = stringResource(R.string.bs_go_to_settings),
                                        onClick = {
                                            setFragmentResult(
                                                "request_link_trusted_device",
                                                bundleOf().apply {
                                                    // The primary click posts the request result but
                                                    // neither dismisses the sheet nor sets
                                                    // dismissResultSent here, so closing the sheet
                                                    // afterwards also posts the dismiss result unless
                                                    // markDismissResultSent is called.
                                                    mfaSource?.let { putParcelable("extra_mfa_source", it) }
                                                },
                                            )
                                        },
                                    ),
                                secondaryButton =
                                    if (hideSkipOption) {
                                        null
                                    } else {
                                        // Plain dismiss goes through onDismiss, so the host
                                        // receives only "on_dismiss_link_trusted_device_action"
                                        // for this choice.
                                        DialogButton(
                                            text = stringResource(R.string.bs_do_it_later),
                                            onClick = {
                                                dismiss()
                                            },
                                        )
                                    },
                                tertiaryButton =
                                    DialogButton(
                                        text = stringResource(R.string.bs_learn_more),
                                        onClick = {
                                            CustomTabsHelper.openUrl(
                                                requireActivity(),
                                                "https://help.example/topics/24447195655181/trusted_device",
                                            )
                                        },
                                    ),
                            )
                        } else {
                            // Both main buttons log a distinct MfaEvent before acting, so switch
                            // and decline are told apart. The skip button uses
                            // dismissAllowingStateLoss, which still closes the sheet after the
                            // host's state has been saved, where dismiss would throw.
                            composeBottomSheet(
                                iconRes = R.drawable.ic_onboarding_and_upsell_new_trusted_device,
                                title = stringResource(R.string.bs_trusted_device_upsell_title),
                                description = stringResource(R.string.bs_trusted_device_upsell_description),
                                primaryButton =
                                    DialogButton(
                                        text = stringResource(R.string.bs_trusted_device_upsell_action_switch),
                                        onClick = {
                                            analyticManager.trackEventModel(
                                                MfaEvent.MfaTrustedDeviceSwitchTrustedUponLogin,
                                            )
                                            setFragmentResult(
                                                "request_link_trusted_device",
                                                bundleOf().apply {
                                                    mfaSource?.let { putParcelable("extra_mfa_source", it) }
                                                },
                                            )
                                        },
                                    ),
                                secondaryButton =
                                    DialogButton(
                                        text = stringResource(R.string.bs_do_it_later),
                                        onClick = {
                                            analyticManager.trackEventModel(
                                                MfaEvent.MfaTrustedDeviceNotToSwitchTrustedUponLogin,
                                            )
                                            dismissAllowingStateLoss()
                                        },
                                    ),
                                tertiaryButton =
                                    DialogButton(
                                        text = stringResource(R.string.bs_learn_more),
                                        onClick = {
                                            CustomTabsHelper.openUrl(
                                                requireActivity(),
                                                "https://help.example/topics/24447195655181/trusted_device",
                                            )
                                        },
                                    ),
                            )
                        }
                    }

                    is LinkTrustedDeviceSettings.ExistingLinkedDevice -> {
                        // Runs during composition of this branch, so the shown flag is written as
                        // soon as the sheet is composed, and again on any recomposition, whichever
                        // button is pressed later.
                        appSharedPreference.setDeviceLinkedToOtherAccountShown(true)
                        // The title is formatted with the masked phone number from the settings;
                        // this variant never posts the request result and only opens help or
                        // dismisses.
                        composeBottomSheet(
                            iconRes = R.drawable.ic_onboarding_and_upsell_new_trusted_device,
                            title =
                                stringResource(
                                    R.string.bn_existing_linked_device_title,
                                    settings.maskedPhoneNumber,
                                ),
                            description = stringResource(R.string.bn_existing_linked_device_description),
                            type = HeaderType.CloseButton,
                            primaryButton =
                                DialogButton(
                                    text = stringResource(R.string.bn_trusted_setel_cta),
                                    onClick = {
                                        CustomTabsHelper.openUrl(
                                            requireActivity(),
                                            "https://help.example/article/25202302858125/how-do-i-unlink-my-phone-as-a-trusted-device",
                                        )
                                    },
                                ),
                            secondaryButton =
                                DialogButton(
                                    text = stringResource(R.string.bn_got_it_cta),
                                    onClick = {
                                        dismiss()
                                    },
                                ),
                        )
                    }

                    else -> {
                        // Fallback for any other settings variant; its title is a string resource
                        // id taken from the settings, and the header close button is always shown.
                        composeBottomSheet(
                            iconRes = R.drawable.ic_mfa_sheet_trusted_device,
                            title = stringResource(settings.title),
                            description = stringResource(R.string.bs_trusted_device_link_description),
                            type = HeaderType.CloseButton,
                            primaryButton =
                                if (viewModel.isFeatureEnabled) {
                                    // With the feature enabled the primary action only closes the
                                    // sheet, so no request result is sent and the host receives
                                    // just the dismiss result.
                                    DialogButton(
                                        text = stringResource(R.string.bs_trusted_setel_settings_got_it),
                                        onClick = {
                                            dismiss()
                                        },
                                    )
                                } else {
                                    // With the feature disabled the primary action matches the
                                    // returning-user switch button: it logs the switch event and
                                    // posts the request result without closing the sheet.
                                    DialogButton(
                                        text = stringResource(R.string.bs_go_to_settings),
                                        onClick = {
                                            analyticManager.trackEventModel(
                                                MfaEvent.MfaTrustedDeviceSwitchTrustedUponLogin,
                                            )
                                            setFragmentResult(
                                                "request_link_trusted_device",
                                                bundleOf().apply {
                                                    mfaSource?.let { putParcelable("extra_mfa_source", it) }
                                                },
                                            )
                                        },
                                    )
                                },
                            secondaryButton =
                                if (settings.isHideDoItLater) {
                                    // Null removes the second button; composeBottomSheet passes it
                                    // on to BottomSheet as null.
                                    null
                                } else {
                                    DialogButton(
                                        text = stringResource(R.string.bs_do_it_later),
                                        onClick = {
                                            dismiss()
                                        },
                                    )
                                },
                            tertiaryButton =
                                DialogButton(
                                    text = stringResource(R.string.bs_learn_more),
                                    onClick = {
                                        if (viewModel.isFeatureEnabled) {
                                            // Learn more follows the same flag as the primary
                                            // button and opens one of two help pages; the flag is
                                            // read when the button is clicked, not when the sheet
                                            // was composed.
                                            CustomTabsHelper.openUrl(
                                                requireActivity(),
                                                "https://help.example/article/25202302858125/how-do-i-unlink-my-phone-as-a-trusted-device",
                                            )
                                        } else {
                                            CustomTabsHelper.openUrl(
                                                requireActivity(),
                                                "https://help.example/topics/24447195655181/trusted_device",
                                            )
                                        }
                                    },
                                ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Shared renderer for every layout: it resolves the theme, fixes the outlined button layout,
     * and puts the optional tertiary button in the footer. When tertiaryButton is null, the footer
     * renders nothing.
     */
    @Composable
    private fun composeBottomSheet(
        @DrawableRes iconRes: Int,
        title: String,
        description: String,
        type: HeaderType = HeaderType.None,
        primaryButton: DialogButton,
        secondaryButton: DialogButton? = null,
        tertiaryButton: DialogButton? = null,
    ) {
        // Falls back to the system setting when no explicit mode is set
        val isDarkMode = isDarkTheme ?: isSystemInDarkTheme()
        SetelTheme(isDarkMode, isDialog = true) {
            // The header click always dismisses, whatever the type; whether a close control is
            // shown depends on the HeaderType passed in, so a close there also produces the
            // dismiss result.
            BottomSheet(
                iconRes = iconRes,
                title = title,
                description = description,
                type = type,
                buttonLayout = ButtonLayout.OUTLINED,
                primaryButton = primaryButton,
                secondaryButton = secondaryButton,
                onHeaderClick = {
                    dismiss()
                },
                footer = {
                    tertiaryButton?.let {
                        // The footer stays empty when tertiaryButton is null; otherwise the button
                        // is laid out full width and start-aligned below a spacer.
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Only the 12dp height separates the tertiary button from the buttons
                            // above; the width adds no vertical space inside the Column.
                            Spacer(modifier = Modifier.width(12.dp).height(12.dp))
                            // Rendered as a text-style button with a fixed test tag, and it
                            // forwards the click to the DialogButton's own onClick.
                            SetelButton(
                                onClick = { it.onClick() },
                                modifier = Modifier.fillMaxWidth(),
                                type = ButtonType.Text,
                                testTag = "button_tertiary",
                                text = it.text,
                            )
                        }
                    }
                },
            )
        }
    }

    /**
     * Reached from dismiss, dismissAllowingStateLoss and the header click alike. The base handling
     * runs first, then the empty dismiss result is posted unless it was suppressed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bundle is empty, so the host learns only that the sheet closed, not which button
        // closed it.
        if (!dismissResultSent) {
            setFragmentResult(
                "on_dismiss_link_trusted_device_action",
                Bundle.EMPTY,
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Called each time the view is created, so a recreated view, for example after a
        // configuration change, reports being shown again.
        viewModel.onViewShown()
    }
}
