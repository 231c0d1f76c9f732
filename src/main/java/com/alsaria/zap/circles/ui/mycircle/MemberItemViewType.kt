/*
 * Distinguishes circle owners from members; the adapter maps each to a label.
 */
package com.alsaria.zap.circles.ui.mycircle

enum class MemberItemViewType {
    OWNER,
    MEMBER,
}
