// Stand-in for a BidMachine SDK network ad unit (not served by a registry).
package io.bidmachine;

public class NetworkAdUnit {
    public String id;
}
