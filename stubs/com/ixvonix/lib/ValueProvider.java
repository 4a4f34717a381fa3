// Stand-in for the Firebase components Provider (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface ValueProvider {
    Object get();
}
