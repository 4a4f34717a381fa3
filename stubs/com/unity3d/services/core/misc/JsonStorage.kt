// Stand-in for the Unity Ads SDK's JsonStorage: a service the DI wiring hands on; does nothing here.
package com.unity3d.services.core.misc

class JsonStorage
