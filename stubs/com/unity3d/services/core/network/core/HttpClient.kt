// Stand-in for the Unity Ads SDK's HttpClient: sends nothing; no network.
package com.unity3d.services.core.network.core

class HttpClient
