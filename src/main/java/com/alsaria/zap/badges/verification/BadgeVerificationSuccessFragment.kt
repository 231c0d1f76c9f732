/*
 * Shows the confirmation screen after a badge opt-in submission. The header, sub-header and button
 * texts come from a feature flag value that is observed remotely and localized to the app
 * language, with string resources as the fallback. The sub-header prefers the text passed in the
 * fragment arguments. The toolbar back arrow and the done button both leave the badge flow through
 * the parent fragment, which must implement BadgeFlowNavigator; the help button opens live chat.
 */
package com.alsaria.zap.badges.verification

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.badges.BadgeFlowNavigator
import com.alsaria.zap.databinding.FragmentBadgeVerificationSuccessBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import app.ui.state.BadgeOptInSubmission
import app.ui.DebouncedClickListener

internal class BadgeVerificationSuccessFragment : BaseFragment(R.layout.toolbar_screen) {

    /**
     * Read lazily from the arguments on first use; a missing or null argument becomes an empty
     * string, which resolveSubHeader treats as absent.
     */
    private val subHeader: String by lazyNone { readSubHeaderArg() }
    private val binding by viewBinding(FragmentBadgeVerificationSuccessBinding::bind)

    private fun readSubHeaderArg(): String =
        requireArguments().getString("arg_badge_sub_header").orEmpty()

    /**
     * Unchecked cast, so hosting this fragment in a parent that is not a BadgeFlowNavigator throws
     * ClassCastException on click.
     */
    private fun requireFlowNavigator(): BadgeFlowNavigator = parentFragment as BadgeFlowNavigator

    /**
     * Priority is non-blank argument text, then non-blank flag text, then the default resource;
     * for example, a blank argument with flag text X yields X.
     */
    private fun resolveSubHeader(variableSubHeader: String?): String = when {
        subHeader.isNotBlank() -> subHeader
        !variableSubHeader.isNullOrBlank() -> variableSubHeader
        else -> getString(R.string.badge_verify_success_sub_header)
    }

    private fun onNavigateBack(view: View) {
        requireFlowNavigator().exitFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener(::onNavigateBack)

        // distinctUntilChanged drops re-emissions of an equal value, so the texts and listeners
        // are not reset needlessly.
        val badgeOptInSubmission = featureManager
            .observeValue(FeatureFlag.APP_GAMIFICATION_OPT_IN_BADGE_SUBMISSION, null, BadgeOptInSubmission::class.java)
            .asLiveData()
            .distinctUntilChanged()

        // Runs for each distinct flag value while the view is alive; a null value leaves every
        // text on its fallback.
        badgeOptInSubmission.observe(viewLifecycleOwner) { content ->
            val headerText =
                content?.headerText?.getLocalizedText(appLanguage)
                    ?: getString(R.string.badge_submit_ticket_success)
            val variableSubHeader = content?.subHeaderText?.getLocalizedText(appLanguage)
            val subHeaderText = resolveSubHeader(variableSubHeader)
            val doneText =
                content?.buttonText?.getLocalizedText(appLanguage)
                    ?: getString(R.string.badge_verfiy_done)

            setHeaderTexts(headerText = headerText, subHeaderText = subHeaderText, doneText = doneText)
        }
    }

    private fun setHeaderTexts(
        headerText: String,
        subHeaderText: String,
        doneText: String,
    ) {
        // Called again on each flag update, which reassigns all texts and replaces both click
        // listeners.
        binding.subtitle.text = headerText
        binding.caption.text = subHeaderText

        // 1. Setup Done button
        binding.actionButton.apply {
            text = doneText
            setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    requireFlowNavigator().exitFlow()
                }
            })
        }

        // 2. Setup Need help with option
        binding.buttonChat.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat(ZendeskChatTag.APP_GAMIFICATION_BADGE_OPT_IN_BADGE_SUBMISSION)
            }
        })
    }

    companion object {
        /**
         * An omitted or null sub-header is stored as null and read back as empty, so the flag or
         * resource text is shown instead.
         */
        fun newInstance(subHeaderFromApi: String? = null): BadgeVerificationSuccessFragment =
            BadgeVerificationSuccessFragment().apply {
                arguments = bundleOf("arg_badge_sub_header" to subHeaderFromApi)
            }
    }
}
