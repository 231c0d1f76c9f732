/*
 * Checks that CirclesMemberAdapter resets a row's click handling when a view holder is rebound
 * from a joined member to an invited one. The adapter's second callback records the name of each
 * method called on it. After rebinding, the test clicks both the row and its right-hand action
 * icon.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.circles.CirclesMemberStatus
import databinding.ProgressBinding
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.answering

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CirclesMemberAdapterTest {

    private fun member(id: String, status: CirclesMemberStatus) =
        CirclesMemberViewState.Data("Member $id", status, BigDecimal.ZERO, "t-$id", "m-$id", "u-$id")

    /** A row recycled from a joined member to an invited one opens only the invited member's menu, from its icon. */
    @Test
    fun aRowRecycledForAnInvitedMemberNoLongerOpensTheJoinedMenu() {
        val opened = mutableListOf<String>()
        // The first callback ignores every call, and the second logs the name of each method it
        // receives.
        val adapter = CirclesMemberAdapter(answering { null }, answering { opened += it; null })
        adapter.updateMembers(listOf(member("a", CirclesMemberStatus.JOINED), member("b", CirclesMemberStatus.INVITED)), BigDecimal.TEN)
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Zap))
        // One holder is created for position 0's view type and then reused for position 1, as a
        // recycled row would be.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))

        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        holder.itemView.performClick()
        ProgressBinding.bind(holder.itemView).imageRightAction.performClick()

        // Exactly one call, so of the two clicks only one reached the second callback, and it
        // opened the invited member's menu.
        assertEquals(listOf("onInvitedMemberMenuClick"), opened)
    }
}
