/*
 * Builder contract for the Hilt ActivityRetainedComponent: bindComponentManager supplies a
 * SavedStateHandleHolder as an injectable instance, then build returns the component.
 */
package component.builders;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.BindsInstance;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponentBuilder bindComponentManager(@BindsInstance SavedStateHandleHolder manager);

    ActivityRetainedComponent build();
}
