/*
 * Runs a help screen with one help-centre menu entry, a live-chat link and a live-chat
 * operating-hours line. When the view is created, it attaches the base class adapter, sets up the
 * chat click and asks the view model to load the chat hours. It then collects the view model's
 * hours flow while the view is at least STARTED, showing or hiding the hours text with each value.
 * Picking the help-centre entry reads a URL from a feature flag, uses a fixed fallback URL if none
 * is set, and opens it as a mini app.
 */
package com.alsaria.zap.settings.help

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener
import app.ui.HtmlTextUtils
import app.settings.SettingsItem
import app.settings.SettingsMenu
import app.settings.VisibleItem
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentHelpBinding
import com.alsaria.zap.miniapp.fromUrlPair
import com.alsaria.zap.model.launchdarkly.SetelSupportUrl
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.assets.LiveChatHours
import settings.BaseSettingsFragment
import java.util.Locale

class HelpSettingsFragment : BaseSettingsFragment(R.layout.fragment_help) {

    private val binding: FragmentHelpBinding by viewBinding(FragmentHelpBinding::bind)

    private val helpViewModel by viewModels<HelpSettingsViewModel>()
    override val viewModel: HelpSettingsViewModel
        get() = helpViewModel

    /**
     * Lazy, so the list is built once per fragment instance and getMenuItems returns that same
     * list on every call.
     */
    private val settingsMenuItems: ArrayList<VisibleItem> by lazy { createMenuItems() }
    override fun getMenuItems(): ArrayList<VisibleItem> {
        return settingsMenuItems
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listView.adapter = adapter

        // 800L is passed to DebouncedClickListener as its debounce interval, so the chat start
        // runs only through onDebouncedClick.
        binding.talkToUsTextView.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat(ZendeskChatTag.APP_HELP_MESRALINK)
            }
        })

        // Runs on every view creation, so the hours are fetched again when the view is rebuilt;
        // the result arrives only through liveChatHours below.
        helpViewModel.loadLiveChatHours()

        // As a StateFlow, liveChatHours gives its current value again each time collection
        // restarts, including the initial null, which keeps the hours hidden until data arrives.
        helpViewModel.liveChatHours
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                updateHours(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateHours(displayHours: LiveChatHours.DisplayHours?) {

        // Set before the early return so that a null value hides a line that was shown before.
        binding.helpInfoOperatingHoursTextView.isVisible = displayHours != null

        if (displayHours == null) return

        // Either time can be null, and it is uppercased with the device locale before being
        // formatted into the resource string.
        val start = displayHours.startTime?.uppercase(Locale.getDefault())
        val end = displayHours.endTime?.uppercase(Locale.getDefault())
        // The formatted resource is parsed as HTML, so markup in the string resource is rendered.
        binding.helpInfoOperatingHoursTextView.text =
            HtmlTextUtils.fromHtml(getString(R.string.settings_call_desk_hours_msg, start, end))
    }

    override fun onMenuItemSelected(menu: VisibleItem) {
        when (menu) {
            is SettingsMenu -> {
                when (val data = menu.data) {
                    SettingsItem.FrequentlyAskedQuestions -> {
                        // The fallback applies when the flag has no value or its authUrl is null.
                        val url = featureManager.getValue(FeatureFlag.APP_SUPPORT_MORE_HELP_CENTRE_URL, clazz = SetelSupportUrl::class.java)?.authUrl
                            ?: "https://helpdesk.example/hc/en-us/categories/360000454492-Frequently-Asked-Questions"
                        val miniAppInfo = (url to getString(R.string.settings_more_help_centre)).fromUrlPair(true)
                        navigationListener.openMiniApp(miniAppInfo)
                    }
                    else -> error("Unexpected: $data")
                }
            }
            else -> Unit
        }
    }

    companion object {
        fun newInstance() = HelpSettingsFragment()

        private fun createMenuItems(): ArrayList<VisibleItem> = arrayListOf(
            SettingsMenu(
                SettingsItem.FrequentlyAskedQuestions,
                isVisible = true
            )
        )
    }
}
