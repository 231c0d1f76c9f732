package app.support.chat

import android.app.Activity
import android.app.Application
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import logging.Logger
import app.model.Account
import app.remote.api.ZendeskSupportApi
import app.ui.DebouncedClickListener
import androidx.core.view.updatePadding
import app.ui.binding.FrameOverlayBinding
import extensions.hideKeyboard
import extensions.launchWhenResumed
import app.ui.showSnackbar
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.zendesk.manager.ZendeskChatLifecycleCallbacks
import io.github.hyuwah.draggableviewlib.DraggableView
import java.time.Instant
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import prefs.AppSharedPreference
import zendesk.android.Zendesk
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatLog
import zendesk.chat.ChatMenuAction
import zendesk.chat.ChatProvider
import zendesk.chat.ChatSessionStatus
import zendesk.chat.ChatState
import zendesk.chat.ConnectionProvider
import zendesk.chat.ObservationScope
import zendesk.chat.Providers
import zendesk.chat.VisitorInfo
import zendesk.chat.VisitorPath
import zendesk.classic.messaging.MessagingActivity
import zendesk.core.AnonymousIdentity
import zendesk.core.Identity
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.messaging.android.push.PushNotifications

class ZendeskChatManager(
    private val appSharedPreference: AppSharedPreference,
    private val zendeskRepo: ZendeskSupportApi,
    private val featureManager: FeatureManager,
) {

    private val scopeJob: CompletableJob = SupervisorJob()

    private val chatConfiguration: ChatConfiguration by lazy {
        createChatConfiguration()
    }

    private val chatTags: MutableList<ZendeskChatTag> = mutableListOf()

    private val viewState = MutableStateFlow(ZendeskChatScreenState())

    /**
     * Delayed reconnect launched when the chat window is closed. A running one is
     * cancelled before a new one starts.
     */
    private var connectJob: Job? = null

    /**
     * Visitor details sent to Zendesk when a chat is opened.
     */
    var visitorInfo: VisitorInfo? = null
        private set

    /**
     * Set to true when Zendesk is fully initialised. The JWT login only runs once this is set.
     */
    private var zendeskReady = false

    /**
     * Call method to start initialize the Zendesk Sdk
     */
    fun initialize(application: Application) {
        Zendesk.initialize(
            application,
            "eyJzZXR0aW5nc191cmwiOiJodHRwczovL3NldGVsYXBwc3VwcG9ydC56ZW5kZXNrLmNvbS9tb2JpbGVfc2RrX2FwaS9zZXR0aW5ncy8wMUhEUVBRRFZDRVY1R0s3MDRISkc1Tk5GOC5qc29uIn0=",
            ::onZendeskInitialized,
            ::onZendeskInitFailed,
            DefaultMessagingFactory()
        )

        // These lifecycle callbacks receive this manager and are registered once for the whole
        // application.
        application.registerActivityLifecycleCallbacks(ZendeskChatLifecycleCallbacks(this))
        observeChatState()
        registerFcmToken()
    }

    fun awaitInitialization() {
        getCoroutineScope().launch {
            Zendesk.getInstance().logoutUser()
        }
    }

    fun observeChatFab(activity: AppCompatActivity) {
        viewState.flowWithLifecycle(activity.lifecycle)
            .onEach { state ->
                val chatFabRoot = activity.findViewById<FrameLayout>(R.id.zendesk_chat_manager_id)
                val anchor = activity.findViewById<ViewGroup>(R.id.fragment_container)

                val decorView = anchor?.rootView as ViewGroup?
                if (!state.isActiveChatAvailable) {
                    decorView?.removeView(chatFabRoot)
                } else {
                    // When the overlay already exists, only its unread badge is refreshed, so this
                    // path never adds a second copy.
                    if (chatFabRoot != null) {
                        activity.findViewById<TextView>(R.id.titleView)?.apply {
                            text = state.unreadMessageCount.toString()
                            visibility =
                                if (state.unreadMessageCount == 0) View.GONE else View.VISIBLE
                        }
                    } else if (decorView != null) {
                        val binding = FrameOverlayBinding.inflate(
                            LayoutInflater.from(activity),
                            decorView,
                            false
                        )

                        binding.contentLayout.setOnClickListener(object :
                            DebouncedClickListener(800) {
                            override fun onDebouncedClick(v: View) {
                                activity.launchWhenResumed {
                                    openChat(activity)
                                }
                            }
                        })

                        DraggableView.Builder(binding.contentLayout)
                            .setStickyMode(DraggableView.Mode.STICKY_X)
                            .build()

                        decorView.addView(binding.root)

                        // Insets can only be read once the decor view is attached. Otherwise the
                        // padding waits for attachment, and the listener removes itself so it
                        // applies only once.
                        if (decorView.isAttachedToWindow) {
                            ViewCompat.getRootWindowInsets(decorView)?.let { insets ->
                                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
                            }
                        } else {
                            decorView.addOnAttachStateChangeListener(object :
                                View.OnAttachStateChangeListener {
                                override fun onViewAttachedToWindow(v: View) {
                                    decorView.removeOnAttachStateChangeListener(this)
                                    ViewCompat.getRootWindowInsets(decorView)?.let { insets ->
                                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                                        binding.root.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
                                    }
                                }

                                override fun onViewDetachedFromWindow(v: View) {
                                    /* noop */
                                }
                            })
                        }

                        // A saved position drops the layout gravity, so the absolute x and y
                        // values are not offset by it.
                        if (viewState.value.isChatFabPositioned) {
                            (binding.contentLayout.layoutParams as FrameLayout.LayoutParams)
                                .apply {
                                    gravity = Gravity.NO_GRAVITY
                                }
                                .also { binding.contentLayout.layoutParams = it }
                            // isChatFabPositioned is taken as guaranteeing that both coordinates
                            // are non-null.
                            binding.contentLayout.x = viewState.value.chatFabPositionX!!
                            binding.contentLayout.y = viewState.value.chatFabPositionY!!
                        } else {
                            binding.contentLayout.x = binding.root.x
                            binding.contentLayout.y = binding.root.y
                        }

                        binding.titleView.text = state.unreadMessageCount.toString()
                        binding.titleView.visibility =
                            if (state.unreadMessageCount == 0) View.GONE else View.VISIBLE
                    }
                }
            }
            .launchIn(activity.lifecycleScope)
    }

    fun saveFabPosition(activity: Activity) {
        val chatFrameLayout = activity.findViewById<ConstraintLayout>(R.id.fabChat)
        chatFrameLayout?.let {
            viewState.value = viewState.value.copy(
                chatFabPositionX = it.x,
                chatFabPositionY = it.y
            )
        }
    }

    fun restoreFabPosition(activity: Activity) {
        val chatFrameLayout = activity.findViewById<ConstraintLayout>(R.id.fabChat)
        chatFrameLayout?.let {
            viewState.value.chatFabPositionX?.let { x ->
                it.x = x
            }

            viewState.value.chatFabPositionY?.let { y ->
                it.y = y
            }
        }
    }

    fun updateVisitorInfo(account: Account) {
        visitorInfo = VisitorInfo.builder()
            .withName(account.name?.takeIf { it.isNotBlank() } ?: account.phone)
            .withEmail(account.email)
            .withPhoneNumber(account.phone)
            .build()

        refreshTokenIfExpired()
    }

    suspend fun openChat(
        activity: Activity,
        zendeskChatTags: List<ZendeskChatTag>? = null,
        visitorPath: VisitorPath? = null
    ) {
        val info = visitorInfo
        // Without visitor info no chat is opened. The error is reported and a snackbar is shown
        // instead.
        if (info == null) {
            CrashReporter.logError("Empty Visitor Info")
            activity.showSnackbar(
                activity.getString(R.string.unknown_error),
                SnackbarType.ERROR
            )
            return
        }

        zendeskRepo.setVisitorInfo(info)

        // Path entries go out in a fixed order: the app label first, then the visitor summary,
        // then any path from the caller.
        zendeskRepo.setVisitorPath(toVisitorPath("Acme Android 1.196.1"))
        zendeskRepo.setVisitorPath(
            toVisitorPath(
                "VisitorInfo: " + info.name + ", " + info.phoneNumber + ", " + info.email
            )
        )
        visitorPath?.let { zendeskRepo.setVisitorPath(it) }

        // Tags are replaced, not merged. The previous tags are removed on both the repository and
        // the SDK side before the new list is added. A null list keeps the current tags.
        zendeskChatTags?.let { tags ->
            zendeskRepo.removeChatTags(chatTags)
            Zendesk.getInstance().messaging.clearConversationTags()
            chatTags.clear()
            chatTags.addAll(tags)
            zendeskRepo.addChatTags(tags)
            Zendesk.getInstance().messaging.setConversationTags(tags.map { it.tag })
        }

        if (featureManager.isEnabled(FeatureFlag.APP_ENABLE_MESSAGING_SDK)) {
            // The messaging SDK needs a valid JWT login, so the token is refreshed before the
            // screen opens. The classic engine path skips this.
            refreshTokenIfExpired()
            Zendesk.getInstance().messaging.showMessaging(activity)
        } else {
            @Suppress("DEPRECATION")
            MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .withToolbarTitle(app.support.chat.R.string.zendesk_title_chat)
                .show(activity, chatConfiguration)
        }
    }

    fun setUserIdentity(userId: String, userName: String, userEmail: String, userPhone: String) {
        visitorInfo = VisitorInfo.builder()
            .withName(userName.ifBlank { userPhone })
            .withEmail(userEmail)
            .withPhoneNumber(userPhone)
            .build()

        initChatWithJwt()

        val identity: Identity = AnonymousIdentity.Builder()
            .withNameIdentifier(userPhone)
            .withEmailIdentifier(userEmail)
            .build()

        zendesk.core.Zendesk.INSTANCE.setIdentity(identity)

        // This runs after the identity has been set. A failed getChatInfo result leaves the state
        // unchanged.
        GlobalScope.launch {
            val getChatInfoResult = zendeskRepo.getChatInfo()

            if (getChatInfoResult is Either.Value) {
                val chatInfo = getChatInfoResult.value
                viewState.value = viewState.value.copy(
                    isActiveChatAvailable = chatInfo.isChatting
                )

                // While a chat is active, the cache is kept and the user id is stored. This lets a
                // later call spot a changed user.
                if (chatInfo.isChatting) {
                    // Store user id if chat is active for changed user check
                    appSharedPreference.setZendeskCurrentUserId(userId)
                    getConnectionProvider().connect()
                } else {
                    val storedUserIdentifier = appSharedPreference.getZendeskCurrentUserId()
                    // When no chat is active and the stored id is empty or different, the cached
                    // chat data and identity are cleared. The new id is saved only after the reset
                    // completes.
                    if (storedUserIdentifier.isEmpty() || storedUserIdentifier != userId) {
                        Logger.debug("Changing user")
                        val chat = Chat.INSTANCE
                        chat.clearCache()
                        chat.resetIdentity { _ ->
                            // reset user id for changed user
                            appSharedPreference.setZendeskCurrentUserId(userId)
                            Logger.debug("Changing user complete")
                        }
                    }
                }
            }
        }
    }

    fun getUnreadMessageCount(): Int = Zendesk.getInstance().messaging.unreadMessageCount

    private fun onZendeskInitialized(zendesk: Zendesk) {
        zendeskReady = true
        Logger.i("Initialization successful")
    }

    private fun onZendeskInitFailed(error: Throwable) {
        Logger.e("Initialization failed ${error.message}")
    }

    private fun observeChatState() {
        getChatProvider()
            .observeChatState(ObservationScope()) { chatState ->
                onChatStateChanged(chatState)
            }
    }

    private fun refreshTokenIfExpired() {
        // An expiry of zero or below, including the -1 written after a failed login, counts as
        // expired. Otherwise the token is expired once the current epoch second is past the stored
        // value.
        val tokenExpired = appSharedPreference.getZendeskJwtTokenExpireTime()
            .takeUnless { it <= 0L }
            ?.let { Instant.now().epochSecond > it }
            ?: true
        if (tokenExpired) {
            initChatWithJwt()
        }
    }

    private fun registerFcmToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            handleFcmTokenResult(it)
        }
    }

    private fun handleFcmTokenResult(task: Task<String>) {
        if (!task.isSuccessful) {
            Logger.e("Exception while registering FCM token with Zendesk." + task.exception)
            return
        }

        val token = task.result
        Logger.debug("Fetching FCM registration token success")

        // Register the token with Zendesk push notifications
        PushNotifications.updatePushNotificationToken(token)
    }

    /**
     * Called when the chat state changes. Updates the screen state and recounts
     * the unread chat logs.
     */
    private fun onChatStateChanged(state: ChatState?) {
        viewState.value = viewState.value.copy(
            chatState = state,
            isActiveChatAvailable = (state?.isChatting ?: false) &&
                state?.chatSessionStatus != ChatSessionStatus.ENDED
        )

        state?.let { chatState ->
            if (chatState.chatLogs.isNotEmpty() &&
                appSharedPreference.getZendeskLastReadMessageId().isNotEmpty()
            ) {
                markLastReadLog(chatState.chatLogs)
            }
        }
    }

    /**
     * We determine if there are unread message by comparing received log ID with the
     * lastReadLogId that stored in preferences. lastReadLogId is stored when the
     * chat window is closed.
     */
    private fun markLastReadLog(chatLogs: List<ChatLog>) {
        val lastReadLogId = appSharedPreference.getZendeskLastReadMessageId()
        // When the stored id is not among the current logs, nothing changes and the previous
        // unread count stays as it was.
        chatLogs.find { it.id == lastReadLogId }
            ?.also { lastReadLog ->
                val unreadLogListSize = chatLogs.subList(
                    chatLogs.indexOf(lastReadLog),
                    chatLogs.size - 1
                ).size
                viewState.value = viewState.value.copy(unreadMessageCount = unreadLogListSize)
                appSharedPreference.setZendeskLastReadMessageId(lastReadLogId)
            }
    }

    private fun createChatConfiguration(): ChatConfiguration =
        ChatConfiguration.builder()
            .withChatMenuActions(ChatMenuAction.END_CHAT)
            .withPreChatFormEnabled(false)
            .build()

    private fun initChatWithJwt() {
        // If Zendesk is not ready yet, the call is dropped, not queued. A later
        // refreshTokenIfExpired or setUserIdentity call has to retry it.
        if (!zendeskReady) return

        getCoroutineScope().launch {
            val tokenResult = zendeskRepo.generateJwtToken()

            if (tokenResult is Either.Value) {
                val responseTokenDTO = tokenResult.value
                val jwt = responseTokenDTO?.token

                val tokenExpiry = responseTokenDTO?.exp
                if (jwt != null && tokenExpiry != null) {
                    // The expiry is stored before the login finishes. A failed login overwrites it
                    // through the failure callback.
                    appSharedPreference.setZendeskJwtTokenExpireTime(tokenExpiry)

                    Zendesk.getInstance()
                        .loginUser(
                            jwt,
                            {},
                            {
                                // Writing -1 makes the next refreshTokenIfExpired call treat the
                                // token as expired, so the JWT login is tried again.
                                appSharedPreference.setZendeskJwtTokenExpireTime(-1L)
                            }
                        )
                }
            }
        }
    }

    private fun getChatProvider(): ChatProvider = getProviders().chatProvider()

    private fun getConnectionProvider(): ConnectionProvider = getProviders().connectionProvider()

    /**
     * This assumes the chat SDK is already initialised. A null providers value throws here.
     */
    private fun getProviders(): Providers = Chat.INSTANCE.providers()!!

    private fun getCoroutineScope(): CoroutineScope {
        // Every call builds a new scope, but all of them share scopeJob as their parent job.
        return CoroutineScope(Dispatchers.Default + scopeJob)
    }

    private fun toVisitorPath(pathName: String): VisitorPath = VisitorPath.create("", pathName)

    fun onMessagingActivityClosed(activity: Activity) {
        if (activity is MessagingActivity) {
            activity.hideKeyboard()

            // mark individual unread message log
            viewState.value.chatState?.let { chatState ->
                if (chatState.chatLogs.isNotEmpty()) {
                    // Store last read log id
                    appSharedPreference.setZendeskLastReadMessageId(chatState.chatLogs[chatState.chatLogs.size - 1].id)
                    markLastReadLog(chatState.chatLogs)
                }
            }

            // Closing the screen again cancels a pending reconnect, so only one delayed connect
            // runs at a time.
            connectJob?.cancel()
            connectJob = getCoroutineScope().launch {
                delay(1.seconds)

                // The active-chat flag is checked again after the one-second delay, because the
                // chat may have ended in the meantime.
                if (viewState.value.isActiveChatAvailable) {
                    getConnectionProvider().connect()
                }
            }
        }
    }
}
