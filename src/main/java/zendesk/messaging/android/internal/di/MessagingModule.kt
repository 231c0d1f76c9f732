/*
 * Dagger module that hands the messaging graph the tracker returned by VisibleScreenTracker.get().
 */
package zendesk.messaging.android.internal.di

import dagger.Module
import dagger.Provides
import zendesk.messaging.android.internal.VisibleScreenTracker

@Module
internal class MessagingModule {
    @Provides
    internal fun screenTracker(): VisibleScreenTracker {
        return VisibleScreenTracker.get()
    }
}
