package com.ixvonix.lib

/** The Kotlin store pages' name for [SubscriptionPlan]. */
typealias PlanType = SubscriptionPlan
