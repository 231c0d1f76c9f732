/*
 * Builder contract for the Hilt ActivityComponent: bindActivity supplies the Activity as an
 * injectable instance, then build returns the component.
 */
package component.builders;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.BindsInstance;

public interface ActivityComponentBuilder {
    ActivityComponentBuilder bindActivity(@BindsInstance Activity activity);

    ActivityComponent build();
}
