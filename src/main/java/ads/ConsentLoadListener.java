/*
 * Single-method callback that receives a loaded ConsentForm.
 */
package ads;

import ump.ConsentForm;

/**
 * 加载成功后的回调接口
 */
public interface ConsentLoadListener {

    void onLoaded(ConsentForm consentForm);
}
