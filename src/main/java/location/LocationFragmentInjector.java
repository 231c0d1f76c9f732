package location;

import com.alsaria.zap.auth.trusteddevice.linktrusteddevice.LinkTrustedDeviceBottomSheetFragment;

/**
 * Injection entry point of the link-trusted-device sheet, implemented by the fragment component.
 */
public interface LocationFragmentInjector {
  void inject(LinkTrustedDeviceBottomSheetFragment linkTrustedDeviceBottomSheetFragment);
}
