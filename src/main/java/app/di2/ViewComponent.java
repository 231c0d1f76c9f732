package app.di2;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * This component declares no modules, so everything it provides comes from its parent plus the
 * View bound through its builder.
 */
@Subcomponent
public abstract class ViewComponent
    implements
        dagger.hilt.android.components.ViewWithFragmentComponent,
        GeneratedComponent
{

  /**
   * Dagger generates this builder, which is exposed to the parent only as ViewWithFragmentComponentBuilder through
   * ViewBuilderModule.
   */
  @Subcomponent.Builder
  interface ViewComponentBuilder
      extends
          ViewWithFragmentComponentBuilder
  {
    @Override
    ViewWithFragmentComponentBuilder view(@BindsInstance View view
    );
  }
}
