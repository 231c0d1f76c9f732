package com.alsaria.zap.ui.view

/**
 * Enumerates four navigation options as plain constants with no fields or behaviour.
 */
enum class NavigationType { BACK, DISMISS, CLOSE, NONE }
