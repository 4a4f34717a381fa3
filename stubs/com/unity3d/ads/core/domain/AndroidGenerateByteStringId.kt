// Stand-in for the Unity Ads SDK's AndroidGenerateByteStringId: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.domain

class AndroidGenerateByteStringId : GetByteStringId
