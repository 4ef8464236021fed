/*
 * STAND-IN: part of the backend stand-in (see Backend.java).
 */
package backend;

final class GameRoutes {
    private GameRoutes() {
    }

    static void register(Backend b) {
    }
}
