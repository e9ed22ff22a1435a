// Stand-in for Firebase In-App Messaging's layout-config module: the module object whose providers
// build the layout configs of in-app messages.
package inject;

/** The module that in-app message layout-config providers belong to. */
public final class LayoutConfigModule {
}
