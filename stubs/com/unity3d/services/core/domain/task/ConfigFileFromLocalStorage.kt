// Stand-in for the Unity Ads SDK's ConfigFileFromLocalStorage: a service the DI wiring hands on; does nothing here.
package com.unity3d.services.core.domain.task

class ConfigFileFromLocalStorage
