package ads;

import com.google.android.gms.internal.ads.fr0;

/**
 * 加载成功后的回调接口
 */
public interface ConsentLoadListener {

    /**
     * Gets the loaded consent form object.
     */
    void onLoaded(fr0 consentForm);
}
