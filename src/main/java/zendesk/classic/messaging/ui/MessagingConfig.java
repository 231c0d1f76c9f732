/*
 * Holds the settings that drive the messaging screen as an immutable value that is only ever
 * created through its nested builder. Callers fill a MessagingConfigBuilder through setters that
 * each return the builder for chaining, then call its build() to get a MessagingConfig. Calling
 * build() on a config goes the other way and returns a builder seeded from that config, so a
 * changed copy is made by editing that builder and building again.
 */
package zendesk.classic.messaging.ui;

import android.text.InputType;

import com.zendesk.util.CollectionUtils;

import java.util.List;

import zendesk.classic.messaging.ConnectionStatus;
import zendesk.classic.messaging.Message;
import zendesk.classic.messaging.MessageActionListener;
import zendesk.classic.messaging.AttachmentListener;

public class MessagingConfig {

    /**
     * Package-private and final, so code in this package reads these fields directly and nothing
     * reassigns them after construction; the builder's copy constructor relies on that direct
     * access.
     */
    final List<Message> messages;
    final boolean attachmentsEnabled;
    /**
     * Kept apart from attachmentsEnabled: each is set by its own builder method and nothing here
     * makes them agree, so attachmentsEnabled can be true while attachmentConfig.isEnabled() is
     * false, or the reverse.
     */
    final AttachmentsConfig attachmentConfig;
    final ConnectionStatus connectionStatus;
    final String inputHint;
    final MessageActionListener actionListener;
    final int inputType;
    final boolean typingEnabled;

    /**
     * Returns a new builder on each call, filled by the MessagingConfigBuilder(MessagingConfig)
     * constructor, so edits to it leave this config unchanged.
     */
    public MessagingConfigBuilder build() {
        return new MessagingConfigBuilder(this);
    }

    /**
     * Private, so MessagingConfigBuilder.build() is the only path that creates an instance.
     */
    private MessagingConfig(List<Message> messages,
                            boolean typingEnabled,
                            boolean attachmentsEnabled,
                            AttachmentsConfig attachmentConfig,
                            ConnectionStatus connectionStatus,
                            String inputHint,
                            MessageActionListener actionListener,
                            int inputType) {
        this.messages = messages;
        this.typingEnabled = typingEnabled;
        this.attachmentsEnabled = attachmentsEnabled;
        this.attachmentConfig = attachmentConfig;
        this.connectionStatus = connectionStatus;
        this.inputHint = inputHint;
        this.actionListener = actionListener;
        this.inputType = inputType;
    }

    public static class AttachmentsConfig {
        private final boolean enabled;
        private final AttachmentListener listener;

        /**
         * Leaves the listener null; the builder's default AttachmentsConfig(false) is made this
         * way.
         */
        public AttachmentsConfig(boolean enabled) {
            this(enabled, null);
        }

        public AttachmentListener getListener() {
            return listener;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public AttachmentsConfig(boolean enabled, AttachmentListener listener) {
            this.enabled = enabled;
            this.listener = listener;
        }
    }

    public static class MessagingConfigBuilder {
        private List<Message> messages;
        private boolean attachmentsEnabled;
        /**
         * Used when setAttachmentConfig is never called: disabled, with a null listener.
         */
        private AttachmentsConfig attachmentConfig = new AttachmentsConfig(false);
        private ConnectionStatus connectionStatus = ConnectionStatus.DISCONNECTED;
        private String inputHint;
        private MessageActionListener actionListener;
        /**
         * The text class ORed with the multi-line flag, which with Android's constants 0x1 and
         * 0x20000 gives 0x20001; setInputType replaces this whole value rather than adding flags
         * to it.
         */
        private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        private boolean typingEnabled;

        public MessagingConfigBuilder() {
        }

        public MessagingConfig build() {
            // Only messages goes through CollectionUtils.copyOf; attachmentConfig, actionListener
            // and the other values are passed by reference, so the built config shares those
            // objects with the builder.
            return new MessagingConfig(CollectionUtils.copyOf(messages),
                    typingEnabled,
                    attachmentsEnabled,
                    attachmentConfig,
                    connectionStatus,
                    inputHint,
                    actionListener,
                    inputType
            );
        }

        public MessagingConfigBuilder setActionListener(MessageActionListener actionListener) {
            this.actionListener = actionListener;
            return this;
        }

        public MessagingConfigBuilder setInputHint(String inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        public MessagingConfigBuilder setConnectionStatus(ConnectionStatus connectionStatus) {
            this.connectionStatus = connectionStatus;
            return this;
        }

        public MessagingConfigBuilder setAttachmentsEnabled(boolean attachmentsEnabled) {
            this.attachmentsEnabled = attachmentsEnabled;
            return this;
        }

        public MessagingConfigBuilder setInputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        public MessagingConfigBuilder setMessages(List<Message> messages) {
            this.messages = messages;
            return this;
        }

        public MessagingConfigBuilder setAttachmentConfig(AttachmentsConfig attachmentConfig) {
            this.attachmentConfig = attachmentConfig;
            return this;
        }

        /**
         * Reads the config's package-private fields; the list reference taken here goes through
         * copyOf again on the next build().
         */
        public MessagingConfigBuilder(MessagingConfig config) {
            this.messages = config.messages;
            this.attachmentsEnabled = config.attachmentsEnabled;
            this.attachmentConfig = config.attachmentConfig;
            this.connectionStatus = config.connectionStatus;
            this.inputHint = config.inputHint;
            this.actionListener = config.actionListener;
            this.inputType = config.inputType;
        }
    }
}
