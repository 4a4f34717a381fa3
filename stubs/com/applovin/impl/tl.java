// Stand-in for an AppLovin SDK internal native-ad asset (shrunk name, not served by a registry).
package com.applovin.impl;

public class tl {
    public Object value;
}
