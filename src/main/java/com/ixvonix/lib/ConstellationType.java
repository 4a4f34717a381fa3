package com.ixvonix.lib;

/** The twelve constellations of the constellations event, in calendar order. */
public enum ConstellationType {
    ARIES,
    TAURUS,
    GEMINI,
    CANCER,
    LEO,
    VIRGO,
    LIBRA,
    SCORPIO,
    SAGITTARIUS,
    CAPRICORN,
    AQUARIUS,
    PISCES
}
