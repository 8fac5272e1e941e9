/*
 * Contract for handling an incoming message given the messaging service.
 */
package app.messaging;

import com.lanvirix.android.snapcard.service.FirebaseMessageService;

public interface MessageHandler {
    void handleMessage(FirebaseMessageService service);
}
