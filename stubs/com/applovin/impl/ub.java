// Stand-in for an AppLovin SDK internal class (shrunk name, not served by a registry); a is its value supplier.
package com.applovin.impl;

public final class ub {
    public interface a {
        Object a_5();
    }
}
