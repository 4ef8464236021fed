/*
 * STAND-IN: part of the backend stand-in (see Backend.java).
 */
package backend;

final class JackpotRoutes {
    private JackpotRoutes() {
    }

    static void register(Backend b) {
    }
}
