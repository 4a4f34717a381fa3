package com.norsalix.art.activity

/** The event props store that event mode opens when remote config enables it: the event store's packs. */
class EventPropsStoreActivity : EventStoreActivity()
