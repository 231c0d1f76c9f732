/*
 * Chainable builder step that takes a View as an injectable instance and returns the builder.
 */
package component.builders;

import android.view.View;

import dagger.BindsInstance;

public interface ViewComponentBuilder {
    ViewComponentBuilder bindView(@BindsInstance View view);
}
