/*
 * Decides whether the banner shows its video overlay and play icon.
 */
package com.alsaria.zap.ui.view

enum class MediaType {
    IMAGE, VIDEO
}
