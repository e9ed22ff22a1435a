// Stand-in for the consent SDK's consent info: no consent service is reached, so no consent is
// ever known and canRequestAds() is false: ads are never allowed. Its requester runs the update
// (ConsentInfoUpdateTask), which ends in the failure callback.
package ump;

/** The user's consent state for this app. */
public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean requestStarted;
    public final ConsentInfoRequester requester = new ConsentInfoRequester();

    /** False: with no consent service, consent is never obtained nor known to be not required. */
    public boolean canRequestAds() {
        return false;
    }
}
