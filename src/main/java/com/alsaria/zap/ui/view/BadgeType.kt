/*
 * BadgeView maps its XML type integer by ordinal, so 0 means NEW.
 */
package com.alsaria.zap.ui.view

enum class BadgeType {
    NEW, INFO, SUCCESS, WARNING, ERROR, INACTIVE, ENABLED, DISABLED
}
