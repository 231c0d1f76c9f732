package my.setel.kyc.ui.component.otherinfo;

/**
 * Implemented by the generated component that inject() casts to.
 */
public interface OtherInfoFragmentInjector {
    void inject(OtherInfoFragment otherInfoFragment);
}
