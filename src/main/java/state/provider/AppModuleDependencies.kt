package state.provider

import app.support.chat.ZendeskChatManager

/**
 * Exposes the [ZendeskChatManager] dependency.
 */
interface AppModuleDependencies {
    fun provider(): ZendeskChatManager
}
