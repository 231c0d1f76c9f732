package com.alsaria.zap.home

/**
 * A one-off action that the home screen performs.
 */
sealed class UiAction {
    data class Message(val message: String) : UiAction()
}
