// Stand-in for the Unity Ads SDK's SDKMetricsSender: sends no metrics; no network.
package com.unity3d.services.core.request.metrics

class SDKMetricsSender
