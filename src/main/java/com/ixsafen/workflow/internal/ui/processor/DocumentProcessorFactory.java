/*
 * Assembles DocumentProcessor objects from the navigator, a RuntimePermissionsProcessor, a
 * CaptureDocumentHelper, the supported-documents store, an NFC interactor and the remote config.
 * It holds one provider per dependency. get() resolves all six in that order before calling the
 * processor constructor through newInstance, so every call returns a new processor. The helper and
 * permissions inputs can come from CaptureDocumentHelperFactory and
 * RuntimePermissionsProcessorFactory, so one get() may build a whole chain of objects.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.nfc.NfcInteractor;
import com.ixsafen.android.sdk.workflow.internal.workflow.tasks.documentupload.WorkflowSupportedDocumentsStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DocumentProcessorFactory implements Factory<DocumentProcessor> {
  public DocumentProcessorFactory(Provider<Navigator> navigatorProvider,
      Provider<RuntimePermissionsProcessor> helperProvider,
      Provider<CaptureDocumentHelper> captureHelperProvider,
      Provider<WorkflowSupportedDocumentsStore> supportedDocumentsStoreProvider,
      Provider<NfcInteractor> nfcInteractorProvider, Provider<IxsafenRemoteConfig> configProvider) {
    this.navigatorProvider = navigatorProvider;
    this.helperProvider = helperProvider;
    this.captureHelperProvider = captureHelperProvider;
    this.supportedDocumentsStoreProvider = supportedDocumentsStoreProvider;
    this.nfcInteractorProvider = nfcInteractorProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DocumentProcessor get() {
    // When captureHelperProvider is a CaptureDocumentHelperFactory, resolving it first resolves
    // five more providers before this call reaches the supported-documents store. A failure
    // anywhere in that chain aborts this get() before the store, NFC and config providers are
    // called.
    return newInstance(navigatorProvider.get(), helperProvider.get(), captureHelperProvider.get(), supportedDocumentsStoreProvider.get(), nfcInteractorProvider.get(), configProvider.get());
  }

  public static DocumentProcessorFactory create(Provider<Navigator> navigatorProvider,
      Provider<RuntimePermissionsProcessor> helperProvider,
      Provider<CaptureDocumentHelper> captureHelperProvider,
      Provider<WorkflowSupportedDocumentsStore> supportedDocumentsStoreProvider,
      Provider<NfcInteractor> nfcInteractorProvider, Provider<IxsafenRemoteConfig> configProvider) {
    return new DocumentProcessorFactory(navigatorProvider, helperProvider, captureHelperProvider, supportedDocumentsStoreProvider, nfcInteractorProvider, configProvider);
  }

  /**
   * Takes ready values in the same order as the constructor and adds no checks.
   */
  public static DocumentProcessor newInstance(Navigator navigator, RuntimePermissionsProcessor helper,
      CaptureDocumentHelper captureHelper,
      WorkflowSupportedDocumentsStore supportedDocumentsStore, NfcInteractor nfcInteractor,
      IxsafenRemoteConfig config) {
    return new DocumentProcessor(navigator, helper, captureHelper, supportedDocumentsStore, nfcInteractor, config);
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RuntimePermissionsProcessor> helperProvider;

  private final Provider<CaptureDocumentHelper> captureHelperProvider;

  private final Provider<WorkflowSupportedDocumentsStore> supportedDocumentsStoreProvider;

  private final Provider<NfcInteractor> nfcInteractorProvider;

  private final Provider<IxsafenRemoteConfig> configProvider;
}
