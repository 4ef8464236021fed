/*
 * STAND-IN: part of the backend stand-in (see Backend.java).
 */
package backend;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(Backend b) {
    }
}
