/*
 * Builds a Zendesk instance from fetched settings. create fetches the settings, derives a
 * FeatureFlagManager, starts a ConversationKit whose listener forwards conversation events to the
 * component's dispatcher, then builds a Messaging and hands all three to a component module.
 * Messaging comes from the supplied factory only when settings.e().c() is true and a factory is
 * given; otherwise NoMessaging.instance is used. Fetch failures, missing ConversationKit
 * configuration and thrown exceptions are all returned wrapped in a_2.a_3 rather than thrown.
 */
package app.factory

import app.conversationkit.ConversationKit
import app.conversationkit.ConversationKitEvent
import zendesk.di.ConversationKitModule
import app.di.ZendeskComponent
import app.events.Event
import app.fallback.NoMessaging
import app.messaging.MessagingFactory
import app.settings.MessagingSettingsFactory
import app.settings.MessagingSettingsMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.android.Zendesk
import zendesk.android.a_2
import zendesk.android.messaging.Messaging
import zendesk.android.settings.internal.model.SettingsDto
import zendesk.android.settings.internal.model.SunCoConfigDto
import zendesk.core.android.internal.app.FeatureFlagManager

object ZendeskFactory {
    private suspend fun initialiseConversationKit(
        sunCoConfigDto: SunCoConfigDto,
        integrationId: String,
        zendeskComponent: ZendeskComponent,
        scope: CoroutineScope,
    ): ConversationKit {
        // The config must be derived from the DTO before initialise, which also needs the
        // integration id and the component's context.
        val config = ConversationKitFactory.configFrom(sunCoConfigDto)
        val conversationKit =
            ConversationKitFactory.initialise(
                config,
                integrationId,
                zendeskComponent.context(),
            )

        // The listener captures scope and zendeskComponent, so events are dispatched through that
        // component for as long as this ConversationKit emits them.
        conversationKit.addEventListener { event ->
            onConversationKitEvent(scope, zendeskComponent, event)
        }

        return conversationKit
    }

    private fun onConversationKitEvent(
        scope: CoroutineScope,
        zendeskComponent: ZendeskComponent,
        conversationKitEvent: ConversationKitEvent,
    ) {
        // Only ConversationCreatedEvent is acted on; every other event type reaches the empty else
        // branch and is dropped.
        when (conversationKitEvent) {
            is ConversationKitEvent.ConversationCreatedEvent -> {
                // Sending runs in a coroutine launched on the given scope, so the listener returns
                // without waiting for the dispatch.
                scope.launch {
                    zendeskComponent.conversationDispatcher().send(
                        Event.AuthenticationFailed(conversationKitEvent.conversation),
                    )
                }
            }

            else -> {}
        }
    }

    // The remaining flags keep their default values.
    private fun createFeatureFlagManager(settings: SettingsDto): FeatureFlagManager =
        FeatureFlagManager(
            isConversationFieldsFeatureEnabled = settings.h(),
            isClearConversationHistoryEnabled = settings.g()?.a()?.c()?.a() ?: false,
            isClearConversationHistoryEnabledInSettings = settings.g()?.c()?.a() ?: false,
            isDebugLoggingEnabled = settings.b() ?: false,
        )

    private fun createMessaging(
        settings: SettingsDto,
        messagingFactory: MessagingFactory?,
        zendeskComponent: ZendeskComponent,
        conversationKit: ConversationKit,
        scope: CoroutineScope,
        featureFlagManager: FeatureFlagManager,
    ): Messaging {
        // The messaging settings are mapped before the branch, so this mapping runs even when
        // NoMessaging.instance is returned.
        val messagingSettings =
            MessagingSettingsFactory.create(
                settings.e(),
                MessagingSettingsMapper.map(settings.d()),
                MessagingSettingsMapper.map(settings.a()),
            )

        // Both conditions are required: a null messagingFactory gives NoMessaging.instance even
        // when settings.e().c() is true.
        return if (settings.e().c() && messagingFactory != null) {
            messagingFactory.create(
                MessagingFactory.MessagingParams(
                    context = zendeskComponent.context(),
                    credentials = zendeskComponent.coreSettings().credentials(),
                    brandWidgetId = zendeskComponent.coreSettings().brandWidgetId(),
                    conversationKit = conversationKit,
                    settings = messagingSettings,
                    zendeskScope = scope,
                    sendEvent = { event -> zendeskComponent.conversationDispatcher().send(event) },
                    featureFlagManager = featureFlagManager,
                ),
            )
        } else {
            NoMessaging.instance
        }
    }

    /**
     * The component must supply a coroutine scope, a settings fetcher, a context, core settings, a
     * dispatcher and a builder; each is read at most once per call, and the builder only after
     * ConversationKit and Messaging exist.
     */
    suspend fun create(
        zendeskComponent: ZendeskComponent,
        messagingFactory: MessagingFactory?,
    ): a_2<Zendesk, Throwable> =
        try {
            // The same scope is passed to the event listener and to the messaging params, so work
            // from both is launched in it.
            val scope = zendeskComponent.coroutineScope()
            val settings = zendeskComponent.settingsFetcher().fetch()

            // An a_3 fetch result is rewrapped in a new a_3 holding its a() value, and nothing is
            // initialised; only b_2 continues.
            when (settings) {
                is a_2.a_3 -> a_2.a_3(settings.a())
                is a_2.b_2 -> {
                    val settingsDto = settings.a()
                    val featureFlagManager = createFeatureFlagManager(settingsDto)
                    val conversationKitSettings = settingsDto.g()
                    val conversationKitWidgetId = settingsDto.e().d()

                    // Both values must be non-null; if either is null, ConversationKit is never
                    // initialised and MissingConfiguration.instance is returned.
                    if (conversationKitSettings != null && conversationKitWidgetId != null) {
                        val conversationKit =
                            initialiseConversationKit(
                                conversationKitSettings,
                                conversationKitWidgetId,
                                zendeskComponent,
                                scope,
                            )
                        val messaging =
                            createMessaging(
                                settingsDto,
                                messagingFactory,
                                zendeskComponent,
                                conversationKit,
                                scope,
                                featureFlagManager,
                            )
                        // A new component is built with a ConversationKitModule holding the
                        // ConversationKit, the messaging and the flag manager, and the Zendesk is
                        // taken from that built component.
                        val zendesk =
                            zendeskComponent
                                .builder()
                                .addModule(
                                    ConversationKitModule(conversationKit, messaging, featureFlagManager),
                                ).build()
                                .zendesk()
                        a_2.b_2(zendesk)
                    } else {
                        a_2.a_3(ApiService.MissingConfiguration.instance)
                    }
                }
            }
        } catch (exception: Exception) {
            // Any Exception thrown by the fetch, initialisation or building is returned as a
            // value, including a CancellationException, since it is an Exception subclass.
            a_2.a_3(exception)
        }
}
