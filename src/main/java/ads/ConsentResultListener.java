package ads;

import consent.ConsentResult;

/**
 * 同意回应
 */
public interface ConsentResultListener {

    /**
     * @param result 更新结果
     */
    void onResult(ConsentResult result);
}
