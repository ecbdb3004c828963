// Stand-in for the ads SDK's AdListener: ads are not rebuilt here.
package com.google.android.gms.ads;

/**
 * Only onAdClosed is declared here; the SDK's AdListener also has load, open and click callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
