package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob mediation adapter of Google Mobile Ads (play-services-ads is not served
 * here); only its class is passed as the key of network extras.
 */
public final class AdMobAdapter {
}
