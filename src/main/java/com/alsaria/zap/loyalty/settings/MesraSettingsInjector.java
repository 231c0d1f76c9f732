/*
 * HiltSettingsFragment casts its generated component to this to inject MesraSettingsFragment.
 */
package com.alsaria.zap.loyalty.settings;

public interface MesraSettingsInjector {
    void injectMesraSettingsFragment(MesraSettingsFragment mesraSettingsFragment);
}
