package com.alsaria.zap.guestmode.home

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class GuestHomeViewModel @Inject constructor(private val featureManager: FeatureManager) : BaseViewModel() {

    val inboxMessages = MutableStateFlow<List<GuestInboxMessage>>(emptyList())

    val messages: StateFlow<List<GuestInboxMessage>> = combine(
        inboxMessages,
        featureManager.observeValue(
            FeatureFlag.APP_GUEST_INBOX_MESSAGES_CONTENT,
            emptyList<Map<*, *>>(),
            List::class.java,
        ).filterNotNull(),
    ) { inbox, messages ->
        buildList {
            // A message counts as read once its read copy is in the local inbox
            messages.mapNotNull { featureManager.convertValue(it as Map<*, *>, GuestInboxMessage::class.java) }
                .forEach { message ->
                    message.copy(isRead = true).let {
                        add(
                            if (inbox.contains(it)) {
                                it
                            } else {
                                message
                            },
                        )
                    }
                }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val unreadCount = messages.map { it.count { !it.isRead } }.stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    private val _selectedIndex = MutableStateFlow(0)
    val selectionState = combine(_selectedIndex, unreadCount) { selectedIndex, unread -> selectedIndex to unread }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0 to 0)

    val disabled: Boolean
        get() = featureManager.isEnabled(
            FeatureFlag.GuestInbox,
        ).not()

    fun markMessageRead(message: GuestInboxMessage) {
        viewModelScope.launch {
            val updatedInbox = inboxMessages.value.toMutableList()
            updatedInbox.add(message.copy(isRead = true))

            delay(350.milliseconds)
            inboxMessages.value = updatedInbox
        }
    }

    /** Whether the bottom navigation is hidden by scrolling. */
    private val _hidden = MutableStateFlow(false)
    val hidden: StateFlow<Boolean> = _hidden

    fun setHidden(isHidden: Boolean) {
        _hidden.value = isHidden
    }

    fun selectIndex(index: Int) {
        _selectedIndex.value = index
    }
}
