// Stand-in for the Unity Ads SDK's AndroidTransactionEventRepository: built by the DI wiring; does nothing here.
package com.unity3d.ads.core.data.repository

class AndroidTransactionEventRepository : TransactionEventRepository
