/*
 * Holds a banner message's title, body, image, action and content id, tagged with the fixed BANNER
 * type, on top of the shared metadata. getImageData exposes the image to code that only sees
 * MessageContent. equals and hashCode cover these five fields but not the inherited metadata or
 * type. title and contentId are used without null checks, so both must be non-null.
 */
package app.inappmessage;

import app.metadata.MessageMetadata;

import com.google.firebase.inappmessaging.model.MessageType;

public final class BannerContent extends MessageContent
{
	public final ContentAction action;
	public final String contentId;
	public final TextBlock body;
	public final ImageData imageData;
	public final TextBlock title;

	public BannerContent(MessageMetadata metaData,TextBlock textBlock,TextBlock textBlock2,ImageData imageData,ContentAction contentAction,String str)
	{
		super(metaData,MessageType.BANNER);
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
		if(!(obj instanceof BannerContent))
		{
			return false;
		}
		BannerContent banner=(BannerContent) obj;
		// Unequal hashes prove inequality cheaply, since hashCode is built from the same fields
		// that are compared below.
		if(hashCode()!=banner.hashCode())
		{
			return false;
		}
		TextBlock textBlock=this.body;
		TextBlock textBlock2=banner.body;
		// Each optional field passes when both sides are null or this side's equals accepts the
		// other side; a null on only one side ends in false.
		if((textBlock!=null||textBlock2==null)&&(textBlock==null||textBlock.equals(textBlock2)))
		{
			ImageData imageData=this.imageData;
			ImageData imageData2=banner.imageData;
			if((imageData!=null||imageData2==null)&&(imageData==null||imageData.equals(imageData2)))
			{
				ContentAction contentAction=this.action;
				ContentAction contentAction2=banner.action;
				if((contentAction!=null||contentAction2==null)&&(contentAction==null||contentAction.equals(contentAction2))&&this.title.equals(banner.title))
				{
					return this.contentId.equals(banner.contentId);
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
		ImageData imageData=this.imageData;
		int hashCode2=imageData!=null?imageData.hashCode():0;
		ContentAction contentAction=this.action;
		int hashCode3=contentAction!=null?contentAction.hashCode():0;
		// Null parts add 0 and the int sum wraps on overflow; addition ignores order, so swapped
		// field hashes collide and equals must tell them apart.
		int hashCode4=this.title.hashCode()+hashCode+hashCode2+hashCode3;
		return this.contentId.hashCode()+hashCode4;
	}
}
