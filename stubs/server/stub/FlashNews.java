// Part of the stand-in for the app's servers (see StubServer): the 7x24 flash news strip of the
// news tab, the newest items of the news store.
package server.stub;

import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class FlashNews {
    static void register() {
        on(r -> m("list", Api.news(null, Long.MAX_VALUE, r.i("size", 5))), "/news-msgdisplay/api/v1/7x24roundsowing");
    }
}
