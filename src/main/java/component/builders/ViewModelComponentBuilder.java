/*
 * Builder contract for the Hilt ViewModelComponent. bindOwner and bindSavedStateHandle each return
 * the builder, so the two bound instances can be chained before build returns the component.
 */
package component.builders;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.BindsInstance;
import dagger.hilt.android.ViewModelLifecycle;

public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder bindOwner(@BindsInstance ViewModelLifecycle lifecycleOwnerHolder);

    ViewModelComponentBuilder bindSavedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

    ViewModelComponent build();
}
