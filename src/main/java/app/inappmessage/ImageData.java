package app.inappmessage;

/**
 * The image of an in-app message.
 */
public final class ImageData
{
}
