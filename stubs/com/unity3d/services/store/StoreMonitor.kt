// Stand-in for the Unity Ads SDK's StoreMonitor: a service the DI wiring hands on; does nothing here.
package com.unity3d.services.store

class StoreMonitor
