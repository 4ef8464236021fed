/*
 * STAND-IN: part of the backend stand-in (see Backend.java).
 */
package backend;

final class StarlineRoutes {
    private StarlineRoutes() {
    }

    static void register(Backend b) {
    }
}
