/*
 * STAND-IN: part of the backend stand-in (see Backend.java).
 */
package backend;

final class DashboardRoutes {
    private DashboardRoutes() {
    }

    static void register(Backend b) {
    }
}
