package app.inappmessage;

import app.provider.ObjectProvider;

public final class CardContentFactory implements ObjectProvider
{
	@Override
	public final Object get()
	{
		return new com.google.android.gms.internal.ads.e_2(20);
	}
}
