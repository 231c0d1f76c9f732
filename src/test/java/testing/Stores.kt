package testing

import android.content.Context
import android.os.Looper
import androidx.room.Room
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.network.services.LoyaltyRepository as LoyaltyService
import com.alsaria.zap.repo.LoyaltyRepositoryImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import my.setel.client.api.loyalty.LoyaltyCardsApi
import my.setel.client.api.loyalty.LoyaltyTransactionsApi
import okhttp3.ResponseBody.Companion.toResponseBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

/** The app's database, in memory and open to the main thread. */
fun memoryDatabase(): ZapDatabase =
    Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ZapDatabase::class.java)
        .allowMainThreadQueries()
        .build()

/** Analytics that send nowhere. */
fun quietAnalytics(): AnalyticManager = blank(
    AnalyticManager::class.java,
    "analyticsEnabled\$delegate" to lazyOf(false),
    "adjustEnabled\$delegate" to lazyOf(false),
    "brazeService" to answering<BrazeUserGateway> { null },
)

/** Firebase set up for the screen view that every screen reports when it is created. */
fun firebase(context: Context) {
    if (FirebaseApp.getApps(context).isEmpty()) {
        FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build())
    }
}

/** The loyalty repository over the given APIs, as the graph builds it. */
fun loyaltyRepo(
    cards: LoyaltyCardsApi = api { name, _ -> throw UnsupportedOperationException(name) },
    transactions: LoyaltyTransactionsApi = api { name, _ -> throw UnsupportedOperationException(name) },
    database: ZapDatabase = memoryDatabase(),
) = LoyaltyRepositoryImpl(
    CoroutineScope(SupervisorJob()),
    inline,
    LoyaltyService(cards, transactions).injected(),
    database.getLoyaltyTransactionDao(),
    database.getLoyaltyDao(),
    database,
)

/** What the server's refusal with [status] and [body] throws. */
fun refused(status: Int, body: String = "{}"): Nothing = throw HttpException(Response.error<Any>(status, body.toResponseBody()))

/** Runs the main looper until [done] holds. */
fun settle(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("never settled")
}
