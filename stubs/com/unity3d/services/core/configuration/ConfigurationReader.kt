// Stand-in for the Unity Ads SDK's ConfigurationReader: a service the DI wiring hands on; does nothing here.
package com.unity3d.services.core.configuration

class ConfigurationReader
