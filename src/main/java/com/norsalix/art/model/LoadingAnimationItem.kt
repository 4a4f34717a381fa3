package com.norsalix.art.model

/** A list row that shows a loading animation until the loading may hide; its listener hears that once. */
class LoadingAnimationItem {
    var canHideLoading: Boolean = false
    var hideLoadingListener: (() -> Unit)? = null
}
