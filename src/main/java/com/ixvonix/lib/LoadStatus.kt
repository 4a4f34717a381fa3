package com.ixvonix.lib

/** The Kotlin store pages' name for [ResultStatus]. */
typealias LoadStatus = ResultStatus
