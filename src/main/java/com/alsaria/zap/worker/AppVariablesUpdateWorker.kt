/*
 * Defines a background job that asks the repository to refresh variables, along with a factory for
 * its one-time request. getWorkRequest packs the two flags into the input data and picks the
 * constraints and tag from them. doWork reads the same keys back and passes them to
 * refreshVariables. Because the worker takes a repository in its constructor, WorkManager has to
 * create it through a factory that supplies that dependency.
 */
package com.alsaria.zap.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.alsaria.zap.repo.CartRepo

/**
 * Updates the old value with the new latest value of variables.
 */
class AppVariablesUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val variablesRepo: CartRepo,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Missing keys default to false, so a request built without input data does a plain
        // refresh that is not for onboarding.
        val forceUpdate = inputData.getBoolean(KEY_FORCE_UPDATE, false)
        val isSyncOnboardingVariable =
            inputData.getBoolean(KEY_IS_SYNC_ONBOARDING_VARIABLE, false)

        variablesRepo.refreshVariables(forceUpdate, isSyncOnboardingVariable = isSyncOnboardingVariable)
        // Success is reported whenever refreshVariables returns normally, so WorkManager never
        // retries this work on its own.
        return Result.success()
    }

    companion object {
        private const val KEY_FORCE_UPDATE = "key_force_update"
        private const val KEY_IS_SYNC_ONBOARDING_VARIABLE = "key_is_sync_onboarding_variable"

        fun getWorkRequest(
            forceUpdate: Boolean,
            isSyncOnboardingVariable: Boolean,
        ): OneTimeWorkRequest {
            val constraints =
                if (forceUpdate) {
                    Constraints.NONE
                } else {
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                }

            val inputData = workDataOf(
                KEY_FORCE_UPDATE to forceUpdate,
                KEY_IS_SYNC_ONBOARDING_VARIABLE to isSyncOnboardingVariable,
            )

            // Separate tags let callers look up or cancel onboarding refreshes apart from regular
            // ones.
            val tag = if (isSyncOnboardingVariable) {
                "app_onboarding_variables_update"
            } else {
                "app_variables_update"
            }

            return OneTimeWorkRequestBuilder<AppVariablesUpdateWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag(tag)
                .build()
        }
    }
}
