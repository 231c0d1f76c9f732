// Stands in for the Zendesk classic messaging screen's MessagingActivity (com.zendesk:messaging),
// which the registry doesn't serve (Zendesk publishes it only from its own repository): the
// activity that shows the chat conversation, started through its builder with a toolbar title.
package zendesk.classic.messaging;

import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;

public class MessagingActivity extends AppCompatActivity {
    static final String EXTRA_TOOLBAR_TITLE = "toolbar_title";

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int toolbarTitle;

        private Builder() {
        }

        /** The chat engines the conversation runs on; this screen runs on the one it is given. */
        public Builder withEngines(Object... engines) {
            return this;
        }

        public Builder withToolbarTitle(int titleRes) {
            this.toolbarTitle = titleRes;
            return this;
        }

        /** Opens the conversation screen from [context]. */
        public void show(Context context, Object... configurations) {
            Intent intent = new Intent(context, MessagingActivity.class)
                    .putExtra(EXTRA_TOOLBAR_TITLE, toolbarTitle);
            context.startActivity(intent);
        }
    }
}
