/*
 * Shows a maintenance screen whose title and description follow the view model's UI state, with a
 * help button and a submit-receipt card that feature flags switch on and off. The card's header,
 * description and button text also come from flags, and string resources fill in for null or blank
 * values. Help logs an analytics event, then opens live chat if the view model reports an account,
 * or a help activity that asks for an email if not. The card logs an event and opens an article
 * URL in a mini app. When the state reports completion, the fragment pops itself off the
 * activity's back stack.
 */
package com.alsaria.zap.maintenance

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.SupportEvent
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.CardContentUrl
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import com.alsaria.zap.utils.locale.setAppLanguage
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.zendesk.HelpActivity
import app.ui.binding.FragmentMaintenanceBinding
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.MaintenanceState
import app.ui.DebouncedClickListener
import ui.setMargins

class MaintenanceFragment : BaseFragment(R.layout.fragment_maintenance) {

    private val binding by viewBinding(FragmentMaintenanceBinding::bind)
    private val viewModel by viewModels<MaintenanceViewModel>()
    /**
     * Set by newInstance before the fragment is shown; it is an empty string when there is no
     * maintenance state or it has no announcement text.
     */
    private var announcement: String by argument<String>()

    private fun openHelp() {
        analyticManager.trackEventModel(
            SupportEvent.HelpCentreAccess(
                chatTag = ZendeskChatTag.APP_MAINTENANCE_GLOBAL.tag,
                experience = "native_chat",
            ),
        )
        // Only account holders reach live chat; everyone else gets the help activity with
        // requestEmail set, so the email is collected there.
        if (viewModel.hasAccount) {
            navigationListener.startLiveChat(zendeskChatTag = ZendeskChatTag.APP_MAINTENANCE_GLOBAL)
        } else {
            startActivity(
                HelpActivity.newIntent(
                    context = requireContext(),
                    requestEmail = true,
                ),
            )
        }
    }

    private fun openArticle() {
        // A null flag value, null articleUrl or blank URL all fall back to the built-in article
        // link. The same value is sent to analytics and opened, so the logged redirect matches the
        // page shown.
        val articleUrl = featureManager.getValue(FeatureFlag.APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_URL, clazz = CardContentUrl::class.java)?.articleUrl.orEmpty().ifBlank {
            "https://help.example/article/11248427990925/how-to-submit-your-receipt-to-claim-points?utm_medium=mini"
        }
        analyticManager.trackEventModel(
            SupportEvent.HelpCentreAccess(
                chatTag = ZendeskChatTag.APP_MAINTENANCE_GLOBAL.tag,
                experience = "view_article",
                redirectUri = articleUrl,
            ),
        )
        navigationListener.openMiniApp(
            MiniAppArgument(
                url = articleUrl,
            ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Top padding tracks the system bars. The bottom margin is applied only when the
        // navigation bar inset is above zero, so the layout's own margin stays on devices without
        // one. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val topInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            binding.root.updatePadding(top = topInsets.top)
            // keep the submit receipt card clear of the bottom bar
            if (bottomInsets.bottom > 0) {
                binding.layoutSubmitReceipt.setMargins(bottom = bottomInsets.bottom)
            }
            insets
        }

        // Back closes the whole activity instead of popping this fragment.
        onBackPressed {
            requireActivity().finish()
        }

        // Shown until uiState first emits, after which the state's description replaces it. A
        // blank announcement shows the default description string.
        binding.textMaintenanceDescription.text = announcement.ifBlank { getString(R.string.maintenance_description) }

        binding.buttonHelp.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    openHelp()
                }
            },
        )

        // flowWithLifecycle pauses collection while the view is below STARTED and resumes it
        // later; launchIn on the view lifecycle scope cancels it when the view is destroyed. The
        // texts are still set after dismiss in the same emission.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                if (state.isCompleted) {
                    dismiss()
                }

                binding.textMaintenanceTitle.text = state.title.orEmpty().ifBlank { getString(R.string.maintenance_title_default) }
                binding.textMaintenanceDescription.text = state.description.orEmpty().ifBlank { getString(R.string.maintenance_description) }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each flag is collected on its own, so every view follows the latest value of its own
        // flag.
        featureManager.observeBoolean(FeatureFlag.APP_SUPPORT_HELP_WHEN_MAINTENANCE)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { enabled ->
                binding.buttonHelp.isVisible = enabled
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeBoolean(FeatureFlag.APP_SUPPORT_HELP_SUBMIT_RECEIPT_ACCESS)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { enabled ->
                binding.layoutSubmitReceipt.isVisible = enabled
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The header comes from the flag text in appLanguage; a null flag or blank translation
        // uses the resource string. The next two flows follow the same rule for the description
        // and the button.
        featureManager.observeValue<MultilingualText?>(FeatureFlag.APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_HEADER)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { text ->
                binding.textSubmitReceiptTitle.text =
                    text?.getLocalizedText(appLanguage).orEmpty().ifBlank { getString(R.string.submit_receipt_claim_mesra_header) }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeValue<MultilingualText?>(FeatureFlag.APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_DESCRIPTION)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { text ->
                binding.textSubmitReceiptDescription.text =
                    text?.getLocalizedText(appLanguage).orEmpty().ifBlank { getString(R.string.submit_receipt_claim_mesra_description) }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        featureManager.observeValue<MultilingualText?>(FeatureFlag.APP_SUPPORT_HELP_SUBMIT_RECEIPT_CARD_CONTENT_CTA)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { text ->
                binding.buttonSubmitReceipt.text =
                    text?.getLocalizedText(appLanguage).orEmpty().ifBlank { getString(R.string.submit_receipt_claim_mesra_cta) }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.layoutSubmitReceipt.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(v: View) {
                    openArticle()
                }
            },
        )
    }

    /**
     * Pops the top entry of the activity's fragment manager, not a child manager.
     */
    private fun dismiss() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
        /**
         * A null maintenanceState gives an empty announcement, so the default description is
         * shown. The language is also stored on the fragment through setAppLanguage.
         */
        fun newInstance(
            maintenanceState: MaintenanceState?,
            appLanguage: AppLanguage,
        ) = MaintenanceFragment().apply {
            announcement = maintenanceState?.getAnnouncementText(appLanguage).orEmpty()
            setAppLanguage(appLanguage)
        }
    }
}
