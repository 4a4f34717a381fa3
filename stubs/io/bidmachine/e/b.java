// Stand-in for a BidMachine SDK internal class (shrunk name, not served by a registry); a supplies the value of a bid token.
package io.bidmachine.e;

import io.bidmachine.BidToken;

public class b {
    public static Object a(BidToken token) {
        return token.value;
    }
}
