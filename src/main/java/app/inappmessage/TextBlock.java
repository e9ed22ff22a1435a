package app.inappmessage;

/**
 * The text of an in-app message's title or body.
 */
public final class TextBlock
{
}
