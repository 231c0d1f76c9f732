/*
 * Builder contract for the Hilt FragmentComponent: bindFragment supplies the Fragment as an
 * injectable instance, then build returns the component.
 */
package component.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.BindsInstance;

public interface FragmentComponentBuilder {
    FragmentComponentBuilder bindFragment(@BindsInstance Fragment fragment);

    FragmentComponent build();
}
