// Stand-in for a BidMachine SDK network adapter (not served by a registry).
package io.bidmachine;

public class NetworkAdapter {
}
