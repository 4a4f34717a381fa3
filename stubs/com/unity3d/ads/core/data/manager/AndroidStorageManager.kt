// Stand-in for the Unity Ads SDK's AndroidStorageManager: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.data.manager

class AndroidStorageManager : StorageManager
