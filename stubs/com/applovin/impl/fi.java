// Stand-in for an AppLovin SDK internal adapter wrapper (shrunk name, not served by a registry).
package com.applovin.impl;

public class fi {
}
