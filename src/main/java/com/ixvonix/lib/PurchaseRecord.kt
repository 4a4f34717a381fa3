package com.ixvonix.lib

/** A purchase the store reported: its order and the app it was made in. */
data class PurchaseRecord(val orderId: String?, val packageName: String?)
