package com.norsalix.art.activity

/** The store gallery loops: its pictures are shown three times over, so a swipe never ends early. */
object GalleryListTransform : (List<*>) -> List<*> {
    override fun invoke(list: List<*>): List<*> = if (list.isEmpty()) list else list + list + list
}
