/*
 * Builds the workflow feature's dependency graph on top of an SdkComponent and uses it to fill
 * WorkflowFragment and WorkflowStepFragment. factory() returns a ComponentFactoryImpl whose create
 * checks the SdkComponent and constructs WorkflowComponentImpl; that constructor stores the
 * component and then runs initialize, which wires every Provider field once. Values owned by the
 * SDK come through small nested Provider classes that call one SdkComponent accessor per get() and
 * reject null. Workflow-level objects come from generated factories chained on those providers.
 * The two inject methods pull from the finished graph only after construction.
 */
package com.ixsafen.workflow.internal.di;

import android.content.Context;
import android.os.ResultReceiver;

import biometric.BiometricTokenExternalRepositoryFactory;
import biometric.BiometricTokenInternalRepositoryFactory;
import biometric.BiometricTokenRetrievalFlowProcessorFactory;
import app.biometric.BiometricTokenService;
import biometric.BiometricTokenStorageFlowProcessorFactory;

import com.ixsafen.android.sdk.capture.IxsafenConfig;
import com.ixsafen.android.sdk.capture.common.data.ThemeDataSource;
import com.ixsafen.android.sdk.capture.common.data.ThemeDataSource_Factory;
import com.ixsafen.android.sdk.capture.common.di.SdkComponent;
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager_Factory;
import com.ixsafen.android.sdk.capture.common.preferences.SharedPreferencesDataSource;
import com.ixsafen.android.sdk.capture.common.preferences.SharedPreferencesDataSource_Factory;
import com.ixsafen.android.sdk.capture.document.DocumentConfigurationManager_Factory;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.IxsafenAnalytics;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.FlowTracker;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.NfcTracker;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.NfcTracker_Factory;
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.WaitingScreenTracker;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import com.ixsafen.android.sdk.capture.internal.nfc.NfcInteractor;
import com.ixsafen.android.sdk.capture.internal.token.IxsafenTokenProvider;
import com.ixsafen.android.sdk.capture.internal.ui.countryselection.IxsafenSupportedDocumentsRepository;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import com.ixsafen.android.sdk.capture.network.IxsafenApiService;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcDataRepository;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcDataRepository_Factory;
import com.ixsafen.android.sdk.workflow.internal.workflow.tasks.documentupload.WorkflowSupportedDocumentsStore;
import com.ixsafen.api.client.IxsafenFetcher;
import com.ixsafen.api.client.token.sdk.ApplicantId;
import javax.inject.Provider;
import com.ixsafen.workflow.WorkflowConfig;
import com.ixsafen.workflow.internal.network.WorkflowApi;
import com.ixsafen.workflow.internal.ui.WaitingScreenPresenter;
import com.ixsafen.workflow.internal.ui.WaitingScreenPresenterFactory;
import com.ixsafen.workflow.internal.ui.WorkflowFragment;
import com.ixsafen.workflow.internal.ui.WorkflowFragmentMembersInjector;
import com.ixsafen.workflow.internal.ui.WorkflowStepFragment;
import com.ixsafen.workflow.internal.ui.WorkflowStepFragmentMembersInjector;
import com.ixsafen.workflow.internal.ui.WorkflowViewModel;
import com.ixsafen.workflow.internal.ui.WorkflowViewModelFactory;
import com.ixsafen.workflow.internal.ui.processor.CaptureDocumentHelper;
import com.ixsafen.workflow.internal.ui.processor.CaptureDocumentHelperFactory;
import com.ixsafen.workflow.internal.ui.processor.ConfigProcessor;
import com.ixsafen.workflow.internal.ui.processor.ConfigProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.ContextProcessor;
import com.ixsafen.workflow.internal.ui.processor.ContextProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.DocumentProcessor;
import com.ixsafen.workflow.internal.ui.processor.DocumentProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.RuntimePermissionsProcessor;
import com.ixsafen.workflow.internal.ui.processor.RuntimePermissionsProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.StepProcessor;
import com.ixsafen.workflow.internal.ui.processor.StepProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.SubmitFlowProcessor;
import com.ixsafen.workflow.internal.ui.processor.SubmitFlowProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.SubmitTaskProcessor;
import com.ixsafen.workflow.internal.ui.processor.SubmitTaskProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.SubmitTaskStepProcessor;
import com.ixsafen.workflow.internal.ui.processor.SubmitTaskStepProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.ThemedSubmitProcessor;
import com.ixsafen.workflow.internal.ui.processor.ThemedSubmitProcessorFactory;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenExternalRepository;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenInternalRepository;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenRetrievalFlowProcessor;
import com.ixsafen.workflow.internal.ui.processor.biometric.token.BiometricTokenStorageFlowProcessor;
import com.ixsafen.workflow.internal.ui.processor.nfc.NfcDataHelper;
import com.ixsafen.workflow.internal.ui.processor.nfc.NfcDataHelperFactory;
import com.ixsafen.workflow.internal.ui.processor.nfc.NfcFlowProcessor;
import com.ixsafen.workflow.internal.ui.processor.nfc.NfcFlowProcessorFactory;
import com.ixsafen.workflow.internal.utils.WorkflowIntentDelegateFactory;
import com.ixsafen.workflow.internal.utils.WorkflowIntentFactory;
import com.ixsafen.workflow.internal.utils.WorkflowIntentFactoryImpl;
import com.ixsafen.workflow.internal.workflow.SubmitDocumentTaskCompletionUseCase;
import com.ixsafen.workflow.internal.workflow.SubmitDocumentTaskCompletionUseCaseFactory;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCase;
import com.ixsafen.workflow.internal.workflow.SubmitTaskCompletionUseCaseFactory;
import com.ixsafen.workflow.internal.workflow.WorkflowContextRepository;
import com.ixsafen.workflow.internal.workflow.WorkflowContextRepositoryFactory;
import com.ixsafen.workflow.internal.workflow.WorkflowPoller;
import com.ixsafen.workflow.internal.workflow.WorkflowPollerFactory;
import com.ixsafen.workflow.internal.workflow.WorkflowTaskMapper;
import com.ixsafen.workflow.internal.workflow.WorkflowTaskMapperFactory;

import json.JsonConverter;
import json.JsonConverterFactory;

import kotlinx.serialization.json.Json;

import navigation.NavigationManagerHolderFactory;
import navigation.NavigatorFactory;
import navigation.IxsafenNavigationFactory;

import state.WorkflowStateHolder;
import state.WorkflowStateHolderFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Holds only the static entry point; the private constructor keeps it from being instantiated.
 */
public final class WorkflowComponents {

    private WorkflowComponents() {}

    /**
     * Each call returns a new, stateless factory, so every create yields a separate component with
     * its own DoubleCheck-scoped instances.
     */
    public static WorkflowComponent.ComponentFactory factory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements WorkflowComponent.ComponentFactory {
        @Override
        public WorkflowComponent create(SdkComponent sdkComponent) {
            // A null SdkComponent is rejected here before any provider is wired, so it fails at
            // creation rather than on the first get() deep in the graph.
            Preconditions.checkNotNull(sdkComponent);
            return new WorkflowComponentImpl(sdkComponent);
        }
    }

    /**
     * Wires the workflow feature's dependencies from the parent SDK component. Most bindings are
     * unscoped factories that build a fresh object on every get(). Only the providers wrapped with
     * DoubleCheck.provider hold one instance for the life of this component.
     */
    private static final class WorkflowComponentImpl implements WorkflowComponent {
        private Provider<IxsafenFetcher> ixsafenFetcherProvider;
        private Provider<WorkflowApi> workflowApiProvider;
        /**
         * Feeds the workflow config, the biometric callback, the biometric token service and the
         * intent delegate factory.
         */
        private Provider<IxsafenConfig> ixsafenConfigProvider;
        private Provider<WorkflowConfig> workflowConfigProvider;
        private Provider<IxsafenSupportedDocumentsRepository> supportedDocumentsRepositoryProvider;
        private Provider<IxsafenRemoteConfig> remoteConfigProvider;
        private Provider<Json> jsonProvider;
        private Provider<WorkflowTaskMapper> workflowTaskMapperProvider;
        private Provider<SchedulersProvider> schedulersProvider;
        private Provider<Context> contextProvider;
        private Provider<WorkflowContextRepository> workflowContextRepositoryProvider;
        private Provider<ApplicantId> applicantIdProvider;
        private Provider<WorkflowPoller> workflowPollerProvider;
        private Provider<IxsafenNavigation> ixsafenNavigationProvider;
        /**
         * Unscoped, but every navigator it yields is built over the one scoped IxsafenNavigation;
         * most processors and the intent delegate factory take it.
         */
        private Provider<Navigator> navigatorProvider;
        private Provider<ConfigProcessor> configProcessorProvider;
        /**
         * Shared input of the submit task, context, step, both biometric, submit task step, submit
         * flow and themed submit processors.
         */
        private Provider<SubmitTaskCompletionUseCase> submitTaskCompletionUseCaseProvider;
        private Provider<SharedPreferencesDataSource> sharedPreferencesDataSourceProvider;
        private Provider<RuntimePermissionsManager> runtimePermissionsManagerProvider;
        private Provider<RuntimePermissionsProcessor> runtimePermissionsProcessorProvider;
        private Provider<SubmitTaskProcessor> submitTaskProcessorProvider;
        private Provider<ContextProcessor> contextProcessorProvider;
        private Provider<StepProcessor> stepProcessorProvider;
        /**
         * A plain String binding from the SDK component, consumed only by the two biometric token
         * flow processors.
         */
        private Provider<String> customerUserHashProvider;
        private Provider<BiometricTokenInternalRepository> biometricTokenInternalRepositoryProvider;
        /**
         * Backed by BiometricTokenCallbackFactory, which may yield null; only the external
         * biometric repository takes it.
         */
        private Provider<ResultReceiver> biometricTokenCallbackProvider;
        private Provider<BiometricTokenExternalRepository> biometricTokenExternalRepositoryProvider;
        private Provider<BiometricTokenService> biometricTokenServiceProvider;
        private Provider<IxsafenAnalytics> ixsafenAnalyticsProvider;
        private Provider<BiometricTokenRetrievalFlowProcessor> biometricTokenRetrievalFlowProcessorProvider;
        private Provider<BiometricTokenStorageFlowProcessor> biometricTokenStorageFlowProcessorProvider;
        private Provider<IxsafenApiService> ixsafenApiServiceProvider;
        private Provider<NfcDataRepository> nfcDataRepositoryProvider;
        private Provider<NfcTracker> nfcTrackerProvider;
        private Provider<NfcDataHelper> nfcDataHelperProvider;
        private Provider<NfcFlowProcessor> nfcFlowProcessorProvider;
        private Provider<IxsafenTokenProvider> ixsafenTokenProviderProvider;
        private Provider<SubmitDocumentTaskCompletionUseCase> submitDocumentTaskCompletionUseCaseProvider;
        private Provider<CaptureDocumentHelper> captureDocumentHelperProvider;
        private Provider<WorkflowSupportedDocumentsStore> documentsStoreProvider;
        private Provider<NfcInteractor> nfcInteractorProvider;
        private Provider<DocumentProcessor> documentProcessorProvider;
        private Provider<SubmitTaskStepProcessor> submitTaskStepProcessorProvider;
        private Provider<SubmitFlowProcessor> submitFlowProcessorProvider;
        private Provider<ThemeDataSource> themeDataSourceProvider;
        private Provider<ThemedSubmitProcessor> themedSubmitProcessorProvider;
        private Provider<FlowTracker> flowTrackerProvider;
        private Provider<JsonConverter> jsonConverterProvider;
        /**
         * Scoped: the view model and every waiting screen presenter built by this component see
         * the same state holder instance.
         */
        private Provider<WorkflowStateHolder> workflowStateHolderProvider;
        private Provider<WorkflowViewModel> workflowViewModelProvider;
        /**
         * Stored as the concrete factory rather than a Provider, because it is only handed on to
         * WorkflowIntentFactoryImpl.create.
         */
        private WorkflowIntentDelegateFactory workflowIntentDelegateFactory;
        private Provider<WorkflowIntentFactory> workflowIntentFactoryProvider;
        private Provider<WaitingScreenTracker> waitingScreenTrackerProvider;
        /**
         * Unscoped; the step fragment receives this provider itself, not a presenter instance.
         */
        private Provider<WaitingScreenPresenter> waitingScreenPresenterProvider;
        // Self reference kept by the generated component
        private final WorkflowComponentImpl workflowComponentImpl = this;
        /**
         * Used by injectWorkflowFragment to read the schedulers provider outside the provider
         * graph; the nested providers got the same component through initialize.
         */
        private final SdkComponent sdkComponent;

        // Builds the provider graph from the SDK component's dependencies
        private void initialize(SdkComponent sdkComponent) {
            // Order matters in this method: create captures each field's current value, so a
            // provider must be assigned before any factory that takes it. Moving a line below its
            // first use would pass null into the graph.
            this.ixsafenFetcherProvider = new FetcherProvider(sdkComponent);
            this.workflowApiProvider = WorkflowApiFactory.create(this.ixsafenFetcherProvider);
            this.ixsafenConfigProvider = new ConfigProvider(sdkComponent);
            // The workflow config is rebuilt from the SDK config on each get(), since this factory
            // is not wrapped in DoubleCheck.
            this.workflowConfigProvider = WorkflowConfigFactory.create(this.ixsafenConfigProvider);
            this.supportedDocumentsRepositoryProvider = new SupportedDocumentsRepositoryProvider(sdkComponent);
            this.remoteConfigProvider = new RemoteConfigProvider(sdkComponent);
            this.jsonProvider = new JsonProvider(sdkComponent);
            // The task mapper reads supported documents, remote config and the Json parser, all
            // three of which are SDK-supplied.
            this.workflowTaskMapperProvider = WorkflowTaskMapperFactory.create(this.supportedDocumentsRepositoryProvider, this.remoteConfigProvider, this.jsonProvider);
            this.schedulersProvider = new SchedulersProviderImpl(sdkComponent);
            this.contextProvider = new ContextProvider(sdkComponent);
            this.workflowContextRepositoryProvider = WorkflowContextRepositoryFactory.create(this.contextProvider);
            this.applicantIdProvider = new ApplicantIdProvider(sdkComponent);
            // The poller needs six providers, so the API, workflow config, mapper, schedulers,
            // context repository and applicant id are all wired above it.
            this.workflowPollerProvider = WorkflowPollerFactory.create(this.workflowApiProvider, this.workflowConfigProvider, this.workflowTaskMapperProvider, this.schedulersProvider, this.workflowContextRepositoryProvider, this.applicantIdProvider);
            // First DoubleCheck: one IxsafenNavigation per component. Both navigatorProvider and
            // createNavigationManagerHolder build on this provider, so the navigator and the
            // fragment's NavigationManagerHolder share one navigation instance.
            this.ixsafenNavigationProvider = DoubleCheck.provider(IxsafenNavigationFactory.create(this.schedulersProvider));
            this.navigatorProvider = NavigatorFactory.create(this.ixsafenNavigationProvider);
            this.configProcessorProvider = ConfigProcessorFactory.create(this.remoteConfigProvider, this.navigatorProvider);
            this.submitTaskCompletionUseCaseProvider = SubmitTaskCompletionUseCaseFactory.create(this.workflowApiProvider, this.workflowConfigProvider, this.schedulersProvider);
            // Built from context and Json; the runtime permissions manager and the theme data
            // source are both layered on it.
            this.sharedPreferencesDataSourceProvider = SharedPreferencesDataSource_Factory.create(this.contextProvider, this.jsonProvider);
            this.runtimePermissionsManagerProvider = RuntimePermissionsManager_Factory.create(this.contextProvider, this.sharedPreferencesDataSourceProvider);
            this.runtimePermissionsProcessorProvider = RuntimePermissionsProcessorFactory.create(this.navigatorProvider, this.runtimePermissionsManagerProvider);
            this.submitTaskProcessorProvider = SubmitTaskProcessorFactory.create(this.navigatorProvider, this.submitTaskCompletionUseCaseProvider, this.runtimePermissionsProcessorProvider, this.remoteConfigProvider);
            // The context processor takes the submit task and runtime permissions processors as
            // providers, so both are assigned first.
            this.contextProcessorProvider = ContextProcessorFactory.create(this.contextProvider, this.submitTaskProcessorProvider, this.runtimePermissionsProcessorProvider, this.navigatorProvider, this.submitTaskCompletionUseCaseProvider, this.remoteConfigProvider);
            this.stepProcessorProvider = StepProcessorFactory.create(this.navigatorProvider, this.submitTaskCompletionUseCaseProvider);
            this.customerUserHashProvider = new CustomerUserHashProvider(sdkComponent);
            this.biometricTokenInternalRepositoryProvider = BiometricTokenInternalRepositoryFactory.create(this.contextProvider, this.jsonProvider);
            // The callback is built from the SDK config and then feeds the external repository;
            // the service below combines config, internal and external repositories in that
            // argument order.
            this.biometricTokenCallbackProvider = BiometricTokenCallbackFactory.create(this.ixsafenConfigProvider);
            this.biometricTokenExternalRepositoryProvider = BiometricTokenExternalRepositoryFactory.create(this.contextProvider, this.biometricTokenCallbackProvider);
            this.biometricTokenServiceProvider = BiometricTokenRepositoryFactory.create(this.ixsafenConfigProvider, this.biometricTokenInternalRepositoryProvider, this.biometricTokenExternalRepositoryProvider);
            this.ixsafenAnalyticsProvider = new AnalyticsProvider(sdkComponent);
            // Retrieval takes the navigator while storage does not; both share the completion use
            // case, customer user hash, token service and analytics.
            this.biometricTokenRetrievalFlowProcessorProvider = BiometricTokenRetrievalFlowProcessorFactory.create(this.navigatorProvider, this.submitTaskCompletionUseCaseProvider, this.customerUserHashProvider, this.biometricTokenServiceProvider, this.ixsafenAnalyticsProvider);
            this.biometricTokenStorageFlowProcessorProvider = BiometricTokenStorageFlowProcessorFactory.create(this.submitTaskCompletionUseCaseProvider, this.customerUserHashProvider, this.biometricTokenServiceProvider, this.ixsafenAnalyticsProvider);
            this.ixsafenApiServiceProvider = new ApiServiceProvider(sdkComponent);
            // NFC data comes through a chain of repository from API service and Json, a helper
            // adding the tracker, and the flow processor adding the navigator, which document
            // capture then consumes.
            this.nfcDataRepositoryProvider = NfcDataRepository_Factory.create(this.ixsafenApiServiceProvider, this.jsonProvider);
            this.nfcTrackerProvider = NfcTracker_Factory.create(this.ixsafenAnalyticsProvider);
            this.nfcDataHelperProvider = NfcDataHelperFactory.create(this.nfcDataRepositoryProvider, this.nfcTrackerProvider);
            this.nfcFlowProcessorProvider = NfcFlowProcessorFactory.create(this.navigatorProvider, this.nfcDataHelperProvider);
            this.ixsafenTokenProviderProvider = new TokenProviderProvider(sdkComponent);
            // Same inputs as the task completion use case plus the SDK token provider, which
            // nothing else in this graph uses.
            this.submitDocumentTaskCompletionUseCaseProvider = SubmitDocumentTaskCompletionUseCaseFactory.create(this.workflowApiProvider, this.workflowConfigProvider, this.schedulersProvider, this.ixsafenTokenProviderProvider);
            // DocumentConfigurationManager_Factory.create() takes no inputs and is built inline,
            // so no field holds it.
            this.captureDocumentHelperProvider = CaptureDocumentHelperFactory.create(DocumentConfigurationManager_Factory.create(), this.nfcFlowProcessorProvider, this.navigatorProvider, this.submitDocumentTaskCompletionUseCaseProvider, this.remoteConfigProvider);
            this.documentsStoreProvider = new DocumentsStoreProvider(sdkComponent);
            this.nfcInteractorProvider = new NfcInteractorProvider(sdkComponent);
            // The document processor combines capture, runtime permissions, the supported
            // documents store and the NFC interactor; the last two are used nowhere else here.
            this.documentProcessorProvider = DocumentProcessorFactory.create(this.navigatorProvider, this.runtimePermissionsProcessorProvider, this.captureDocumentHelperProvider, this.documentsStoreProvider, this.nfcInteractorProvider, this.remoteConfigProvider);
            this.submitTaskStepProcessorProvider = SubmitTaskStepProcessorFactory.create(this.navigatorProvider, this.submitTaskCompletionUseCaseProvider);
            this.submitFlowProcessorProvider = SubmitFlowProcessorFactory.create(this.navigatorProvider, this.submitTaskCompletionUseCaseProvider);
            // The theme data source shares the preferences data source binding with the runtime
            // permissions manager.
            this.themeDataSourceProvider = ThemeDataSource_Factory.create(this.sharedPreferencesDataSourceProvider);
            this.themedSubmitProcessorProvider = ThemedSubmitProcessorFactory.create(this.navigatorProvider, this.submitTaskCompletionUseCaseProvider, this.themeDataSourceProvider);
            this.flowTrackerProvider = new FlowTrackerProvider(sdkComponent);
            this.jsonConverterProvider = JsonConverterFactory.create(this.jsonProvider);
            // Scoped state holder with no inputs; it is created before the view model and the
            // waiting screen presenter, which both take it.
            this.workflowStateHolderProvider = DoubleCheck.provider(WorkflowStateHolderFactory.create());
            // Second-to-last DoubleCheck: the view model is cached once per component. Its sixteen
            // inputs are passed as providers in the order the factory expects, with the scoped
            // state holder and the workflow config last.
            this.workflowViewModelProvider = DoubleCheck.provider(WorkflowViewModelFactory.create(this.workflowPollerProvider, this.schedulersProvider, this.navigatorProvider, this.configProcessorProvider, this.contextProcessorProvider, this.stepProcessorProvider, this.biometricTokenRetrievalFlowProcessorProvider, this.biometricTokenStorageFlowProcessorProvider, this.documentProcessorProvider, this.submitTaskStepProcessorProvider, this.submitFlowProcessorProvider, this.themedSubmitProcessorProvider, this.flowTrackerProvider, this.jsonConverterProvider, this.workflowStateHolderProvider, this.workflowConfigProvider));
            this.workflowIntentDelegateFactory = WorkflowIntentDelegateFactory.create(this.contextProvider, this.navigatorProvider, this.ixsafenConfigProvider);
            // The intent factory wraps the delegate factory, which carries context, navigator and
            // SDK config.
            this.workflowIntentFactoryProvider = WorkflowIntentFactoryImpl.create(this.workflowIntentDelegateFactory);
            this.waitingScreenTrackerProvider = new WaitingScreenTrackerProvider(sdkComponent);
            // The presenter takes the same scoped state holder as the view model, so both observe
            // one shared state.
            this.waitingScreenPresenterProvider = WaitingScreenPresenterFactory.create(this.workflowStateHolderProvider, this.remoteConfigProvider, this.schedulersProvider, this.waitingScreenTrackerProvider);
        }

        /**
         * Sets four members. The view model comes from the scoped provider, so each fragment this
         * component injects gets the same instance. The intent factory and NavigationManagerHolder
         * are obtained anew on each call.
         */
        private WorkflowFragment injectWorkflowFragment(WorkflowFragment workflowFragment) {
            WorkflowFragmentMembersInjector.injectWorkflowViewModel(workflowFragment, this.workflowViewModelProvider.get());
            WorkflowFragmentMembersInjector.injectWorkflowIntentFactory(workflowFragment, this.workflowIntentFactoryProvider.get());
            // Reads the SDK accessor directly instead of through schedulersProvider; both routes
            // call sdkComponent.schedulersProvider() and throw if it returns null.
            WorkflowFragmentMembersInjector.injectSchedulersProvider(workflowFragment, Preconditions.checkNotNullFromComponent(this.sdkComponent.schedulersProvider()));
            WorkflowFragmentMembersInjector.injectNavigationManagerHolder(workflowFragment, createNavigationManagerHolder());
            return workflowFragment;
        }

        private WorkflowStepFragment injectWorkflowStepFragment(WorkflowStepFragment workflowStepFragment) {
            // The fragment receives the provider and decides when to call get(); each call goes
            // through an unscoped factory over the shared state holder.
            WorkflowStepFragmentMembersInjector.injectPresenter(workflowStepFragment, this.waitingScreenPresenterProvider);
            return workflowStepFragment;
        }

        /**
         * The holder is built fresh on each injection but always wraps the scoped
         * IxsafenNavigation.
         */
        private NavigationManagerHolder createNavigationManagerHolder() {
            return NavigationManagerHolderFactory.provideNavigationManagerHolder(this.ixsafenNavigationProvider.get());
        }

        /**
         * The injected fragment returned by the helper is discarded; the members are set on the
         * passed instance.
         */
        @Override
        public void injectFragment(WorkflowFragment workflowFragment) {
            injectWorkflowFragment(workflowFragment);
        }

        /**
         * Fills only the step fragment's presenter provider.
         */
        @Override
        public void injectViewModelHolder(WorkflowStepFragment workflowStepFragment) {
            injectWorkflowStepFragment(workflowStepFragment);
        }

        /**
         * The field is stored before initialize runs. initialize hands the parameter to the nested
         * providers, and the field is read later by injectWorkflowFragment.
         */
        private WorkflowComponentImpl(SdkComponent sdkComponent) {
            this.sdkComponent = sdkComponent;
            initialize(sdkComponent);
        }

        /**
         * Each nested provider like this one keeps the SdkComponent and calls one accessor on
         * every get(), with no caching. The result goes through checkNotNullFromComponent, so a
         * null from the SDK throws there instead of entering the graph.
         */
        private static final class FetcherProvider implements Provider<IxsafenFetcher> {
            private final SdkComponent sdkComponent;

            FetcherProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public IxsafenFetcher get() {
                return Preconditions.checkNotNullFromComponent(sdkComponent.ixsafenFetcher());
            }
        }

        private static final class ConfigProvider implements Provider<IxsafenConfig> {
            private final SdkComponent sdkComponent;

            ConfigProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public IxsafenConfig get() {
                // Source of the SDK config behind the workflow config, the biometric bindings and
                // the intent delegate factory.
                return Preconditions.checkNotNullFromComponent(sdkComponent.ixsafenConfig());
            }
        }

        private static final class SupportedDocumentsRepositoryProvider implements Provider<IxsafenSupportedDocumentsRepository> {
            private final SdkComponent sdkComponent;

            SupportedDocumentsRepositoryProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public IxsafenSupportedDocumentsRepository get() {
                return Preconditions.checkNotNullFromComponent(sdkComponent.ixsafenSupportedDocumentsRepository());
            }
        }

        private static final class RemoteConfigProvider implements Provider<IxsafenRemoteConfig> {
            private final SdkComponent sdkComponent;

            RemoteConfigProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public IxsafenRemoteConfig get() {
                // The remote config feeds the task mapper, config, submit task and context
                // processors, document capture and processing, and the waiting screen presenter.
                return Preconditions.checkNotNullFromComponent(sdkComponent.ixsafenRemoteConfig());
            }
        }

        private static final class JsonProvider implements Provider<Json> {
            private final SdkComponent sdkComponent;

            JsonProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public Json get() {
                // The accessor is getJsonParser. The parser feeds the task mapper, preferences,
                // internal biometric repository, NFC repository and JSON converter.
                return Preconditions.checkNotNullFromComponent(sdkComponent.getJsonParser());
            }
        }

        private static final class SchedulersProviderImpl implements Provider<SchedulersProvider> {
            private final SdkComponent sdkComponent;

            SchedulersProviderImpl(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public SchedulersProvider get() {
                // Same accessor that injectWorkflowFragment calls directly for the fragment's
                // schedulers provider.
                return Preconditions.checkNotNullFromComponent(sdkComponent.schedulersProvider());
            }
        }

        private static final class ContextProvider implements Provider<Context> {
            private final SdkComponent sdkComponent;

            ContextProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public Context get() {
                // The application context feeds the context repository, preferences, permissions
                // manager, both biometric repositories and the intent delegate factory.
                return Preconditions.checkNotNullFromComponent(sdkComponent.applicationContext());
            }
        }

        private static final class ApplicantIdProvider implements Provider<ApplicantId> {
            private final SdkComponent sdkComponent;

            ApplicantIdProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public ApplicantId get() {
                // Used only by the workflow poller.
                return Preconditions.checkNotNullFromComponent(sdkComponent.provideApplicantId());
            }
        }

        private static final class CustomerUserHashProvider implements Provider<String> {
            private final SdkComponent sdkComponent;

            CustomerUserHashProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public String get() {
                // A null customer user hash from the SDK throws here, before either biometric flow
                // processor is built.
                return Preconditions.checkNotNullFromComponent(sdkComponent.provideCustomerUserHash());
            }
        }

        private static final class AnalyticsProvider implements Provider<IxsafenAnalytics> {
            private final SdkComponent sdkComponent;

            AnalyticsProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public IxsafenAnalytics get() {
                return Preconditions.checkNotNullFromComponent(sdkComponent.ixsafenAnalytics());
            }
        }

        private static final class ApiServiceProvider implements Provider<IxsafenApiService> {
            private final SdkComponent sdkComponent;

            ApiServiceProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public IxsafenApiService get() {
                // Used only by the NFC data repository.
                return Preconditions.checkNotNullFromComponent(sdkComponent.ixsafenApiService());
            }
        }

        private static final class TokenProviderProvider implements Provider<IxsafenTokenProvider> {
            private final SdkComponent sdkComponent;

            TokenProviderProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public IxsafenTokenProvider get() {
                // Used only by the document task completion use case.
                return Preconditions.checkNotNullFromComponent(sdkComponent.ixsafenTokenProvider());
            }
        }

        private static final class DocumentsStoreProvider implements Provider<WorkflowSupportedDocumentsStore> {
            private final SdkComponent sdkComponent;

            DocumentsStoreProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public WorkflowSupportedDocumentsStore get() {
                // Used only by the document processor.
                return Preconditions.checkNotNullFromComponent(sdkComponent.workflowSupportedDocumentsStore());
            }
        }

        private static final class NfcInteractorProvider implements Provider<NfcInteractor> {
            private final SdkComponent sdkComponent;

            NfcInteractorProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public NfcInteractor get() {
                // Used only by the document processor.
                return Preconditions.checkNotNullFromComponent(sdkComponent.provideNfcInteractor());
            }
        }

        private static final class FlowTrackerProvider implements Provider<FlowTracker> {
            private final SdkComponent sdkComponent;

            FlowTrackerProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public FlowTracker get() {
                // Used only by the view model.
                return Preconditions.checkNotNullFromComponent(sdkComponent.flowTracker());
            }
        }

        private static final class WaitingScreenTrackerProvider implements Provider<WaitingScreenTracker> {
            private final SdkComponent sdkComponent;

            WaitingScreenTrackerProvider(SdkComponent sdkComponent) {
                this.sdkComponent = sdkComponent;
            }

            @Override
            public WaitingScreenTracker get() {
                // Used only by the waiting screen presenter.
                return Preconditions.checkNotNullFromComponent(sdkComponent.waitingScreenTracker());
            }
        }
    }
}
