package app.media;

import base.BaseRequest;

import com.google.android.gms.internal.ads.xq;

public final class FallbackRequest extends BaseRequest {

    public FallbackRequest(int variant) {
        // Variant 1 uses xq(22); any other value uses xq(21).
        super(variant != 1 ? new xq(21) : new xq(22));
    }
}
