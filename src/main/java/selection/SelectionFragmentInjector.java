package selection;

import com.alsaria.zap.ev.selectstation.SelectEvStationBottomSheetFragment;

/**
 * Injection entry point of the EV station selection sheet, implemented by the fragment component.
 */
public interface SelectionFragmentInjector {
  void inject(SelectEvStationBottomSheetFragment selectEvStationBottomSheetFragment);
}
