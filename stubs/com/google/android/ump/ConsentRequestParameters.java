// Stand-in for UMP's ConsentRequestParameters: a plain value object for a consent update.
package com.google.android.ump;

/** The parameters of a consent information update. */
public final class ConsentRequestParameters {
    private final boolean tagForUnderAgeOfConsent;

    private ConsentRequestParameters(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    /** Builds {@link ConsentRequestParameters}. */
    public static final class Builder {
        private boolean tagForUnderAgeOfConsent;

        /** Marks the user as under the age of consent, or not. */
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tagForUnderAgeOfConsent);
        }
    }
}
