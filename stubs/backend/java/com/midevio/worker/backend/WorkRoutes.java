// Stand-in for the app's backend (the real servers can't be had): paid leave, assignments, time
// sheets and e-contracts (see the route table in BackendServer).
package com.midevio.worker.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.midevio.worker.backend.BackendServer.Call;
import com.midevio.worker.backend.BackendServer.Reply;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

final class WorkRoutes {

    private static final String ANY = "(?:/.*)?";
    /** The API version segment: "v1.0/" (or "v1/"). */
    private static final String V = "v1(?:\\.0)?/";
    private static final String LEAVE = ANY + "/paidLeavesFacade/v2\\.0/01";
    private static final String SHEETS = ANY + "/timesheetsFacade/v1\\.0/01/timesheets";
    /** Leave statuses that hold days on the calendar. */
    private static final List<String> ACTIVE = Arrays.asList("requested", "validated", "payroll_validated", "cancelation_requested");
    private static final String OVERLAP = "Absence déjà présente sur la période, veuillez contacter votre agence";

    private final BackendState state;

    private WorkRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        WorkRoutes r = new WorkRoutes(state);
        for (JsonElement element : r.leaves().getAsJsonArray("leaves")) {
            JsonObject leave = element.getAsJsonObject();
            if (!leave.has("requestedDaysCount") || leave.get("requestedDaysCount").isJsonNull()) {
                double days = state.dayCount(BackendState.date(leave.get("startDate").getAsString()), BackendState.str(leave, "startDateType"),
                        BackendState.date(leave.get("endDate").getAsString()), BackendState.str(leave, "endDateType"));
                leave.addProperty("requestedDaysCount", days);
                if (leave.get("status").getAsString().contains("validated")) {
                    leave.addProperty("validatedDaysCount", days);
                }
            }
        }
        server.route("GET", LEAVE + "/calendar", true, r::calendar);
        server.route("GET", LEAVE + "/paidLeaveParameters", true, c -> {
            JsonObject body = new JsonObject();
            body.add("startDateBoundary", r.leaves().get("startDateBoundary"));
            body.add("endDateBoundary", r.leaves().get("endDateBoundary"));
            return Reply.ok(body);
        });
        server.route("GET", LEAVE + "/paidLeaveCounters", true, r::counters);
        server.route("GET", LEAVE + "/checkRequest", true, r::checkRequest);
        server.route("POST", LEAVE, true, r::requestLeave);
        server.route("POST", LEAVE + "/([^/]+)/cancel", true, r::cancelLeave);
        server.route("GET", LEAVE + "/([^/]+)", true, c -> {
            JsonObject leave = BackendState.find(r.leaves().getAsJsonArray("leaves"), "id", c.group(1));
            return leave == null ? Reply.error(404, "not_found", "Congé introuvable") : Reply.ok(r.leaveView(leave));
        });
        for (String status : new String[]{"search", "future", "upcoming", "ongoing"}) {
            server.route("GET", ANY + "/bu/01/" + status, true, c -> Reply.ok(r.assignments(status.toUpperCase())));
        }
        server.route("GET", ANY + "/bu/01/passed", true, r::passed);
        server.route("GET", ANY + "/bu/01/(.+)", true, c -> {
            for (JsonElement element : r.assignments("SEARCH")) {
                JsonObject assignment = element.getAsJsonObject();
                String id = assignment.getAsJsonObject("summary").get("assignmentId").getAsString();
                if (id.equals(c.group(1)) || id.equals(java.net.URLDecoder.decode(c.group(1), java.nio.charset.StandardCharsets.UTF_8))) {
                    return Reply.ok(assignment);
                }
            }
            return Reply.error(404, "not_found", "Mission introuvable");
        });
        server.route("GET", SHEETS, true, r::timeRecords);
        server.route("GET", SHEETS + "/count", true, c -> {
            JsonObject count = new JsonObject();
            for (String status : new String[]{"open", "tovalidate", "validated", "processing", "closed"}) {
                count.addProperty(status, 0);
            }
            for (JsonElement element : state.list("timeRecords")) {
                String status = element.getAsJsonObject().get("status").getAsString();
                count.addProperty(status, count.get(status).getAsInt() + 1);
            }
            return Reply.ok(count);
        });
        server.route("GET", SHEETS + "/([^/]+)", true, c -> {
            JsonObject record = BackendState.find(state.list("timeRecords"), "id", c.group(1));
            return record == null ? Reply.error(404, "not_found", "Relevé introuvable") : Reply.ok(r.fullRecord(record));
        });
        server.route("PUT", SHEETS + "/([^/]+)", true, r::updateRecord);
        // The method query is the tab: TO_SIGN lists the NOT_SIGNED contracts, HISTO the others; none lists all.
        server.route("GET", ANY + "/tessi/" + V + "contracts", true, c -> {
            String method = c.query.get("method");
            JsonArray contracts = new JsonArray();
            for (JsonElement element : state.list("contracts")) {
                boolean toSign = "NOT_SIGNED".equals(element.getAsJsonObject().get("status").getAsString());
                if (method != null && toSign != "TO_SIGN".equals(method)) {
                    continue;
                }
                JsonObject contract = element.getAsJsonObject().deepCopy();
                contract.remove("pdf");
                contracts.add(contract);
            }
            JsonObject body = new JsonObject();
            body.add("contracts", contracts);
            return Reply.ok(body);
        });
        server.route("GET", ANY + "/tessi/" + V + "contracts/loginUrl", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("url", origin(c) + "/tessi/sign/");
            return Reply.ok(body);
        });
        server.route("GET", ANY + "/tessi/" + V + "contracts/([^/]+)/document", true, c -> {
            JsonObject contract = BackendState.find(state.list("contracts"), "documentId", c.group(1));
            return contract == null ? Reply.error(404, "not_found", "Contrat introuvable")
                    : new Reply(200, "application/pdf", Base64.getDecoder().decode(contract.get("pdf").getAsString()));
        });
        server.route("GET", ANY + "/tessi/" + V + "contracts/([^/]+)/signUrl", true, c -> {
            JsonObject contract = BackendState.find(state.list("contracts"), "documentId", c.group(1));
            if (contract == null) {
                return Reply.error(404, "not_found", "Contrat introuvable");
            }
            JsonObject body = new JsonObject();
            body.addProperty("signFrame", origin(c) + "/tessi/sign/" + c.group(1));
            return Reply.ok(body);
        });
        server.route("GET", ANY + "/tessi/" + V + "sso/token", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("token", AccountRoutes.bearer(c));
            return Reply.ok(body);
        });
        server.route("GET", "/tessi/sign/?", false, c -> {
            StringBuilder list = new StringBuilder("<!DOCTYPE html><html lang=\"fr\"><body><h1>Mes contrats</h1><ul>");
            for (JsonElement element : state.list("contracts")) {
                JsonObject contract = element.getAsJsonObject();
                list.append("<li><a href=\"/tessi/sign/").append(contract.get("documentId").getAsString()).append("\">")
                        .append(contract.get("targetName").getAsString()).append("</a> ").append(contract.get("status").getAsString()).append("</li>");
            }
            return Reply.html(200, list.append("</ul></body></html>").toString());
        });
        server.route("GET", "/tessi/sign/([^/]+)", false, c -> {
            JsonObject contract = BackendState.find(state.list("contracts"), "documentId", c.group(1));
            return contract == null ? Reply.error(404, "not_found", "Contrat introuvable")
                    : Reply.html(200, "<!DOCTYPE html><html lang=\"fr\"><body><h1>Signature du contrat "
                    + contract.get("targetName").getAsString() + "</h1><form method=\"post\"><button type=\"submit\">Signer</button></form></body></html>");
        });
        server.route("POST", "/tessi/sign/([^/]+)", false, c -> {
            JsonObject contract = BackendState.find(state.list("contracts"), "documentId", c.group(1));
            if (contract == null) {
                return Reply.error(404, "not_found", "Contrat introuvable");
            }
            contract.addProperty("status", "SIGNED");
            return Reply.redirect(state.data.get("appScheme").getAsString() + "://contracts");
        });
    }

    /** This server as the client reached it (for the pages a WebView loads). */
    static String origin(Call call) {
        return "http://" + call.headers.getFirst("Host");
    }

    // ---- paid leave --------------------------------------------------------------------------------

    private JsonObject leaves() {
        return state.obj("paidLeave");
    }

    private JsonObject leaveView(JsonObject leave) {
        JsonObject view = leave.deepCopy();
        String status = leave.get("status").getAsString();
        view.addProperty("isCancellable", (status.equals("requested") || status.equals("validated"))
                && BackendState.date(leave.get("startDate").getAsString()).isAfter(LocalDate.now()));
        return view;
    }

    private Reply calendar(Call call) {
        LocalDate from = BackendState.date(call.q("startDate"));
        LocalDate to = BackendState.date(call.q("endDate"));
        JsonArray holidays = leaves().getAsJsonArray("bankHolidays");
        JsonArray days = new JsonArray();
        for (JsonElement element : leaves().getAsJsonArray("leaves")) {
            JsonObject leave = element.getAsJsonObject();
            if (!ACTIVE.contains(leave.get("status").getAsString()) && !"refused".equals(leave.get("status").getAsString())) {
                continue;
            }
            LocalDate start = BackendState.date(leave.get("startDate").getAsString());
            LocalDate end = BackendState.date(leave.get("endDate").getAsString());
            for (LocalDate day = start.isBefore(from) ? from : start; !day.isAfter(end) && !day.isAfter(to); day = day.plusDays(1)) {
                if (!BackendState.isWorkingDay(day, holidays)) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.add("id", leave.get("id"));
                entry.addProperty("date", day.toString());
                if (day.equals(start) && "PM".equals(BackendState.str(leave, "startDateType"))) {
                    entry.addProperty("halfdayType", "PM");
                } else if (day.equals(end) && "AM".equals(BackendState.str(leave, "endDateType"))) {
                    entry.addProperty("halfdayType", "AM");
                } else {
                    entry.add("halfdayType", JsonNull.INSTANCE);
                }
                entry.addProperty("type", "paidLeave");
                entry.add("status", leave.get("status"));
                days.add(entry);
            }
        }
        for (JsonElement holiday : holidays) {
            LocalDate day = BackendState.date(holiday.getAsString());
            if (!day.isBefore(from) && !day.isAfter(to)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", "BH-" + day);
                entry.addProperty("date", day.toString());
                entry.add("halfdayType", JsonNull.INSTANCE);
                entry.addProperty("type", "bankHoliday");
                entry.addProperty("status", "validated");
                days.add(entry);
            }
        }
        return days.size() == 0 ? Reply.empty(204) : Reply.ok(days);
    }

    private Reply counters(Call call) {
        JsonObject data = leaves();
        if (!data.get("deployed").getAsBoolean()) {
            return Reply.error(400, "BranchNotDeployed", "Cette fonctionnalité sera bientôt disponible");
        }
        JsonObject counter = new JsonObject();
        counter.add("branchCode", data.get("branchCode"));
        counter.add("enablePaidLeaveRequest", data.get("enablePaidLeaveRequest"));
        counter.add("counters", data.get("counters"));
        JsonArray body = new JsonArray();
        body.add(counter);
        return Reply.ok(body);
    }

    /** The estimated ("provisional") balance less the days of requests still awaiting approval. */
    private double available() {
        double balance = 0;
        for (JsonElement element : leaves().getAsJsonArray("counters")) {
            if (element.getAsJsonObject().get("label").getAsString().equals("provisional")) {
                balance = element.getAsJsonObject().get("balance").getAsDouble();
            }
        }
        for (JsonElement element : leaves().getAsJsonArray("leaves")) {
            JsonObject leave = element.getAsJsonObject();
            if (leave.get("status").getAsString().equals("requested")) {
                balance -= leave.get("requestedDaysCount").getAsDouble();
            }
        }
        return balance;
    }

    /** Null when the period is within the boundaries, else the error reply. */
    private Reply checkPeriod(LocalDate start, LocalDate end, double dayCount) {
        LocalDate min = BackendState.date(leaves().get("startDateBoundary").getAsString());
        LocalDate max = BackendState.date(leaves().get("endDateBoundary").getAsString());
        if (end.isBefore(start) || start.isBefore(min) || end.isAfter(max) || dayCount <= 0) {
            return Reply.error(400, "error", "Période invalide");
        }
        return null;
    }

    /** Whether a leave that holds days crosses the period. */
    private boolean overlaps(LocalDate start, LocalDate end) {
        for (JsonElement element : leaves().getAsJsonArray("leaves")) {
            JsonObject leave = element.getAsJsonObject();
            if (ACTIVE.contains(leave.get("status").getAsString())
                    && !BackendState.date(leave.get("startDate").getAsString()).isAfter(end)
                    && !BackendState.date(leave.get("endDate").getAsString()).isBefore(start)) {
                return true;
            }
        }
        return false;
    }

    private Reply checkRequest(Call call) {
        LocalDate start = BackendState.date(call.q("startDate"));
        LocalDate end = BackendState.date(call.q("endDate"));
        double dayCount = state.dayCount(start, call.q("startDateType"), end, call.q("endDateType"));
        Reply error = checkPeriod(start, end, dayCount);
        if (error != null) {
            return error;
        }
        JsonObject body = new JsonObject();
        body.addProperty("dayCount", dayCount);
        if (overlaps(start, end)) {
            body.addProperty("messageCode", "cross_existing");
            body.addProperty("messageLabel", OVERLAP);
        } else if (dayCount > available()) {
            body.addProperty("messageCode", "consumed_balance");
            body.addProperty("messageLabel", "Le nombre de jours demandés (" + dayCount + ") dépasse votre solde estimé ("
                    + available() + ").");
        } else {
            body.add("messageCode", JsonNull.INSTANCE);
            body.add("messageLabel", JsonNull.INSTANCE);
        }
        return Reply.ok(body);
    }

    private Reply requestLeave(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        if (!leaves().get("enablePaidLeaveRequest").getAsBoolean()) {
            return Reply.error(400, "BranchNotDeployed", "Cette fonctionnalité sera bientôt disponible");
        }
        LocalDate start = BackendState.date(request.get("startDate").getAsString());
        LocalDate end = BackendState.date(request.get("endDate").getAsString());
        String startType = BackendState.str(request, "startDateType");
        String endType = BackendState.str(request, "endDateType");
        double dayCount = state.dayCount(start, startType, end, endType);
        Reply error = checkPeriod(start, end, dayCount);
        if (error != null) {
            return error;
        }
        if (overlaps(start, end)) {
            return Reply.error(400, "cross_existing", OVERLAP);
        }
        if (dayCount > available()) {
            return Reply.error(400, "consumed_balance", "Le nombre de jour demandé est supérieur à votre solde estimé, veuillez contacter votre agence");
        }
        JsonObject leave = new JsonObject();
        leave.addProperty("id", state.nextId("CP"));
        leave.addProperty("startDate", start.toString());
        leave.addProperty("startDateType", startType);
        leave.addProperty("endDate", end.toString());
        leave.addProperty("endDateType", endType);
        leave.addProperty("status", "requested");
        leave.addProperty("statusLabel", "En attente de validation");
        leave.addProperty("requestDate", LocalDate.now().toString());
        leave.add("validationDate", JsonNull.INSTANCE);
        leave.add("cancellationRequestDate", JsonNull.INSTANCE);
        leave.add("commentDetails", request.has("commentDetails") ? request.get("commentDetails") : new JsonArray());
        leave.add("validatedDaysCount", JsonNull.INSTANCE);
        leave.addProperty("requestedDaysCount", dayCount);
        leave.add("branchCode", request.get("branchCode"));
        leaves().getAsJsonArray("leaves").add(leave);
        return Reply.ok(leaveView(leave));
    }

    private Reply cancelLeave(Call call) {
        JsonObject leave = BackendState.find(leaves().getAsJsonArray("leaves"), "id", call.group(1));
        if (leave == null) {
            return Reply.error(404, "not_found", "Congé introuvable");
        }
        if (!leaveView(leave).get("isCancellable").getAsBoolean()) {
            return Reply.error(400, "error", "Ce congé ne peut plus être annulé");
        }
        if (leave.get("status").getAsString().equals("requested")) {
            leave.addProperty("status", "canceled");
            leave.addProperty("statusLabel", "Annulé");
        } else {
            leave.addProperty("status", "cancelation_requested");
            leave.addProperty("statusLabel", "Annulation demandée");
            leave.addProperty("cancellationRequestDate", LocalDate.now().toString());
        }
        return Reply.empty(204);
    }

    // ---- assignments -------------------------------------------------------------------------------

    /** PASSED before today, ONGOING today, UPCOMING within 7 days, FUTURE later; SEARCH gives all. */
    private static String statusOf(JsonObject assignment) {
        JsonObject summary = assignment.getAsJsonObject("summary");
        LocalDate start = BackendState.date(summary.get("startDate").getAsString());
        LocalDate end = BackendState.date(summary.get("endDate").getAsString());
        LocalDate today = LocalDate.now();
        if (end.isBefore(today)) {
            return "PASSED";
        }
        if (!start.isAfter(today)) {
            return "ONGOING";
        }
        return ChronoUnit.DAYS.between(today, start) <= 7 ? "UPCOMING" : "FUTURE";
    }

    private JsonArray assignments(String status) {
        JsonArray found = new JsonArray();
        for (JsonElement element : state.list("assignments")) {
            JsonObject assignment = element.getAsJsonObject().deepCopy();
            assignment.addProperty("status", statusOf(assignment));
            if (status.equals("SEARCH") || status.equals(assignment.get("status").getAsString())) {
                found.add(assignment);
            }
        }
        return found;
    }

    private Reply passed(Call call) {
        List<JsonObject> passed = new ArrayList<>();
        for (JsonElement element : assignments("PASSED")) {
            passed.add(element.getAsJsonObject());
        }
        passed.sort(Comparator.comparing((JsonObject a) -> a.getAsJsonObject("summary").get("endDate").getAsString()).reversed());
        int limit = call.q("limit") == null ? 20 : Integer.parseInt(call.q("limit"));
        int offset = call.q("offset") == null ? 0 : Integer.parseInt(call.q("offset"));
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(passed.size(), offset + limit); i++) {
            page.add(passed.get(i));
        }
        return Reply.ok(page);
    }

    // ---- time sheets -------------------------------------------------------------------------------

    private static JsonObject summary(JsonObject record) {
        JsonObject summary = record.deepCopy();
        for (String key : new String[]{"earningCode", "days", "payrollContact"}) {
            summary.remove(key);
        }
        return summary;
    }

    private Reply timeRecords(Call call) {
        String status = call.q("status");
        String period = call.q("period");
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        LocalDate sunday = monday.plusDays(6);
        JsonArray found = new JsonArray();
        for (JsonElement element : state.list("timeRecords")) {
            JsonObject record = element.getAsJsonObject();
            LocalDate start = BackendState.date(record.get("startDate").getAsString());
            LocalDate end = BackendState.date(record.get("endDate").getAsString());
            String when = end.isBefore(monday) ? "previous" : start.isAfter(sunday) ? "next" : "current";
            if ((status == null || status.equals(record.get("status").getAsString())) && (period == null || period.equals(when))) {
                found.add(summary(record));
            }
        }
        return Reply.ok(found);
    }

    private static String actionFor(String status) {
        switch (status) {
            case "open":
                return "save";
            case "tovalidate":
                return "submit";
            case "processing":
                return "modify";
            case "validated":
                return "challenge";
            default:
                return null;
        }
    }

    private static int minutes(String hours) {
        if (hours == null || !hours.contains(":")) {
            return 0;
        }
        String[] parts = hours.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** A record's totals go out in decimal hours, as the app reads them. */
    private static double hours(int minutes) {
        return minutes / 60.0;
    }

    private JsonObject fullRecord(JsonObject record) {
        int contract = 0;
        int associate = 0;
        int validated = 0;
        for (JsonElement element : record.getAsJsonArray("days")) {
            JsonObject day = element.getAsJsonObject();
            contract += minutes(BackendState.str(day, "contractValue"));
            associate += minutes(BackendState.str(day, "associateValue"));
            validated += minutes(BackendState.str(day, "validatedValue"));
        }
        JsonObject total = new JsonObject();
        total.addProperty("contractValue", hours(contract));
        total.addProperty("associateValue", hours(associate));
        total.addProperty("validatedValue", hours(validated));
        JsonObject hours = new JsonObject();
        hours.add("earningCode", record.get("earningCode"));
        hours.add("daysDetail", record.get("days"));
        hours.add("total", total);
        JsonObject data = new JsonObject();
        data.add("summarizedTimesheet", summary(record));
        data.add("hours", hours);
        JsonObject full = new JsonObject();
        full.addProperty("actions", actionFor(record.get("status").getAsString()));
        full.add("payrollContact", record.get("payrollContact"));
        full.add("timesheetData", data);
        return full;
    }

    private Reply updateRecord(Call call) {
        JsonObject record = BackendState.find(state.list("timeRecords"), "id", call.group(1));
        if (record == null) {
            return Reply.error(404, "not_found", "Relevé introuvable");
        }
        JsonObject data = call.json().getAsJsonObject().getAsJsonObject("timesheetData");
        String action = BackendState.str(data, "status");
        String status = record.get("status").getAsString();
        // The app sends the state it asks for (open|tovalidate|processing): open or tovalidate saves the record where it
        // is, "processing" submits a record to submit or modifies a submitted one.
        if ("processing".equals(action)) {
            action = status.equals("processing") ? "modify" : "submit";
        }
        boolean editable = status.equals("open") || status.equals("tovalidate") || (status.equals("processing") && "modify".equals(action))
                || (status.equals("validated") && "challenge".equals(action));
        if (!editable) {
            return Reply.error(400, "not_editable", "Ce relevé ne peut plus être modifié");
        }
        JsonObject hours = data.getAsJsonObject("hours");
        if (hours != null && hours.has("daysDetail")) {
            for (JsonElement element : hours.getAsJsonArray("daysDetail")) {
                JsonObject sent = element.getAsJsonObject();
                JsonObject day = BackendState.find(record.getAsJsonArray("days"), "date", sent.get("date").getAsString());
                if (day != null && ("write".equals(BackendState.str(day, "accessRights")) || "challenge".equals(action))) {
                    day.add("associateValue", sent.get("associateValue"));
                }
            }
        }
        boolean mismatch = false;
        for (JsonElement element : record.getAsJsonArray("days")) {
            JsonObject day = element.getAsJsonObject();
            mismatch |= minutes(BackendState.str(day, "associateValue")) != minutes(BackendState.str(day, "contractValue"));
        }
        record.addProperty("valuesMismatch", mismatch);
        record.addProperty("associateLastSavedDate", LocalDateTime.now().withNano(0).toString());
        if ("submit".equals(action) || "modify".equals(action)) {
            record.addProperty("status", "processing");
            record.addProperty("associateLabel", "Transmis");
            record.addProperty("branchLabel", "À valider par l'agence");
            record.addProperty("associateLastValidatedDate", LocalDateTime.now().withNano(0).toString());
        } else if ("challenge".equals(action)) {
            record.addProperty("status", "processing");
            record.addProperty("associateLabel", "Contesté");
            record.addProperty("branchLabel", "En cours de traitement");
        }
        return Reply.empty(204);
    }
}
