/*
 * Groups mini-app tiles under a category name and key, with order defaulting to 99.
 */
package com.alsaria.zap.dashboard.miniapp

data class MiniAppCategory(
    val categoryName: String? = null,
    val categoryKey: String? = null,
    val order: Int = 99,
    val tiles: List<MiniAppListItem.MiniApp>? = null
)
