// Part of the stand-in for the app's servers (see StubServer): the CBBC heavy zones of an underlying.
// Its bulls and bears, held as in Warrants (contracts outstanding at a close), summed by call-price
// band, the bands nearest its price first, each with its most traded contract.
package server.stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.stub.Market.Stock;
import server.stub.StubServer.Req;
import server.stub.Warrants.W;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Cbbc {

    static void register() {
        on(Cbbc::top, "/quotes-derivative-app/api/v1/cbbc/top");
    }

    /**
     * The three bull bands below the underlying's price and the three bear bands above it, nearest
     * first; a band is 1, 2 or 5 x a power of ten wide, about 1% of the last close. Each holds the
     * contracts outstanding at the last close, the change from the close before, and its most
     * traded contract; the largest band of a side is its heavy one.
     */
    private static Object top(Req r) throws Exception {
        Stock u = Api.stock(r.s("market"), r.s("symbol"));
        Map<W, Map<String, Object>> rows = Warrants.rows();
        Market.Snap q = mk().snap(u);
        double unit = Math.pow(10, Math.floor(Math.log10(q.day.pclose * 0.01))), n = q.day.pclose * 0.01 / unit;
        double width = (n >= 5 ? 5 : n >= 2 ? 2 : 1) * unit;
        LocalDate d = Market.previous(u.market, mk().current(u.market)), before = Market.previous(u.market, d);
        List<Map<Double, Object[]>> bands = List.of(new TreeMap<>(Comparator.reverseOrder()), new TreeMap<>());
        for (W w : Api.st().warrants) {
            if (w.type < 3 || !w.underlying.equals(u.id())) continue;
            double lower = Math.floor(w.call / width) * width;
            if (w.type == 3 ? lower >= q.now : lower + width <= q.now) continue;
            Object[] band = bands.get(w.type - 3).computeIfAbsent(lower, k -> new Object[]{new long[2], w});
            long[] c = (long[]) band[0];
            c[0] += Warrants.held(w, d);
            c[1] += Warrants.held(w, d) - Warrants.held(w, before);
            if (Warrants.num(rows.get((W) band[1]), "turnover") < Warrants.num(rows.get(w), "turnover")) band[1] = w;
        }
        List<List<Object>> lists = List.of(new ArrayList<>(), new ArrayList<>());
        for (int k = 0; k < 2; k++) {
            long most = bands.get(k).values().stream().mapToLong(b -> ((long[]) b[0])[0]).max().orElse(0);
            long rise = bands.get(k).values().stream().mapToLong(b -> ((long[]) b[0])[1]).max().orElse(0);
            for (Map.Entry<Double, Object[]> e : bands.get(k).entrySet()) {
                if (lists.get(k).size() == 3) break;
                long[] c = (long[]) e.getValue()[0];
                W top = (W) e.getValue()[1];
                lists.get(k).add(m("priceBase", 3, "outstanding", m("prcLower", Math.round(e.getKey() * 1e3), "prcUpper", Math.round((e.getKey() + width) * 1e3),
                        "outstanding", c[0], "change", c[1], "heavyCargo", c[0] == most, "maxIncrease", rise > 0 && c[1] == rise, "callPutFlag", k + 3),
                        "top", Warrants.terms(top, rows.get(top))));
            }
        }
        return m("asset", Warrants.asset(u), "bullList", lists.get(0), "bearList", lists.get(1), "isIndex", u.members != null);
    }
}
