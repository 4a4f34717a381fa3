// Stand-in for a BidMachine SDK analytics service class (shrunk names, not served by a registry): g hands an event b to its handler a_2.
package io.bidmachine.analytics.service.imp.m;

public class a {
    public interface a_2 {
        void handle(b event);
    }

    public static class b {
        public String name;
    }

    public static void g(a_2 handler, b event) {
        handler.handle(event);
    }
}
