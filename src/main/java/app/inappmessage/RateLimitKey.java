/*
 * Value object for a rate limit: a limiter key, a count limit and a time-to-live in milliseconds.
 * equals and hashCode use all three fields, and toString prints them as RateLimit{limiterKey=...,
 * limit=..., timeToLiveMillis=...}. limiterKey must be non-null for equals and hashCode.
 */
package app.inappmessage;

public final class RateLimitKey
{
	public final String limiterKey;
	public final long limit;
	public final long timeToLiveMillis;

	public RateLimitKey(String limiterKey,long limit,long timeToLiveMillis)

	{
		this.limiterKey=limiterKey;
		this.limit=limit;
		this.timeToLiveMillis=timeToLiveMillis;
	}

	@Override
	public final String toString()
	{
		StringBuilder stringBuilder=new StringBuilder();
		stringBuilder.append("RateLimit{");
		stringBuilder.append("limiterKey=");
		stringBuilder.append(this.limiterKey);
		stringBuilder.append(", limit=");
		stringBuilder.append(this.limit);
		stringBuilder.append(", timeToLiveMillis=");
		stringBuilder.append(this.timeToLiveMillis);
		stringBuilder.append("}");
		return stringBuilder.toString();
	}

	@Override
	public final boolean equals(Object o)
	{
		if(o==this)
		{
			return true;
		}
		if(o instanceof RateLimitKey)
		{
			RateLimitKey rateLimit=(RateLimitKey) o;
			return this.limiterKey.equals(rateLimit.limiterKey)&&this.limit==rateLimit.limit&&this.timeToLiveMillis==rateLimit.timeToLiveMillis;
		}
		else
		{
			return false;
		}
	}

	@Override
	public final int hashCode()
	{
		long j=this.limit;
		long j2=this.timeToLiveMillis;
		// Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does,
		// so a limit of 5 folds to 5. The fields are mixed by XOR and multiplication by 1000003,
		// and int overflow wraps.
		return (((((this.limiterKey.hashCode()^1000003)*1000003)^((int) (j^(j>>>32))))*1000003)^((int) (j2^(j2>>>32))));
	}
}
