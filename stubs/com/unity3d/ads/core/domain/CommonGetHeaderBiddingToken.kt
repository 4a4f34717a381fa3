// Stand-in for the Unity Ads SDK's CommonGetHeaderBiddingToken: keeps the services the DI wiring builds it from; no network.
package com.unity3d.ads.core.domain

class CommonGetHeaderBiddingToken(val buildHeaderBiddingToken: BuildHeaderBiddingToken) : GetHeaderBiddingToken
