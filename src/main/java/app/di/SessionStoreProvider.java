package app.di;

import android.content.Context;

import cache.CacheEvictor;
import cache.SessionStore;

import database.ExoDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideSimpleCache; the evictor and database provider must come from the providers above.
 */
public final class SessionStoreProvider implements Factory<SessionStore> {
  public static SessionStore provideSessionStore(Context context, CacheEvictor cacheEvictor,
      ExoDatabaseProvider exoDatabaseProvider) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSimpleCache(context, cacheEvictor, exoDatabaseProvider));
  }
}
