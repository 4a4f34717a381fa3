// Stand-ins for the Compose scaffold library that OverlayContent renders through (relocated into
// this package by the app's build; not served by a registry). The renderer keeps the slot contents
// that it is handed to show in the scaffold's state; the layout and drawing are not rebuilt.
package com.ixvonix.lib

import androidx.compose.runtime.Composer

class ScaffoldState {
    class Action

    /** Top bar, body, fab, snackbar, drawer, dialog, toast and sheet, as last rendered. */
    var shownSlots: List<Any?> = emptyList()
        internal set
}

class Menu {
    class Item {
        class Kind
    }
}

class OverlayConfig

class Insets

class Payload

class Placement

object ScaffoldRenderer {
    @JvmStatic
    fun render(
        state: ScaffoldState, modifier: Any?, contentColor: Long, topBar: Any?, body: Any?, fab: Any?,
        snackbar: Any?, drawer: Any?, insets: Insets?, dialog: Any?, toast: Any?, sheet: Any?,
        config: OverlayConfig?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        state.shownSlots = listOf(topBar, body, fab, snackbar, drawer, dialog, toast, sheet)
    }
}
