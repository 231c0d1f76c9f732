/*
 * Drives RemoveMembersViewModel through picking and removing members of a four-member circle. The
 * repository is a dynamic proxy that accepts only removeMembers and records each id list it
 * receives. removedCount is collected on a MainScope into counts, and clicks are followed by
 * idling the main looper before membersFlow is read. The final assertions check the single removal
 * call and the count it emitted.
 */
package com.alsaria.zap.circles.ui.removemembers

import android.app.Application
import android.os.Looper
import app.remote.api.CirclesRepository
import com.alsaria.zap.domain.entity.circles.CirclesChargeLimit
import com.alsaria.zap.domain.entity.circles.CirclesMember
import com.alsaria.zap.domain.entity.circles.CirclesMemberStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.domain.entity.circles.CirclesStatus
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoveMembersViewModelTest {

    /**
     * One entry per removeMembers call, holding the ids exactly as passed.
     */
    private val removed = mutableListOf<List<String>>()

    /**
     * The proxy throws UnsupportedOperationException for any method other than removeMembers, so
     * an unexpected repository call fails the test. Its first argument is recorded as the id list.
     */
    private val repo = Proxy.newProxyInstance(CirclesRepository::class.java.classLoader, arrayOf(CirclesRepository::class.java)) { _, method, args ->
        if (method.name != "removeMembers") throw UnsupportedOperationException(method.name)
        @Suppress("UNCHECKED_CAST")
        removed += args[0] as List<String>
        Either.Value(Unit)
    } as CirclesRepository

    /**
     * The member id is the bare letter, so recorded removals read "a", "b" and so on.
     */
    private fun member(id: String) =
        CirclesMember("Member $id", CirclesMemberStatus.JOINED, BigDecimal.ZERO, id, "token-$id", "user-$id", null)

    private val circle = SetelCircle(
        id = "circle-1",
        userId = "owner",
        status = CirclesStatus.ACTIVE,
        ownerName = "Owner",
        paymentMethod = CirclesPaymentMethod("wallet", CirclesPaymentMethodType.WALLET_SETEL, BigDecimal.TEN),
        availablePaymentMethods = emptyList(),
        members = listOf(member("a"), member("b"), member("c"), member("d")),
        circlesChargeLimit = CirclesChargeLimit(BigDecimal.ONE, BigDecimal.TEN, BigDecimal.TEN),
        circlePaymentMethodName = null,
    )

    @Test
    fun aCircleOfFourLetsTwoGoAndRemovesThem() {
        val model = RemoveMembersViewModel(repo)
        val counts = mutableListOf<Int>()
        // Collection starts before any click, so a count emitted by the removal is caught. The
        // scope is cancelled at the end.
        val scope = MainScope()
        model.removedCount.onEach { counts += it }.launchIn(scope)
        model.loadCircle(circle)

        // Each click reads membersFlow.value again, so it passes the current row objects for a and
        // b.
        model.onMemberClicked(model.membersFlow.value[0])
        model.onMemberClicked(model.membersFlow.value[1])
        shadowOf(Looper.getMainLooper()).idle()
        // The limit (all but two) is reached: the others can't be picked any more.
        assertEquals(listOf(true, true, false, false), model.membersFlow.value.map { it.isSelected })
        // At the limit, only the selected rows remain enabled.
        assertEquals(listOf(true, true, false, false), model.membersFlow.value.map { it.enabled })
        // A click on c is ignored: the selection below is unchanged.
        model.onMemberClicked(model.membersFlow.value[2])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, false, false), model.membersFlow.value.map { it.isSelected })

        // a and b go out in a single call, and removedCount emits 2 once.
        model.removeSelectedMembers()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf("a", "b")), removed)
        assertEquals(listOf(2), counts)
        // Stops the collector so it does not run past the test.
        scope.cancel()
    }
}
