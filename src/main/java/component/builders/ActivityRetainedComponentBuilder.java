package component.builders;

import components.ActivityRetainedComponent;
import dagger.BindsInstance;
import dagger.hilt.android.internal.managers.i_2;

public interface ActivityRetainedComponentBuilder {
    /**
     * The passed manager instance becomes injectable inside the built retained component.
     */
    ActivityRetainedComponentBuilder bindComponentManager(@BindsInstance i_2 manager);

    ActivityRetainedComponent build();
}
