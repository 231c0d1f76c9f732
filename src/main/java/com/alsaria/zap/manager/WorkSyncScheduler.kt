/*
 * Enqueues background sync jobs through WorkManager, each under a fixed unique name, so a new
 * request for a job supersedes the old one instead of running beside it. Every one-off job uses
 * REPLACE, which cancels any pending or running work of that name before adding the new request.
 * The parking status job is periodic and uses KEEP, so repeated calls leave an existing schedule
 * untouched. The worker classes build the requests; this class only picks names and policies.
 */
package com.alsaria.zap.manager

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.alsaria.zap.worker.AppVariablesUpdateWorker
import com.alsaria.zap.worker.SyncAppVersionsWorker
import com.alsaria.zap.worker.SyncCafeMesraStoresWorker
import com.alsaria.zap.worker.SyncDeletedPlacesWorker
import com.alsaria.zap.worker.SyncParkingLiveActivityStatusWorker
import com.alsaria.zap.worker.SyncPlaceGroupsWorker
import com.alsaria.zap.worker.SyncPlaceTypesWorker
import com.alsaria.zap.worker.SyncPlacesWorker
import com.alsaria.zap.worker.SyncStationFeaturesWorker
import com.alsaria.zap.worker.SyncStationsWorker
import com.alsaria.zap.worker.SyncStoreInfoWorker
import com.alsaria.zap.worker.SyncUserAttributesWorker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkSyncScheduler @Inject constructor(
    private val context: Context,
) {

    /**
     * Calling this again while an earlier sync is still queued or running cancels that one and
     * runs this request instead.
     */
    fun enqueueUserAttributesSync() {
        val workRequest = SyncUserAttributesWorker.workRequest

        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(
            "SyncUserAttributesWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    fun enqueueParkingStatusSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncParkingLiveActivityStatusWorker.getWorkRequest()
        // With KEEP, a second call does nothing while the periodic work exists; call
        // cancelParkingStatusSync first to reschedule it.
        workManager.enqueueUniquePeriodicWork(
            "SyncParkingLiveActivityStatusWorker",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest,
        )
    }

    /**
     * This name must match the one used in enqueueParkingStatusSync, or the periodic work is not
     * cancelled.
     */
    fun cancelParkingStatusSync() {
        val workManager = WorkManager.getInstance(context)
        workManager.cancelUniqueWork("SyncParkingLiveActivityStatusWorker")
    }

    /**
     * The unique name depends on isSyncOnboardingVariable, so an onboarding update and a regular
     * update are tracked separately and do not replace each other; force is only passed on to the
     * worker's request.
     */
    fun enqueueAppVariablesUpdate(force: Boolean = false, isSyncOnboardingVariable: Boolean = false) {
        val workRequest = AppVariablesUpdateWorker.getWorkRequest(force, isSyncOnboardingVariable)

        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork(
            if (isSyncOnboardingVariable) "AppOnboardingVariablesUpdateWorker" else "AppVariablesUpdateWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    /**
     * Places, place types, place groups and deleted places each have their own name, so enqueuing
     * one never cancels another.
     */
    fun enqueuePlacesSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncPlacesWorker.getWorkRequest()
        workManager.enqueueUniqueWork(
            "SyncPlacesWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    fun enqueuePlaceTypesSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncPlaceTypesWorker.getWorkRequest()
        workManager.enqueueUniqueWork(
            "SyncPlaceTypesWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    fun enqueuePlaceGroupsSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncPlaceGroupsWorker.getWorkRequest()
        workManager.enqueueUniqueWork(
            "SyncPlaceGroupsWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    fun enqueueDeletedPlacesSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncDeletedPlacesWorker.getWorkRequest()
        workManager.enqueueUniqueWork(
            "SyncDeletedPlacesWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    fun enqueueStationsSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncStationsWorker.workRequest
        workManager.enqueueUniqueWork(
            "SyncStationsWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    fun enqueueStationFeaturesSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncStationFeaturesWorker.getWorkRequest()
        workManager.enqueueUniqueWork(
            "SyncStationFeaturesWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    /**
     * forceSync is handed to the worker's request builder, but the unique name is the same either
     * way, so a forced request replaces a pending unforced one and vice versa.
     */
    fun enqueueCafeMesraStoresSync(forceSync: Boolean = false) {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncCafeMesraStoresWorker.getWorkRequest(forceSync)
        workManager.enqueueUniqueWork(
            "SyncCafeMesraStoresWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    fun enqueueStoreInfoSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncStoreInfoWorker.workRequest
        workManager.enqueueUniqueWork(
            "SyncStoreInfoWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    /**
     * As with the other one-off jobs, REPLACE here restarts the version sync on every call.
     */
    fun enqueueAppVersionsSync() {
        val workManager = WorkManager.getInstance(context)
        val workRequest = SyncAppVersionsWorker.getWorkRequest()
        workManager.enqueueUniqueWork(
            "SyncAppVersionsWorker",
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }
}
