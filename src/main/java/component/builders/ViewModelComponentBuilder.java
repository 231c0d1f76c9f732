package component.builders;

import androidx.lifecycle.SavedStateHandle;

import components.ViewModelComponent;
import dagger.BindsInstance;
import lifecycle.LifecycleOwnerHolder;

public interface ViewModelComponentBuilder {
    /**
     * Both the owner holder and the SavedStateHandle become injectable in the built
     * ViewModelComponent.
     */
    ViewModelComponentBuilder bindOwner(@BindsInstance LifecycleOwnerHolder lifecycleOwnerHolder);

    ViewModelComponentBuilder bindSavedStateHandle(@BindsInstance SavedStateHandle savedStateHandle);

    ViewModelComponent build();
}
