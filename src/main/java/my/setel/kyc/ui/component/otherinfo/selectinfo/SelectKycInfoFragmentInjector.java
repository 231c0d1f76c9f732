package my.setel.kyc.ui.component.otherinfo.selectinfo;

/**
 * Implemented by the generated component that inject() casts to.
 */
public interface SelectKycInfoFragmentInjector {
    void inject(SelectKycInfoFragment selectKycInfoFragment);
}
