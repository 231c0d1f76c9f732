/*
 * A choice between showing results as a list or on a map.
 */
package com.alsaria.zap.search

enum class ViewMode {
    LIST, MAP
}
