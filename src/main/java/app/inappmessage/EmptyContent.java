/*
 * Content with null metadata and type; getImageData keeps the inherited null.
 */
package app.inappmessage;

public final class EmptyContent extends MessageContent
{
	protected EmptyContent()
	{
		super(null,null);
	}
}
