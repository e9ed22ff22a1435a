package app.inappmessage;

/**
 * What tapping an in-app message or one of its buttons does.
 */
public final class ContentAction
{
}
