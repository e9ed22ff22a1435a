/*
 * Holds an image-only message made of a required image and an optional action, tagged IMAGE_ONLY,
 * with getImageData returning the image. equals first rejects on a hash mismatch, then compares
 * action null-tolerantly and imageData directly. Metadata and type are not compared.
 */
package app.inappmessage;

import app.metadata.MessageMetadata;

import com.google.firebase.inappmessaging.model.MessageType;

public final class ImageOnlyContent extends MessageContent
{
	public final ImageData imageData;
	public final ContentAction action;

	public ImageOnlyContent(MessageMetadata metaData,ImageData imageData,ContentAction contentAction)
	{
		super(metaData,MessageType.IMAGE_ONLY);
		this.imageData=imageData;
		this.action=contentAction;
	}

	@Override
	public final ImageData getImageData()
	{
		return this.imageData;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(obj==this)
		{
			return true;
		}
		if(!(obj instanceof ImageOnlyContent))
		{
			return false;
		}
		ImageOnlyContent message=(ImageOnlyContent) obj;
		if(hashCode()!=message.hashCode())
		{
			return false;
		}
		ContentAction contentAction=this.action;
		ContentAction contentAction2=message.action;
		if((contentAction!=null||contentAction2==null)&&(contentAction==null||contentAction.equals(contentAction2)))
		{
			return this.imageData.equals(message.imageData);
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		ContentAction contentAction=this.action;
		int hashCode=contentAction!=null?contentAction.hashCode():0;
		// imageData must be non-null here, unlike action, whose null adds 0 to the sum.
		return this.imageData.hashCode()+hashCode;
	}
}
