// Stands in for the Zendesk classic messaging screen's MessagingActivity (com.zendesk:messaging),
// which the registry doesn't serve (Zendesk publishes it only from its own repository): the
// activity that shows the chat conversation.
package zendesk.classic.messaging;

import androidx.appcompat.app.AppCompatActivity;

public class MessagingActivity extends AppCompatActivity {
}
