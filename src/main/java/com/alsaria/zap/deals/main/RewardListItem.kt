/*
 * Models the entries of a badge list: a per-badge item built by toBadgeItem, and an item that
 * holds only a count. Both subclasses write their own equality, hashing and toString over every
 * field, so lists of them compare by content.
 */
package com.alsaria.zap.deals.main

sealed class RewardListItem {
    class RewardBadgeItem(
        val id: String,
        val iconUrl: String,
        val isSubmitted: Boolean,
        val progressPercent: Int?,
        val isExpired: Boolean,
        val isExpiredSoon: Boolean,
        val isUnlocked: Boolean,
    ) : RewardListItem() {
        /**
         * Field-by-field equality means a change to any flag, such as isExpiredSoon, makes the
         * item unequal to its earlier copy.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RewardBadgeItem) return false

            if (id != other.id) return false
            if (iconUrl != other.iconUrl) return false
            if (isSubmitted != other.isSubmitted) return false
            if (progressPercent != other.progressPercent) return false
            if (isExpired != other.isExpired) return false
            if (isExpiredSoon != other.isExpiredSoon) return false
            return isUnlocked == other.isUnlocked
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + iconUrl.hashCode()
            result = 31 * result + isSubmitted.hashCode()
            result = 31 * result + (progressPercent?.hashCode() ?: 0)
            result = 31 * result + isExpired.hashCode()
            result = 31 * result + isExpiredSoon.hashCode()
            result = 31 * result + isUnlocked.hashCode()
            return result
        }

        override fun toString(): String =
            "RewardBadgeItem(id=$id, iconUrl=$iconUrl, isSubmitted=$isSubmitted, progressPercent=$progressPercent, isExpired=$isExpired, isExpiredSoon=$isExpiredSoon, isUnlocked=$isUnlocked)"
    }

    class RewardExtraBadgeItem(val total: Int) : RewardListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RewardExtraBadgeItem) return false

            return total == other.total
        }

        /**
         * The count itself is the hash, which agrees with equals because equality depends on total
         * alone.
         */
        override fun hashCode(): Int = total

        override fun toString(): String =
            "RewardExtraBadgeItem(total=$total)"
    }
}
