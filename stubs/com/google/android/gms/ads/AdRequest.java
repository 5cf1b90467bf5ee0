// Stand-in for the Google Mobile Ads SDK's AdRequest. With no ad server nothing reads a request,
// so the network extras that the caller adds are not kept.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
