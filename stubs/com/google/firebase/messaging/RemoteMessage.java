// Stand-in for Firebase Cloud Messaging's RemoteMessage: no message is ever received, so an
// instance carries no data and no notification.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/** A received push message. */
public class RemoteMessage {
    /** Returns the data payload: always empty here. */
    public Map<String, String> getData() {
        return Collections.emptyMap();
    }

    /** Returns the notification payload: always null here. */
    public Notification getNotification() {
        // Callers must handle null, as with the library's data-only messages.
        return null;
    }

    /** The notification payload of a message. */
    public static class Notification {
        /** Returns the title: null here. */
        public String getTitle() {
            return null;
        }

        /** Returns the body: null here. */
        public String getBody() {
            return null;
        }
    }
}
