/*
 * The three consent-requirement states, including not yet known.
 */
package ads;

/**
 * 用户同意状态
 */
public enum ConsentStatus {

    UNKNOWN,

    NOT_REQUIRED,

    REQUIRED
}
