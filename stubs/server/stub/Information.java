// Part of the stand-in for the app's servers (see StubServer): the information centre's advertising
// banner (banner_advertisement, which the IPO subscribe and margin stock pages ask for). Ads are an
// outside service: the answer holds no banner, and the pages hide their banner area.
package server.stub;

import java.util.List;

import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Information {
    static void register() {
        on(r -> m("bannerList", List.of()), "/news-configserver/api/v1/query/banner_advertisement");
    }
}
