// Stand-in for the AdMob mediation adapter. Callers only name this class as the key of the
// network extras they add to an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
