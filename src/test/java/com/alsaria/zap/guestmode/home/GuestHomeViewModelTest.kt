package com.alsaria.zap.guestmode.home

import android.app.Application
import android.os.Looper
import app.featureflags.FeatureFlag
import app.model.AppVariable
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.variables.AppVariableContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuestHomeViewModelTest {

    /** Two guest inbox messages, stored as the app keeps the flag. */
    private val stored = object : KeyValueDao() {
        private val key = FeatureFlag.APP_GUEST_INBOX_MESSAGES_CONTENT.key
        override fun deleteByKey(key: String) = Unit
        override suspend fun deleteAll() = Unit
        override fun queryByKey(key: String): Flow<AppVariable?> = flowOf(
            if (key == this.key) AppVariable(key, AppVariableContent(key, listOf(mapOf("link" to "welcome"), mapOf("link" to "promo")))) else null,
        )
        override fun observeAll(): Flow<List<AppVariable>> = emptyFlow()
        override suspend fun countEntries() = 0
        override fun insert(vararg entities: AppVariable) = emptyList<Long>()
        override fun update(entity: AppVariable) = Unit
        override fun delete(entity: AppVariable) = Unit
        override suspend fun insertAllSuspend(entities: List<AppVariable>) = emptyList<Long>()
        override suspend fun updateSuspend(entity: AppVariable) = Unit
        override suspend fun deleteSuspend(entity: AppVariable) = Unit
    }

    @Test
    fun aGuestReadingAMessageLowersTheUnreadCount() {
        val features = FeatureManager(RuntimeEnvironment.getApplication(), GsonJsonConverter(Gson()), blank(CartRepo::class.java, "appVariablesDao" to stored))
        val model = GuestHomeViewModel(features)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        assertEquals(2, model.unreadCount.value)

        model.markMessageRead(model.messages.value.first())
        looper.idleFor(Duration.ofMillis(400))

        assertEquals(listOf("welcome" to true, "promo" to false), model.messages.value.map { it.link to it.isRead })
        assertEquals(1, model.unreadCount.value)
    }
}
