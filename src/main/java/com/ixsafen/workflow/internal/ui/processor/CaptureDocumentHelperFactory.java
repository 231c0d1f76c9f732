/*
 * Builds CaptureDocumentHelper objects from a document configuration manager, an NFC helper, the
 * navigator, a document-submission use case and the remote config. The five providers are stored
 * at construction. get() resolves each in that order and passes the values to newInstance, which
 * calls the helper constructor, giving a new helper per call. DocumentProcessorFactory takes a
 * Provider of CaptureDocumentHelper, which an instance of this factory can serve as.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import com.ixsafen.workflow.internal.ui.processor.nfc.NfcHelper;
import com.ixsafen.workflow.internal.workflow.SubmitDocumentTaskCompletionUseCase;
import dagger.internal.Factory;

public final class CaptureDocumentHelperFactory implements Factory<CaptureDocumentHelper> {
  public CaptureDocumentHelperFactory(Provider<DocumentConfigurationManager> managerProvider,
      Provider<NfcHelper> nfcProvider, Provider<Navigator> navigatorProvider,
      Provider<SubmitDocumentTaskCompletionUseCase> submitDocumentUseCaseProvider,
      Provider<IxsafenRemoteConfig> configProvider) {
    this.managerProvider = managerProvider;
    this.nfcProvider = nfcProvider;
    this.navigatorProvider = navigatorProvider;
    this.submitDocumentUseCaseProvider = submitDocumentUseCaseProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CaptureDocumentHelper get() {
    // If the NFC helper provider throws, the navigator, use case and config providers are not
    // called.
    return newInstance(managerProvider.get(), nfcProvider.get(), navigatorProvider.get(), submitDocumentUseCaseProvider.get(), configProvider.get());
  }

  public static CaptureDocumentHelperFactory create(
      Provider<DocumentConfigurationManager> managerProvider, Provider<NfcHelper> nfcProvider,
      Provider<Navigator> navigatorProvider,
      Provider<SubmitDocumentTaskCompletionUseCase> submitDocumentUseCaseProvider,
      Provider<IxsafenRemoteConfig> configProvider) {
    return new CaptureDocumentHelperFactory(managerProvider, nfcProvider, navigatorProvider, submitDocumentUseCaseProvider, configProvider);
  }

  /**
   * Static path for callers that already hold all five dependencies; it performs no checks of its
   * own.
   */
  public static CaptureDocumentHelper newInstance(DocumentConfigurationManager manager,
      NfcHelper nfcHelper, Navigator navigator,
      SubmitDocumentTaskCompletionUseCase submitDocumentUseCase, IxsafenRemoteConfig config) {
    return new CaptureDocumentHelper(manager, nfcHelper, navigator, submitDocumentUseCase, config);
  }

  private final Provider<DocumentConfigurationManager> managerProvider;

  private final Provider<NfcHelper> nfcProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Typed on the document-specific submission use case, not the general
   * SubmitTaskCompletionUseCase that the other processors take.
   */
  private final Provider<SubmitDocumentTaskCompletionUseCase> submitDocumentUseCaseProvider;

  private final Provider<IxsafenRemoteConfig> configProvider;
}
