package firebaseanalytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the Firebase Analytics app instance ID. Firebase hands it out asynchronously, so it is
 * asked for once at creation and null until Firebase has answered.
 */
@Singleton
class FirebaseAnalyticService @Inject constructor(context: Context) {

    @Volatile
    private var appInstanceId: String? = null

    init {
        FirebaseAnalytics.getInstance(context).appInstanceId
            .addOnSuccessListener { appInstanceId = it }
    }

    fun getAppInstanceId(): String? = appInstanceId
}
