/*
 * Pairs one message content with the string key given at construction.
 */
package app.inappmessage;

public final class ContentEntry
{
	public final MessageContent content;
	public final String key;

	public ContentEntry(MessageContent messageContent,String str)
	{
		this.content=messageContent;
		this.key=str;
	}
}
