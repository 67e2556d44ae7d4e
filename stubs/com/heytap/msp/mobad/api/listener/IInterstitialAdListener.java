// Stand-in for the ad SDK's interstitial listener: the same events as the banner's.
package com.heytap.msp.mobad.api.listener;

public interface IInterstitialAdListener extends IBannerAdListener {
}
