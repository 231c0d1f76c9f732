/*
 * Builder contract for the Hilt ServiceComponent: bindService supplies the Service as an
 * injectable instance, then build returns the component.
 */
package component.builders;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.BindsInstance;

public interface ServiceComponentBuilder {
    ServiceComponentBuilder bindService(@BindsInstance Service service);

    ServiceComponent build();
}
