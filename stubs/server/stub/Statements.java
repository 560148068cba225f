// Part of the stand-in for the app's servers (see StubServer): the account statements. A daily statement
// for each trading day with orders of the account, a monthly one for each month with orders; each
// exported as a small PDF that lists the orders it covers.
package server.stub;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import server.stub.Store.Account;
import server.stub.Store.Order;
import server.stub.StubServer.ApiError;
import server.stub.StubServer.Req;

import static server.stub.Api.mk;
import static server.stub.Json.m;
import static server.stub.StubServer.on;

final class Statements {

    static void register() {
        on(Statements::list, "/intel-trade/api/statement/list-user-statement");
        on(Statements::export, "/intel-trade/api/statement/export-user-statement/v1");
    }

    /** The statement ids of the account, newest first: D + yyyy-MM-dd of a day, M + yyyy-MM of a month. */
    private static List<String> ids(Account a) {
        TreeSet<String> ids = new TreeSet<>();
        synchronized (a) {
            for (Order o : a.orders) {
                ids.add("D" + o.day);
                ids.add("M" + o.day.substring(0, 7));
            }
        }
        return new ArrayList<>(ids.descendingSet());
    }

    private static LocalDate date(String id) {
        return LocalDate.parse(id.startsWith("M") ? id.substring(1) + "-01" : id.substring(1));
    }

    /** Statement type 0 all, 1 daily, 2 monthly; time scope 1, 3 or 6 months back, or 0 for the dates asked. */
    private static Object list(Req r) throws ApiError {
        Account a = r.need();
        TradeApi.settle(a);
        JsonObject q = r.obj("query");
        int type = (int) Json.num(q, "statementType", 0), scope = (int) Json.num(q, "timeScope", 3);
        LocalDate today = mk().now("hk").toLocalDate(), from = today.minusMonths(scope).withDayOfMonth(1), to = today;
        if (scope == 0 && Json.str(q, "startDate") != null && Json.str(q, "endDate") != null) {
            from = LocalDate.parse(Json.str(q, "startDate")).withDayOfMonth(1);
            to = LocalDate.parse(Json.str(q, "endDate"));
        }
        List<Object> list = new ArrayList<>();
        for (String id : ids(a)) {
            boolean daily = id.startsWith("D");
            LocalDate d = date(id);
            if ((type == 1 && !daily) || (type == 2 && daily) || d.isBefore(from) || d.isAfter(to)) continue;
            list.add(m("id", id, "statementType", daily ? 1 : 2, "statementDate", d + " 00:00:00", "pathType", "2", "cosUrl", ""));
        }
        return TradeApi.paged(list, r.i("pageNum", 1), r.i("pageSize", 15));
    }

    /** The statement as a PDF: the account and each order of the day or month it covers. */
    private static Object export(Req r) throws ApiError {
        Account a = r.need();
        TradeApi.settle(a);
        String id = String.valueOf(r.s("statementId"));
        if (!ids(a).contains(id)) throw new ApiError(408011, "No such statement " + id);
        String period = id.substring(1);
        List<String> lines = new ArrayList<>();
        lines.add((id.startsWith("D") ? "Daily statement " : "Monthly statement ") + period);
        lines.add("Account " + a.fundAccount + "  " + a.nickname);
        lines.add("");
        synchronized (a) {
            for (Order o : a.orders) {
                if (!o.day.startsWith(period)) continue;
                lines.add(String.format(java.util.Locale.ROOT, "%s %s %s %s %s %s x %s, filled %s at %s, fee %.2f %s", TradeApi.time(o.created),
                        o.orderId, "B".equals(o.side) ? "Buy" : "Sell", o.stock.code, o.stock.name, TradeApi.qty(o.qty), o.price,
                        TradeApi.qty(o.filled), o.avg, o.fee, o.stock.currency()));
            }
        }
        for (Map.Entry<String, Double> c : a.cash.entrySet()) lines.add("Cash " + c.getKey() + " " + TradeApi.money(c.getValue()));
        return pdf(lines);
    }

    /** A one-page PDF of the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 9 Tf 40 800 Td 13 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }
}
