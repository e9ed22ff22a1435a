// Stand-in for Firebase In-App Messaging's campaign metadata: the campaign an in-app message
// belongs to.
package app.metadata;

/** The campaign of an in-app message. */
public final class MessageMetadata {
}
