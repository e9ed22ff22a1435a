/*
 * Holds a modal message's title, body, image, action and content id, tagged MODAL, with
 * getImageData returning the image. Its equals checks body, action and image null-tolerantly
 * before title and contentId, and those two must be non-null. Metadata and type take no part in
 * equality or the hash.
 */
package app.inappmessage;

import app.metadata.MessageMetadata;

import com.google.firebase.inappmessaging.model.MessageType;

public final class ModalContent extends MessageContent
{
	public final ContentAction action;
	public final String contentId;
	public final TextBlock body;
	public final ImageData imageData;
	public final TextBlock title;

	public ModalContent(MessageMetadata metaData,TextBlock textBlock,TextBlock textBlock2,ImageData imageData,ContentAction contentAction,String str)
	{
		super(metaData,MessageType.MODAL);
		this.title=textBlock;
		this.body=textBlock2;
		this.imageData=imageData;
		this.action=contentAction;
		this.contentId=str;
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
		if(!(obj instanceof ModalContent))
		{
			return false;
		}
		ModalContent modal=(ModalContent) obj;
		// Different hashes mean different contents, so the field-by-field walk is skipped.
		if(hashCode()!=modal.hashCode())
		{
			return false;
		}
		TextBlock textBlock=this.body;
		TextBlock textBlock2=modal.body;
		// Passes when both bodies are null or this.body.equals(other.body); a null on one side
		// only ends in false.
		if((textBlock!=null||textBlock2==null)&&(textBlock==null||textBlock.equals(textBlock2)))
		{
			ContentAction contentAction=this.action;
			ContentAction contentAction2=modal.action;
			if((contentAction!=null||contentAction2==null)&&(contentAction==null||contentAction.equals(contentAction2)))
			{
				ImageData imageData=this.imageData;
				ImageData imageData2=modal.imageData;
				if((imageData!=null||imageData2==null)&&(imageData==null||imageData.equals(imageData2)))
				{
					if(this.title.equals(modal.title))
					{
						return this.contentId.equals(modal.contentId);
					}
					return false;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		TextBlock textBlock=this.body;
		int hashCode=textBlock!=null?textBlock.hashCode():0;
		ContentAction contentAction=this.action;
		int hashCode2=contentAction!=null?contentAction.hashCode():0;
		ImageData imageData=this.imageData;
		int hashCode3=imageData!=null?imageData.hashCode():0;
		int hashCode4=this.title.hashCode()+hashCode;
		// Null parts add 0 and int overflow wraps. A banner with the same fields gets the same
		// hash, but the instanceof checks keep the two types from comparing equal.
		return this.contentId.hashCode()+hashCode4+hashCode2+hashCode3;
	}
}
