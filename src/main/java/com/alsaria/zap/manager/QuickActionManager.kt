/*
 * Keeps the launcher's dynamic shortcuts in step with a feature-flag list of quick action items
 * while the app process is in the foreground. The manager registers with the process lifecycle on
 * construction. Each onStart launches a main-thread collector that converts the flag's raw maps to
 * QuickActionItem and rebuilds the shortcuts, and onStop cancels that collector. A rebuild clears
 * all dynamic shortcuts, then loads each enabled item's image with Glide and pushes a shortcut
 * that opens SplashActivity with a deep link holding the item's list index. getQuickActionItem
 * reads the same flag and conversion, so that index maps back to the same item while the list is
 * unchanged.
 */
package com.alsaria.zap.manager

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.net.toUri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.QuickActionItem
import com.alsaria.zap.splash.SplashActivity
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import dagger.hilt.android.qualifiers.ApplicationContext
import app.featureflags.FeatureFlag
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

@Singleton
class QuickActionManager
    @Inject
    constructor(
        @ApplicationContext private val context: Context,
        private val featureManager: FeatureManager,
    ) : DefaultLifecycleObserver {
        // A cancelled Job cannot start new children, so onStart swaps in a fresh one after onStop
        // has cancelled this one.
        private var job: CompletableJob = Job()

        // Builds a new scope on every call so it always binds the current job rather than one that
        // was cancelled earlier.
        private fun coroutineScope(): CoroutineScope = CoroutineScope(Dispatchers.Main + job)

        private fun createShortcuts(quickActionItems: List<QuickActionItem>) {
            // Clearing first keeps shortcuts from an earlier list from lingering beside the new
            // ones.
            removeDynamicShortcuts()

            val languageCode = context.appLanguage
            // The index counts disabled items too, so it matches the position in the full
            // converted list; if item 1 is disabled, item 2 still links with index 2.
            quickActionItems.forEachIndexed { index, item ->
                if (item.isEnabled().not()) return@forEachIndexed

                val intent =
                    Intent(context, SplashActivity::class.java).apply {
                        data =
                            """setel://${Constants.DeepLinkType.QUICK_ACTION.type}/$index""".toUri()
                        action = Intent.ACTION_VIEW
                        // If SplashActivity is already in the task, the activities above it are
                        // cleared rather than stacking another copy.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                val builder =
                    ShortcutInfoCompat.Builder(context, UUID.randomUUID().toString()).apply {
                        // An item with no title gets an empty short label.
                        setShortLabel(item.title?.getLocalizedText(languageCode) ?: "")
                        setIntent(intent)
                    }
                // The shortcut is pushed only from a Glide callback, so pushes happen after each
                // image load finishes and may not follow list order.
                Glide
                    .with(context)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .load(item.image)
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                val shortcut =
                                    builder.setIcon(IconCompat.createWithBitmap(resource)).build()
                                pushDynamicShortcut(shortcut)
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {
                                // not implemented
                            }

                            // If the image fails to load, the item still gets a shortcut, using a
                            // bundled placeholder icon.
                            override fun onLoadFailed(
                                errorDrawable: Drawable?,
                            ) {
                                val shortcut =
                                    builder
                                        .setIcon(
                                            IconCompat.createWithResource(
                                                context,
                                                R.drawable.baseline_image_24,
                                            ),
                                        ).build()
                                pushDynamicShortcut(shortcut)
                            }
                        },
                    )
            }
        }

        private fun pushDynamicShortcut(shortcut: ShortcutInfoCompat) {
            // Failures are logged rather than thrown, so one rejected shortcut does not escape the
            // Glide callback.
            try {
                ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
            } catch (e: Exception) {
                CrashReporter.logError("Exception in QuickActionManager.pushDynamicShortcut : $e")
            }
        }

        private fun removeDynamicShortcuts() {
            try {
                ShortcutManagerCompat.removeAllDynamicShortcuts(context)
            } catch (e: Exception) {
                CrashReporter.logError("Exception in QuickActionManager.removeAllDynamicShortcuts : $e")
            }
        }

        // Returns null when the flag has no value, when the index is out of range, or when
        // conversion drops items so the list is shorter than the index needs. Elements that are
        // not maps make the cast throw.
        @Suppress("UNCHECKED_CAST")
        fun getQuickActionItem(index: Int): QuickActionItem? =
            featureManager
                .getValue(FeatureFlag.APP_EXPERIENCE_QUICK_ACTION_LISTING_ANDROID, null, List::class.java)
                ?.map { it as Map<String, Any?> }
                ?.mapNotNull { map -> featureManager.convertValue(map, QuickActionItem::class.java) }
                ?.getOrNull(index)

        override fun onStart(owner: LifecycleOwner) {
            // After onStop, the job is cancelled and must be replaced before launching again.
            if (job.isCancelled) {
                job = Job()
            }
            coroutineScope().launch {
                featureManager
                    .observeValue(FeatureFlag.APP_EXPERIENCE_QUICK_ACTION_LISTING_ANDROID, null, List::class.java)
                    .map {
                        @Suppress("UNCHECKED_CAST")
                        (it as List<Map<String, Any?>>?).orEmpty().mapNotNull { map ->
                            featureManager.convertValue(
                                map,
                                QuickActionItem::class.java,
                            )
                        }
                    }.collectLatest { quickActions ->
                        createShortcuts(quickActions)
                    }
            }
        }

        // Only stops observing the flag; shortcuts that were already pushed stay on the launcher.
        override fun onStop(owner: LifecycleOwner) {
            job.cancel()
        }

        init {
            // The job is declared above this block, so it is ready if adding the observer
            // dispatches onStart at once because the process is already started.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }
