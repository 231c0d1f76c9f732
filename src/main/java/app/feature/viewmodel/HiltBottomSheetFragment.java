/*
 * Gives a bottom sheet dialog fragment its own Hilt fragment component. A context wrapper tied to
 * that component stands in for the fragment's context and for its inflater's context. On attach,
 * the fragment is injected once by casting the component to WalletUpgradedInjector. The component
 * manager is built lazily on first use and shared by generatedComponent and injection.
 */
package app.feature.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment;
import com.alsaria.zap.payments.paymentmethods.dialog.walletupgraded.WalletUpgradedBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Base fragment that creates the Hilt component and injects the wallet upgraded bottom sheet. */
public abstract class HiltBottomSheetFragment extends AlertBottomSheetDialogFragment
        implements GeneratedComponentManager {
    private ContextWrapper baseContext;
    /**
     * True when Hilt's getContext fix is disabled; getContext then keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Lets injectOnce skip later calls when both onAttach overloads run or the fragment attaches
     * again.
     */
    private boolean injected = false;

    private void initContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.baseContext;
        // A retained fragment would keep its old wrapper after reattaching, so a repeat attach
        // must be to the same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with "
                        + "different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper lets views inflated here reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            WalletUpgradedInjector injector = (WalletUpgradedInjector) generatedComponent();
            // Injection requires this instance to be a WalletUpgradedBottomSheetDialogFragment and
            // the component to implement WalletUpgradedInjector.
            WalletUpgradedBottomSheetDialogFragment fragment = (WalletUpgradedBottomSheetDialogFragment) UnsafeCasts.unsafeCast(this);
            injector.injectFragment(fragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; componentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
