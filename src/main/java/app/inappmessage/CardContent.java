/*
 * Holds a card message: title, body, portrait and landscape images, content id and two actions,
 * tagged with the CARD type. getImageData returns only the portrait image. equals and hashCode
 * ignore the inherited metadata and type. body, secondaryAction and both images may be null, while
 * title, action and contentId are dereferenced directly and must be non-null.
 */
package app.inappmessage;

import app.metadata.MessageMetadata;

import com.google.firebase.inappmessaging.model.MessageType;

public final class CardContent extends MessageContent
{
	public final TextBlock title;
	public final TextBlock body;
	public final ImageData portraitImageData;
	public final ImageData landscapeImageData;
	public final String contentId;
	public final ContentAction action;
	public final ContentAction secondaryAction;

	public CardContent(MessageMetadata metaData,TextBlock textBlock,TextBlock textBlock2,ImageData imageData,ImageData imageData2,String str,ContentAction contentAction,ContentAction contentAction2)
	{
		super(metaData,MessageType.CARD);
		this.title=textBlock;
		this.body=textBlock2;
		this.portraitImageData=imageData;
		this.landscapeImageData=imageData2;
		this.contentId=str;
		this.action=contentAction;
		this.secondaryAction=contentAction2;
	}

	@Override
	public final ImageData getImageData()
	{
		return this.portraitImageData;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(obj==this)
		{
			return true;
		}
		if(!(obj instanceof CardContent))
		{
			return false;
		}
		CardContent card=(CardContent) obj;
		// A hash mismatch rules out equality before any field is compared, because hashCode reads
		// every field that equals compares.
		if(hashCode()!=card.hashCode())
		{
			return false;
		}
		TextBlock textBlock=this.body;
		TextBlock textBlock2=card.body;
		if((textBlock!=null||textBlock2==null)&&(textBlock==null||textBlock.equals(textBlock2)))
		{
			ContentAction contentAction=this.secondaryAction;
			ContentAction contentAction2=card.secondaryAction;
			// Passes if both are null or this.secondaryAction.equals accepts the other; a null on
			// one side only fails.
			if((contentAction!=null||contentAction2==null)&&(contentAction==null||contentAction.equals(contentAction2)))
			{
				ImageData imageData=this.portraitImageData;
				ImageData imageData2=card.portraitImageData;
				if((imageData!=null||imageData2==null)&&(imageData==null||imageData.equals(imageData2)))
				{
					ImageData imageData3=this.landscapeImageData;
					ImageData imageData4=card.landscapeImageData;
					// title and action are compared without null checks; hashCode above already
					// needs both to be non-null.
					if((imageData3!=null||imageData4==null)&&(imageData3==null||imageData3.equals(imageData4))&&this.title.equals(card.title)&&this.action.equals(card.action))
					{
						return this.contentId.equals(card.contentId);
					}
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
		ContentAction contentAction=this.secondaryAction;
		int hashCode2=contentAction!=null?contentAction.hashCode():0;
		ImageData imageData=this.portraitImageData;
		int hashCode3=imageData!=null?imageData.hashCode():0;
		ImageData imageData2=this.landscapeImageData;
		int hashCode4=imageData2!=null?imageData2.hashCode():0;
		int hashCode5=this.title.hashCode()+hashCode;
		int hashCode6=this.contentId.hashCode()+hashCode5;
		// Null optional fields add 0 and the int sum wraps on overflow, so a 1000 + 2000 + 0 style
		// sum stays order-independent.
		return this.action.hashCode()+hashCode6+hashCode2+hashCode3+hashCode4;
	}
}
