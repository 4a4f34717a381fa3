package com.norsalix.art.model;

/** The events that open as their own dialog instead of a card, puzzle or badge screen. */
public enum Event {
    PRINCESS_EVENT,
    FURIOUS_RACING_EVENT,
    SWIM_EVENT,
    CONSTELLATIONS_2023
}
