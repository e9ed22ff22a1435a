// Stand-in for Firebase In-App Messaging's MessageType: the layouts of an in-app message, as the
// app's message classes name them.
package com.google.firebase.inappmessaging.model;

/** The layout of an in-app message. */
public enum MessageType {
    /**
     * The library's enum also has UNSUPPORTED.
     */
    BANNER,
    CARD,
    MODAL,
    IMAGE_ONLY
}
