// Stand-in for a BidMachine SDK bid token (not served by a registry).
package io.bidmachine;

public class BidToken {
    public String value;
}
