/*
 * Chainable builder step for a view tied to a fragment; it takes a View as an injectable instance
 * and returns the builder.
 */
package component.builders;

import android.view.View;

import dagger.BindsInstance;

public interface ViewWithFragmentComponentBuilder {
    ViewWithFragmentComponentBuilder bindView(@BindsInstance View view);
}
