// Stand-in for the Google consent SDK's AdProvider: an ad technology provider and its privacy
// policy. With no consent server none is ever listed.
package com.google.ads.consent;

public class AdProvider {
    private String name;
    private String privacyPolicyUrlString;

    public String getName() {
        return name;
    }

    public String getPrivacyPolicyUrlString() {
        return privacyPolicyUrlString;
    }
}
