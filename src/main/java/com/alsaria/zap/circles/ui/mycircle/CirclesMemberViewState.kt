/*
 * Gives circle member list items a sort order: member rows come before the add-member row, and
 * member rows sort by status, then by full name.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.domain.entity.circles.CirclesMemberStatus
import java.math.BigDecimal

sealed class CirclesMemberViewState : Comparable<CirclesMemberViewState> {
    override fun compareTo(other: CirclesMemberViewState): Int {
        // AddMember is always ordered after the other item
        if (this is AddMember) return 1
        // The class is sealed with two subclasses, so once AddMember is ruled out, this is always
        // Data.
        val data = this as Data
        return when (other) {
            is AddMember -> -1
            is Data -> if (data.memberStatus == other.memberStatus) {
                data.fullName.compareTo(other.fullName)
            } else data.memberStatus.compareTo(other.memberStatus)
        }
    }

    data class Data(
        val fullName: String,
        val memberStatus: CirclesMemberStatus,
        val accumulation: BigDecimal,
        val invitationToken: String,
        val memberId: String,
        val userId: String
    ): CirclesMemberViewState()

    data class AddMember(
        val totalMemberCanAdd: Int = 0
    ): CirclesMemberViewState()
}
