/*
 * Display modes for ContactChip: plain, or marked for deletion with a close icon.
 */
package com.alsaria.zap.ui.view

enum class ContactChipState {
    NORMAL, DELETE,
}
