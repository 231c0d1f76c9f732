/*
 * Maps two deep-link type values to fixed slugs; any other value, including null, yields null.
 */
package deeplink

import com.alsaria.zap.Constants

fun String?.toDeepLinkSlug(): String? {
    return when {
        this == Constants.DeepLinkType.STEERS_BURGER.type -> "steers_burger"
        this == Constants.DeepLinkType.DEBONAIRS_PIZZA.type -> "pizza"
        else -> null
    }
}
