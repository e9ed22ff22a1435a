/*
 * Base for each message content: stores metadata and type, and returns null from getImageData
 * unless a subclass overrides it.
 */
package app.inappmessage;

import app.metadata.MessageMetadata;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class MessageContent
{
	public final MessageType messageType;
	public final MessageMetadata metadata;

	public MessageContent(MessageMetadata metadata,MessageType messageType)
	{
		this.metadata=metadata;
		this.messageType=messageType;
	}

	public ImageData getImageData()
	{
		return null;
	}
}
