package com.alsaria.zap.inbox.v2

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.events.InboxEvent
import com.alsaria.zap.home.HomeViewModel
import com.alsaria.zap.inbox.InboxViewModel
import com.alsaria.zap.inbox.support.SupportTicketsFragment
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.notificationsEnabled
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentInboxV2Binding
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import app.ui.DebouncedClickListener
import app.ui.showSnackbar

class InboxV2Fragment : BaseFragment(R.layout.fragment_inbox_v2) {

    private val binding by viewBinding(FragmentInboxV2Binding::bind)
    private val inboxViewModel: InboxViewModel by viewModels()
    private val tabsViewModel: HomeViewModel by activityViewModels()

    private val deleteAllItem = BottomSheetMenuContent.Resource(R.string.txt_delete_all, isDestructive = true)
    private val markAllReadItem = BottomSheetMenuContent.Resource(R.string.txt_mark_all_read)
    private val notificationSettingsItem = BottomSheetMenuContent.Resource(R.string.txt_inbox_notification_settings)
    private val menuItems = listOf(
        deleteAllItem,
        markAllReadItem,
        notificationSettingsItem,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDialogResultListener("request_key_delete_all") { handleDeleteAllResult(it) }
        setMenuResultListener { obj, it -> handleMenuSelection(obj, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutMain.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }

        analyticManager.trackEventModel(
            InboxEvent.InboxPageViewed(
                userId = inboxViewModel.customerId,
            ),
        )

        binding.viewPager.isUserInputEnabled = false

        binding.viewPager.adapter = InboxPagerAdapter(this)

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setTabTitle(position)
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabsViewModel.setTabBadge(position, inboxViewModel.ticketsUnreadCount.value)
                binding.buttonMenu.isVisible = position == 0

                analyticManager.trackEventModel(
                    event = InboxEvent.InboxTabOpened(
                        userId = inboxViewModel.customerId,
                        tabIndex = position,
                    ),
                )
            }
        })

        binding.buttonMenu.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                showMenuSheet()
            }
        })

        inboxViewModel.accountFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                val notificationPermissionGranted = requireContext().notificationsEnabled()
                if (notificationPermissionGranted) {
                    analyticManager.trackEventModel(
                        event = InboxEvent.InboxPushNotificationsEnabled(
                            userId = inboxViewModel.customerId,
                        ),
                    )
                } else {
                    analyticManager.trackEventModel(
                        event = InboxEvent.InboxPushNotificationsAlertViewed(
                            userId = inboxViewModel.customerId,
                        ),
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        connectivityManager.connectionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                when (state) {
                    is WifiState.Unavailable,
                    null,
                    -> {
                        requireActivity().showSnackbar(
                            getString(R.string.txt_internet_connection_failed),
                            SnackbarType.ERROR,
                        )
                    }

                    is WifiState.Weak -> {
                        requireActivity().showSnackbar(
                            getString(R.string.txt_wifi_low_signal),
                            SnackbarType.ERROR,
                        )
                    }
                    else -> {
                        // do nothing
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        inboxViewModel.inboxMessages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.buttonMenu.isVisible = it.isNotEmpty()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        tabsViewModel.pageIndex.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { tab ->
                // Leaving the inbox page brings the pager back to its first tab
                if (tab != R.id.inbox_fragment) {
                    resetToFirstTab()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        refreshInbox()
        setupEnableNotificationCard()
    }

    override fun onResume() {
        super.onResume()
        refreshInbox()
        observeUnreadCounts()
        setupEnableNotificationCard()
    }

    fun resetToFirstTab() {
        if (view != null) {
            binding.viewPager.setCurrentItem(0, false)
        }
    }

    private fun observeUnreadCounts() {
        inboxViewModel.unreadCounts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (inboxCount, ticketCount) ->
                setTabBadge(tabIndex = 0, hasNotification = inboxCount > 0)
                setTabBadge(tabIndex = 1, hasNotification = ticketCount > 0)
                updateSupportUnread(ticketCount)
                updateUnreadBadges(inboxCount + ticketCount)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupEnableNotificationCard() {
        binding.cardEnableNotification.isVisible = !requireContext().notificationsEnabled()
        binding.cardEnableNotification.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.homeNavigationListener.enableNotifications()
            }
        })
    }

    private fun refreshInbox() {
        inboxViewModel.syncInbox()
    }

    private fun handleDeleteAllResult(@Suppress("unused") result: Bundle) {
        inboxViewModel.fetchInbox()
    }

    private fun showMenuSheet() {
        if (isResumed) {
            MenuBottomSheetDialogFragment.newInstance()
                .withItems(menuItems)
                .show(childFragmentManager, "MenuBottomSheetDialogFragment")
        }
    }

    private fun handleMenuSelection(menu: BottomSheetMenuContent, @Suppress("unused") bundle: Bundle) {
        when {
            menu == deleteAllItem -> showDeleteAllDialog()

            menu == markAllReadItem -> inboxViewModel.clearAllCards()

            menu == notificationSettingsItem -> {
                trackNotificationSettingsView()
                navigationListener.homeNavigationListener.openNotificationSettings()
            }

            else -> Logger.log("Unhandled object")
        }
    }

    private fun setTabBadge(tabIndex: Int, hasNotification: Boolean) {
        val tab = binding.tabLayout.getTabAt(tabIndex)
        val badge = tab?.getOrCreateBadge()
        badge?.isVisible = hasNotification
        badge?.backgroundColor = ContextCompat.getColor(requireContext(), R.color.red)
        badge?.badgeGravity = BadgeDrawable.TOP_END
        badge?.horizontalOffset = 23
        badge?.verticalOffset = -50
    }

    private fun showDeleteAllDialog() {
        val title = getString(R.string.txt_delete_all_notifications)
        val message = getString(R.string.txt_want_to_delete_notifications)

        AlertBottomSheetDialogFragment.newHorizontalInstance(
            title = title,
            message = message,
        ).withDestructive(true)
            .withPositiveButton(
                text = getString(R.string.delete),
                requestKey = "request_key_delete_all",
            )
            .withNegativeButton(
                text = getString(R.string.txt_cancel),
            ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun TabLayout.Tab.setTabTitle(position: Int) {
        when (position) {
            0 -> setText(R.string.txt_inbox_tab)
            1 -> setText(R.string.support_txt_tickets)
        }
    }

    private fun updateSupportUnread(unreadSupportTicket: Int) {
        if (unreadSupportTicket > 0) {
            tabsViewModel.setTabBadge(1, unreadSupportTicket)
            binding.viewPager.setCurrentItem(1)
        } else {
            tabsViewModel.setTabBadge(binding.viewPager.currentItem, 0)
        }
    }

    private fun updateUnreadBadges(totalUnreadCount: Int) {
        binding.textUnreadMessageCircle.text = totalUnreadCount.toString()
        binding.textUnreadMessageCircle.isVisible = totalUnreadCount in 1..99
        binding.textUnreadMessageLong.text = totalUnreadCount.toString()
        binding.textUnreadMessageLong.isVisible = totalUnreadCount > 99
    }

    private fun trackNotificationSettingsView() {
        analyticManager.trackEvent(
            eventName = EventName.APP_REACH_VIEW_NOTIFICATION_SETTING,
            properties = mapOf(EventParam.SOURCE to EventValue.SOURCE_INBOX_PAGE),
        )
    }

    class InboxPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                InboxListV2Fragment.newInstance()
            } else {
                SupportTicketsFragment.newInstance()
            }
        }
    }

    companion object {
        fun newInstance() = InboxV2Fragment()
    }
}
