package com.ixvonix.lib

/** The build's switches as the unlock dialog reads them (they hand on to AppFlags and FeatureFlags). */
object AppBuildConfig {
    val iabDiamond: Boolean get() = AppFlags.iabDiamond
    val enableAdTicket: Boolean get() = FeatureFlags.enableAdTicket
    val disableIAB: Boolean get() = FeatureFlags.disableIAB
    val enableNewEventTab: Boolean get() = FeatureFlags.enableNewEventTab
}

/** The installed app's version code. */
fun getCurrentVersionCode(context: android.content.Context): Long =
    androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
