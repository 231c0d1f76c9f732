/*
 * Runs a periodic job that refreshes the active parking session through the repository and turns
 * the outcome into a WorkManager result. Success ends the run, an API error tears down local
 * state, and any other failure asks for a retry. Teardown cancels the alarm of each stored session
 * id, empties that stored list, then cancels every request carrying the tag that getWorkRequest
 * adds, so the periodic sync stops itself.
 */
package com.alsaria.zap.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.parking.ParkingAlarmScheduler
import com.alsaria.zap.repo.ParkingRepo
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import prefs.AppSharedPreference

// Work manager to periodically sync parking live activity status
class SyncParkingLiveActivityStatusWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val parkingRepo: ParkingRepo,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Read only on the API-error path; being lateinit, it throws if accessed before it has been
     * injected.
     */
    @Inject
    lateinit var appSharedPreference: AppSharedPreference

    private fun clearLiveActivities() {
        val context = applicationContext
        appSharedPreference.getActiveParkingSessionIds().forEach { id -> ParkingAlarmScheduler.cancelParkingAlarm(context, id) }

        // Storing an empty list keeps a later teardown from cancelling the same alarms again.
        appSharedPreference.saveActiveParkingSessionIds(arrayListOf())
    }

    private fun cancelLiveActivitySync() {
        val context = applicationContext
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag("app_sync_parking_live_activity_status")
    }

    override suspend fun doWork(): Result {
        val result = parkingRepo.refreshActiveSession()

        return when(result) {
            is Either.Failure -> {
                when (result.error) {
                    is DomainError.ApiError<*> -> {
                        // Remove any live activities and cancel the periodic sync
                        clearLiveActivities()
                        cancelLiveActivitySync()

                        // Failure rather than retry, so WorkManager does not back off and rerun
                        // this attempt.
                        Result.failure()
                    }
                    else -> Result.retry()
                }
            }
            is Either.Value -> Result.success()
        }
    }

    companion object {
        fun getWorkRequest(): PeriodicWorkRequest {
            val constraintBuilder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return PeriodicWorkRequest.Builder(
                SyncParkingLiveActivityStatusWorker::class.java,
                15, TimeUnit.MINUTES,
            )
                .setConstraints(constraintBuilder)
                .addTag("app_sync_parking_live_activity_status")
                .build()
        }
    }
}
