/*
 * Lists the two header themes, LIGHT and DARK.
 */
package com.alsaria.zap.miniapp

enum class HeaderTheme { LIGHT, DARK }
