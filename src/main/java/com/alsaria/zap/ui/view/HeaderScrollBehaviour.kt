package com.alsaria.zap.ui.view

/**
 * Lists the three scroll behaviour values a header can be given.
 */
enum class HeaderScrollBehaviour {
    PIN,

    COLLAPSE,

    CUSTOM_FADE,
}
