/*
 * Defines two badge values, NEW and PILOT, with no data or behaviour of their own.
 */
package com.alsaria.zap.settings.model

enum class MiniAppBadge { NEW, PILOT }
