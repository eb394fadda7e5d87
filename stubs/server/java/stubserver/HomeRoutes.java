/* Stand-in server (see StubServer): the home page — tiles, banners, switches and the inquiry agreement. */
package stubserver;

class HomeRoutes {

    private final Store store;

    HomeRoutes(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
    }
}
