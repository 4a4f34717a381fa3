package com.ixvonix.lib

/** What diamonds buy in this build. */
object DiamondConfig {
    /** Diamonds that unlock one picture instead of a video. */
    const val diamondUnlockImageCost = 10
}
