// Stand-in for the app's backend (the real servers can't be had): e-documents (payslips, uploads, mail),
// payroll (advance branches, deposits, certificates) and the CET time-savings account (see the route
// table in BackendServer).
package com.midevio.worker.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.midevio.worker.backend.BackendServer.Call;
import com.midevio.worker.backend.BackendServer.Reply;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.Base64;

final class PayRoutes {

    private static final String ANY = "(?:/.*)?";
    /** The API version segment: "v1.0/" (or "v1/"). */
    private static final String V = "v1(?:\\.0)?/";
    private static final String EDOC = ANY + "/edoc/" + V;
    private static final String PAY = ANY + "/(?:declic|payroll)/" + V;
    private static final String CET = ANY + "/cet/" + V + "cet";

    private final BackendState state;

    private PayRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        PayRoutes r = new PayRoutes(state);
        server.route("POST", EDOC + "documents/search", true, r::searchDocuments);
        server.route("POST", EDOC + "documents/content", true, r::documentContent);
        server.route("POST", EDOC + "documents/email", true, r::emailDocuments);
        server.route("POST", EDOC + "uploadedTypes", true, c -> Reply.ok(state.obj("uploadedTypes")));
        server.route("POST", EDOC + "documents", true, r::uploadDocument);
        server.route("GET", PAY + "branches", true, c -> {
            JsonObject body = new JsonObject();
            body.add("branches", state.obj("payroll").get("branches"));
            return Reply.ok(body);
        });
        server.route("GET", PAY + "deposits", true, c -> {
            JsonObject body = new JsonObject();
            body.add("deposits", state.obj("payroll").get("deposits"));
            return Reply.ok(body);
        });
        server.route("POST", PAY + "deposits", true, r::requestDeposit);
        server.route("GET", PAY + "certificates/types", true, c -> Reply.ok(state.obj("payroll").get("certificateTypes")));
        server.route("GET", PAY + "certificates", true, c -> Reply.ok(state.obj("payroll").get("certificateRequests")));
        server.route("POST", PAY + "certificates", true, r::requestCertificate);
        // An account never opened answers 204 (the app reads it as "no CET yet").
        server.route("GET", CET, true, c -> r.cet().get("status").getAsString().equals("NO_CONTENT") ? Reply.empty(204) : Reply.ok(r.cet()));
        server.route("POST", CET, true, c -> r.cetAction(c, "open"));
        server.route("PUT", CET + "/options", true, c -> r.cetAction(c, "options"));
        server.route("POST", CET + "/suspension", true, c -> r.cetAction(c, "suspend"));
        server.route("DELETE", CET + "/suspension", true, c -> r.cetAction(c, "cancelSuspension"));
        server.route("POST", CET + "/unblocks", true, c -> r.cetAction(c, "unblock"));
        server.route("DELETE", CET + "/unblocks", true, c -> r.cetAction(c, "cancelUnblocks"));
    }

    // ---- e-documents --------------------------------------------------------------------------------

    /** The first six digits of a date (yyyyMM), whatever its separators. */
    private static String month(String date) {
        String digits = date == null ? "" : date.replaceAll("\\D", "");
        return digits.length() >= 6 ? digits.substring(0, 6) : digits;
    }

    private Reply searchDocuments(Call call) {
        JsonObject criteria = call.json().getAsJsonObject().getAsJsonObject("requestSearchDocumentMetadata")
                .getAsJsonObject("criteria");
        String type = BackendState.str(criteria, "type");
        String from = month(BackendState.str(criteria, "issueDateStart"));
        String to = month(BackendState.str(criteria, "issueDateEnd"));
        JsonArray documents = new JsonArray();
        for (JsonElement element : state.list("documents")) {
            JsonObject document = element.getAsJsonObject();
            String issued = month(BackendState.str(document, "issueDate"));
            if ((type == null || type.isEmpty() || type.equals(BackendState.str(document, "type")))
                    && (from.isEmpty() || issued.compareTo(from) >= 0) && (to.isEmpty() || issued.compareTo(to) <= 0)) {
                JsonObject meta = document.deepCopy();
                meta.remove("content");
                // the month of issue, as the app reads it (yyyyMM, like the criteria it sends)
                meta.addProperty("issueDate", issued);
                documents.add(meta);
            }
        }
        JsonObject data = new JsonObject();
        data.add("documents", documents);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return Reply.ok(body);
    }

    /** Every tempGuid named anywhere in a request body. */
    private static void tempGuids(JsonElement element, JsonArray found) {
        if (element.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getKey().equals("tempGuid") && entry.getValue().isJsonPrimitive()) {
                    found.add(entry.getValue());
                } else {
                    tempGuids(entry.getValue(), found);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                tempGuids(item, found);
            }
        }
    }

    private Reply documentContent(Call call) {
        JsonArray guids = new JsonArray();
        tempGuids(call.json(), guids);
        JsonObject document = guids.size() == 0 ? null
                : BackendState.find(state.list("documents"), "tempGuid", guids.get(0).getAsString());
        if (document == null) {
            return Reply.error(410, "tempGuid_expired", "Ce document n'est plus disponible.");
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("document", document);
        JsonObject body = new JsonObject();
        body.add("responseGetDocumentByTempGuid", wrapper);
        return Reply.ok(body);
    }

    private Reply emailDocuments(Call call) {
        JsonObject request = call.json().getAsJsonObject().getAsJsonObject("requestgetDocumentByTempGuid");
        JsonArray guids = new JsonArray();
        tempGuids(request, guids);
        StringBuilder names = new StringBuilder();
        for (JsonElement guid : guids) {
            JsonObject document = BackendState.find(state.list("documents"), "tempGuid", guid.getAsString());
            if (document == null) {
                return Reply.error(410, "tempGuid_expired", "Ce document n'est plus disponible.");
            }
            names.append(names.length() == 0 ? "" : ", ").append(document.get("name").getAsString());
        }
        String to = BackendState.str(request, "routingValue");
        if (guids.size() == 0 || to == null || !to.contains("@")) {
            return Reply.error(400, "error", "Adresse e-mail ou documents manquants");
        }
        JsonObject mail = AccountRoutes.mail(to, "Vos documents", names.toString());
        mail.add("routingType", request.get("routingType"));
        mail.add("tempGuids", guids);
        state.list("sentMails").add(mail);
        JsonObject body = new JsonObject();
        body.addProperty("ack", "OK");
        return Reply.ok(body);
    }

    private Reply uploadDocument(Call call) {
        JsonObject upload = call.json().getAsJsonObject();
        JsonObject metas = upload.getAsJsonObject("metas");
        JsonArray files = upload.getAsJsonArray("files");
        if (metas == null || files == null || files.size() == 0 || !metas.has("edocType")) {
            return Reply.error(400, "error", "Document incomplet");
        }
        JsonArray stored = new JsonArray();
        for (JsonElement element : files) {
            JsonObject file = element.getAsJsonObject();
            byte[] content = Base64.getMimeDecoder().decode(file.get("content").getAsString());
            JsonObject document = new JsonObject();
            document.addProperty("buId", "01");
            document.addProperty("buIdLabel", "Midevio Intérim");
            document.addProperty("canId", state.obj("profile").get("leaId").getAsString());
            document.addProperty("tempGuid", state.nextId("TG-"));
            document.addProperty("issueDate", metas.has("issueDate") ? metas.get("issueDate").getAsString() : LocalDate.now().toString());
            document.add("endDate", metas.has("endDate") ? metas.get("endDate") : JsonNull.INSTANCE);
            document.addProperty("rCreationDate", LocalDateTime.now().withNano(0).toString());
            document.addProperty("contentSize", content.length);
            document.add("originDocName", file.get("fileName"));
            document.addProperty("type", "UPLOADED");
            document.add("subtype", metas.get("edocSubType"));
            document.add("name", file.get("fileName"));
            document.add("content", file.get("content"));
            document.add("edocType", metas.get("edocType"));
            document.add("edocSubType", metas.get("edocSubType"));
            state.list("documents").add(document);
            stored.add(document.get("tempGuid"));
        }
        JsonObject body = new JsonObject();
        body.addProperty("ack", "OK");
        body.add("tempGuids", stored);
        return Reply.json(201, body);
    }

    // ---- payroll -----------------------------------------------------------------------------------

    private Reply requestDeposit(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        JsonObject payroll = state.obj("payroll");
        JsonObject branch = BackendState.find(payroll.getAsJsonArray("branches"), "branchCode", BackendState.str(request, "branchCode"));
        if (branch == null) {
            return Reply.error(400, "error", "Agence inconnue");
        }
        int year = Integer.parseInt(request.get("payYear").getAsString());
        int month = Integer.parseInt(request.get("payMonth").getAsString());
        double amount = Double.parseDouble(request.get("amountRequested").getAsString());
        double used = 0;
        for (JsonElement element : payroll.getAsJsonArray("deposits")) {
            JsonObject deposit = element.getAsJsonObject();
            if (deposit.get("year").getAsInt() == year && deposit.get("month").getAsInt() == month
                    && deposit.get("status").getAsInt() != 4) {
                used += deposit.get("requestedAmount").getAsDouble();
            }
        }
        // Above the maximum only when the app marks the request over-amount (requestStatus 5): the agency decides.
        boolean over = used + amount > branch.get("maxAmount").getAsDouble();
        if (amount <= 0 || (over && !"5".equals(BackendState.str(request, "requestStatus")))) {
            return Reply.error(400, "over_amount", "Le montant demandé dépasse le montant disponible ("
                    + (branch.get("maxAmount").getAsDouble() - used) + " €).");
        }
        JsonObject deposit = new JsonObject();
        deposit.addProperty("creationDate", LocalDateTime.now().withNano(0).toString());
        deposit.addProperty("id", Integer.parseInt(state.nextId("")));
        deposit.addProperty("status", over ? 5 : 1);
        deposit.addProperty("label", over ? "Acompte hors plafond demandé" : "Acompte demandé");
        deposit.addProperty("amount", 0);
        deposit.addProperty("requestedAmount", (int) Math.round(amount));
        deposit.addProperty("month", month);
        deposit.add("agencyId", branch.get("agencyId"));
        deposit.addProperty("year", year);
        deposit.add("paymentDate", JsonNull.INSTANCE);
        payroll.getAsJsonArray("deposits").add(deposit);
        return Reply.json(201, deposit);
    }

    private Reply requestCertificate(Call call) {
        JsonObject request = call.json().getAsJsonObject();
        JsonObject payroll = state.obj("payroll");
        String type = BackendState.str(request, "type");
        if (BackendState.find(payroll.getAsJsonArray("certificateTypes"), "type", type) == null) {
            return Reply.error(400, "unknown_certificate", "Type d'attestation inconnu");
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("id", state.nextId("ATT"));
        stored.addProperty("type", type);
        stored.add("period", request.get("period"));
        stored.addProperty("requestDate", LocalDate.now().toString());
        payroll.getAsJsonArray("certificateRequests").add(stored);
        return Reply.json(201, stored);
    }

    // ---- CET ---------------------------------------------------------------------------------------

    private JsonObject cet() {
        return state.obj("cet");
    }

    private Reply cetAction(Call call, String action) {
        JsonObject cet = cet();
        JsonObject body = call.json().isJsonObject() ? call.json().getAsJsonObject() : new JsonObject();
        String status = cet.get("status").getAsString();
        if (!cet.get("eligible").getAsBoolean()) {
            return Reply.error(400, "cet_state", "Vous n'êtes pas éligible au CET");
        }
        switch (action) {
            case "open":
                if (!status.equals("NO_CONTENT") && !status.equals("CLOSED")) {
                    return Reply.error(400, "cet_state", "Le CET est déjà ouvert");
                }
                cet.addProperty("status", "OPEN");
                cet.addProperty("effectiveDate", YearMonth.now().plusMonths(1).atDay(1).toString());
                cet.add("options", body);
                break;
            case "options":
                if (!status.equals("OPEN")) {
                    return Reply.error(400, "cet_state", "Le CET n'est pas ouvert");
                }
                cet.add("options", body);
                break;
            case "suspend":
                if (!status.equals("OPEN")) {
                    return Reply.error(400, "cet_state", "Le CET n'est pas ouvert");
                }
                // Without an end month the suspension is definitive.
                boolean definitive = !body.has("endMonth") || body.get("endMonth").isJsonNull();
                cet.addProperty("status", definitive ? "SUSPENDED_PENDING_DEF" : "SUSPENDED_PENDING_TEMP");
                cet.add("suspensionStartMonth", body.has("startMonth") && !body.get("startMonth").isJsonNull() ? body.get("startMonth")
                        : new com.google.gson.JsonPrimitive(YearMonth.now().plusMonths(1).atDay(1).toString()));
                cet.add("suspensionEndMonth", definitive ? JsonNull.INSTANCE : body.get("endMonth"));
                break;
            case "cancelSuspension":
                if (!status.startsWith("SUSPENDED")) {
                    return Reply.error(400, "cet_state", "Le CET n'est pas suspendu");
                }
                cet.addProperty("status", "OPEN");
                cet.add("suspensionStartMonth", JsonNull.INSTANCE);
                cet.add("suspensionEndMonth", JsonNull.INSTANCE);
                break;
            case "unblock":
                double amount = body.has("requestedAmount") ? body.get("requestedAmount").getAsDouble() : 0;
                if (status.equals("NO_CONTENT") || status.equals("CLOSED")) {
                    return Reply.error(400, "cet_state", "Le CET n'est pas ouvert");
                }
                if (amount <= 0 || amount > cet.get("balance").getAsDouble()) {
                    return Reply.error(400, "consumed_balance", "Le montant demandé dépasse le solde du CET");
                }
                // A new demand replaces the pending one.
                cancelPendingUnblocks(cet);
                JsonObject unblock = new JsonObject();
                unblock.add("buCode", state.obj("paidLeave").get("branchCode"));
                unblock.addProperty("requestedAmount", amount);
                unblock.addProperty("status", "PENDING");
                unblock.addProperty("requestDate", LocalDate.now().toString());
                unblock.addProperty("unblockMonth", YearMonth.now().plusMonths(1).atDay(1).toString());
                cet.getAsJsonArray("unblocks").add(unblock);
                break;
            default:
                cancelPendingUnblocks(cet);
                break;
        }
        return Reply.ok(cet);
    }

    private static void cancelPendingUnblocks(JsonObject cet) {
        JsonArray unblocks = cet.getAsJsonArray("unblocks");
        for (int i = unblocks.size() - 1; i >= 0; i--) {
            if (unblocks.get(i).getAsJsonObject().get("status").getAsString().equals("PENDING")) {
                unblocks.remove(i);
            }
        }
    }
}
