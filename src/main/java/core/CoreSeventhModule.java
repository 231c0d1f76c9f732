package core;

import com.alsaria.zap.utils.ErrorBodyParser;
import com.alsaria.zap.utils.GsonJsonConverter;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the com.alsaria.zap.utils interfaces to their implementations in the singleton graph.
 */
@Module
public abstract class CoreSeventhModule {
  private CoreSeventhModule() {
  }

  @Binds
  abstract ErrorBodyParser bindErrorBodyParser(GsonJsonConverter impl);
}
