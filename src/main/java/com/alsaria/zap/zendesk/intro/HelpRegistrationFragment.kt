/*
 * Shows a help screen with a one-entry settings list and a send-message link, and hands both
 * actions to the hosting HelpActivity. The adapter is built with the fragment and given
 * onMenuItemSelected as its callback. It is bound to the list and fed the fixed menu items in
 * onViewCreated. The fragment must sit inside HelpActivity, because every action goes through an
 * unchecked cast to it.
 */
package com.alsaria.zap.zendesk.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ui.DebouncedClickListener
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentHelpRegistrationBinding
import app.settings.SettingsItem
import app.settings.SettingsMenu
import app.settings.VisibleItem
import com.alsaria.zap.settings.more.v2.adapter.SettingAdapter
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.zendesk.HelpActivity
import base.BaseViewModel

class HelpRegistrationFragment : BaseScreenFragment(R.layout.fragment_help_registration) {

    private val binding: FragmentHelpRegistrationBinding by viewBinding(FragmentHelpRegistrationBinding::bind)
    override val viewModel: BaseViewModel by viewModels()

    private val adapter = SettingAdapter(::onMenuItemSelected)
    /**
     * Holds a single FAQ entry, visible, which the adapter shows once the view is
     * created.
     */
    private val menuItems = arrayListOf<VisibleItem>(
        SettingsMenu(
            data = SettingsItem.FrequentlyAskedQuestions,
            isVisible = true
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar may be null in the binding; the back arrow goes through the activity's back
        // dispatcher, so any registered back callbacks run first.
        binding.header.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.list.adapter = adapter
        adapter.submitList(menuItems)
        // The 800 ms debounce keeps rapid repeated taps from each opening the send-message screen.
        binding.textSendMessage.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                requireHelpActivity().openSendMessage()
            }
        })
    }

    /**
     * Throws if the fragment is detached or hosted by an activity other than HelpActivity.
     */
    private fun requireHelpActivity() = activity as HelpActivity

    /**
     * Only a SettingsMenu whose data is FrequentlyAskedQuestions triggers navigation; other item
     * types, other settings and null data are ignored.
     */
    private fun onMenuItemSelected(menu: VisibleItem) {
        when (menu) {
            is SettingsMenu -> {
                val item = menu.data ?: return
                when (item) {
                    SettingsItem.FrequentlyAskedQuestions -> requireHelpActivity().openFrequentlyAskedQuestions()
                    else -> return
                }
            }
            else -> return
        }
    }

    companion object {
        fun newInstance() = HelpRegistrationFragment()
    }
}
