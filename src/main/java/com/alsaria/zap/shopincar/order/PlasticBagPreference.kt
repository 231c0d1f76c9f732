package com.alsaria.zap.shopincar.order

/**
 * Whether a shop-in-car order carries a plastic bag: [PREDEFINED] until the user flips the switch
 * on the checkout screen, then what the switch says. [value] is what analytics report.
 */
enum class PlasticBagPreference(val value: String) {
    PREDEFINED("predefined"),
    ADDED("added"),
    REMOVED("removed"),
    ;

    companion object {
        fun getPlasticBagPreference(isAdded: Boolean): PlasticBagPreference =
            if (isAdded) ADDED else REMOVED
    }
}
