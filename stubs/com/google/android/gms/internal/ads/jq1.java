// Stand-in for Firebase In-App Messaging's layout-config module (an obfuscated name, not an ads
// class): the module object whose providers build the layout configs of in-app messages.
package com.google.android.gms.internal.ads;

/** The module that in-app message layout-config providers belong to. */
public final class jq1 {
}
