// Stand-in for the app's backend (the real servers can't be had): sign-in pages and tokens, digital
// config, Services API, profile ("LEA"), payment method, perks, devices, candidate accounts,
// preferences, Planbition, MySoftSkills and talent routes (see the route table in BackendServer).
package com.midevio.worker.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midevio.worker.backend.BackendServer.Call;
import com.midevio.worker.backend.BackendServer.Reply;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the sign-in pages and the JSON routes from BackendState. The authorize and login steps
 * ignore client_id, response_type and state, so no state value ever comes back to the app, as RFC
 * 6749 requires whenever the request carries one.
 */
final class AccountRoutes {

    private static final String ANY = "(?:/.*)?";
    /** The API version segment: "v1.0/" (or "v1/"). */
    private static final String V = "v1(?:\\.0)?/";
    private final BackendState state;

    private AccountRoutes(BackendState state) {
        this.state = state;
        // The profile's unavailabilities travel as yyyyMMdd, both ways; the data file writes them as ISO dates.
        for (JsonElement period : state.obj("profile").getAsJsonArray("unavailabilities")) {
            for (String key : new String[] {"startDate", "endDate"}) {
                period.getAsJsonObject().addProperty(key, BackendState.str(period.getAsJsonObject(), key).replace("-", ""));
            }
        }
    }

    static void register(BackendServer server, BackendState state) {
        AccountRoutes r = new AccountRoutes(state);
        server.route("GET", "/identity/services/oauth2/authorize", false, c -> r.loginPage(c.q("redirect_uri"), null));
        server.route("POST", "/identity/login", false, r::loginPost);
        server.route("GET", "/identity/secur/forgotpassword", false, c -> Reply.html(200, page("Mot de passe oublié",
                "/identity/secur/forgotpassword", FORGOT_FIELDS + hidden(c.q("redirect_uri")), null)));
        server.route("POST", "/identity/secur/forgotpassword", false, r::forgotPassword);
        server.route("GET", "/identity/changepassword", false, c -> Reply.html(200, page("Changer le mot de passe",
                "/identity/changepassword", CHANGE_FIELDS + hidden(c.q("redirect_uri")), null)));
        server.route("POST", "/identity/changepassword", false, r::changePassword);
        server.route("POST", "/identity/services/oauth2/token", false, r::token);
        server.route("POST", "/identity/services/oauth2/revoke", false, c -> {
            state.revoke(c.form().getOrDefault("token", ""));
            return Reply.empty(200);
        });
        server.route("GET", "/identity/services/oauth2/authorize/expid_aem", true, c -> Reply.empty(200));
        server.route("GET", "/identity/apex/VFP215_CIAM_AEMChangePassword", true, c -> Reply.empty(200));
        server.route("GET", ANY + "/DigitalConfig/v1\\.0/v1\\.0/apiState", false, c -> Reply.ok(state.obj("apiState")));
        server.route("GET", ANY + "/Services/MyProfile", false, r::professions);
        server.route("POST", ANY + "/Services/GetCities", false, r::cities);
        server.route("GET", ANY + "/lea/" + V + "profile", true, c -> {
            JsonObject body = new JsonObject();
            body.add("profile", r.profile());
            return Reply.ok(body);
        });
        server.route("PUT", ANY + "/lea/" + V + "profile", true, r::updateProfile);
        server.route("GET", ANY + "/lea/" + V + "paymentMethod", true, c -> Reply.ok(state.obj("paymentMethod")));
        server.route("POST", ANY + "/lea/" + V + "paymentMethod", true, r::savePaymentMethod);
        server.route("GET", ANY + "/lea/" + V + "perks", true, c -> r.perks());
        server.route("GET", ANY + "/lea/" + V + "workedHours", true, c -> {
            JsonObject body = new JsonObject();
            body.add("workedHours", state.obj("profile").get("workedHours"));
            return Reply.ok(body);
        });
        server.route("POST", ANY + "/lea/" + V + "devices", true, c -> {
            JsonObject device = c.json().getAsJsonObject();
            state.list("devices").add(device);
            return Reply.empty(204);
        });
        server.route("DELETE", ANY + "/lea/" + V + "devices/([^/]+)", true, c -> {
            JsonArray devices = state.list("devices");
            devices.remove(BackendState.find(devices, "id", c.group(1)));
            return Reply.empty(204);
        });
        server.route("POST", ANY + "/lea/" + V + "deactivate", true, c -> {
            state.account().addProperty("deactivated", true);
            state.revoke(bearer(c));
            return Reply.empty(204);
        });
        server.route("GET", ANY + "/mysoftskills/" + V + "url", true, c -> {
            JsonObject body = new JsonObject();
            body.addProperty("url", state.data.get("mySoftSkillsUrl").getAsString() + "?leaId="
                    + state.obj("profile").get("leaId").getAsString());
            return Reply.ok(body);
        });
        server.route("POST", ANY + "/candidate/" + V + "candidates", false, r::createAccount);
        // No preference saved yet answers 204 (the app then takes every notification as on).
        server.route("GET", ANY + "/preferences/" + V + "notifications", true,
                c -> state.list("notifications").size() == 0 ? Reply.empty(204) : Reply.ok(state.list("notifications")));
        server.route("PUT", ANY + "/preferences/" + V + "notifications", true, r::updateNotifications);
        server.route("POST", ANY + "/planbition/" + V + "eligibility", true, c -> {
            String leaId = BackendState.str(c.json().getAsJsonObject(), "leaID");
            boolean valid = false;
            for (JsonElement id : state.obj("planbition").getAsJsonArray("eligibleLeaIds")) {
                valid |= id.getAsString().equals(leaId);
            }
            JsonObject body = new JsonObject();
            body.addProperty("IsValidUser", valid);
            return Reply.ok(body);
        });
        server.route("GET", ANY + "/talent/" + V + "summarySheet", true, c -> Reply.ok(state.obj("talent")));
    }

    static String bearer(Call call) {
        String header = call.headers.getFirst("Authorization");
        return header == null ? "" : header.replaceFirst("^Bearer ", "").trim();
    }

    /** The perks, each one eligible once the hours worked over its monthsRange reach its thresholdHours. */
    private Reply perks() {
        JsonObject perks = state.obj("perks").deepCopy();
        for (JsonElement category : perks.getAsJsonArray("categories")) {
            for (JsonElement item : category.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject perk = item.getAsJsonObject();
                double worked = 0;
                for (JsonElement range : state.obj("profile").getAsJsonArray("workedHours")) {
                    if (range.getAsJsonObject().get("monthsRange").getAsInt() == perk.get("monthsRange").getAsInt()) {
                        worked = range.getAsJsonObject().get("hours").getAsDouble();
                    }
                }
                double threshold = perk.get("thresholdHours").getAsDouble();
                perk.addProperty("isEligible", worked >= threshold);
                perk.addProperty("remainingHours", Math.max(0, threshold - worked));
            }
        }
        return Reply.ok(perks);
    }

    // ---- sign-in pages ----------------------------------------------------------------------------

    private static final String FORGOT_FIELDS = "<input name=\"email\" placeholder=\"E-mail\">";
    private static final String CHANGE_FIELDS = "<input name=\"email\" placeholder=\"E-mail\">"
            + "<input name=\"oldPassword\" type=\"password\" placeholder=\"Ancien mot de passe\">"
            + "<input name=\"newPassword\" type=\"password\" placeholder=\"Nouveau mot de passe\">";

    private static String hidden(String redirectUri) {
        return redirectUri == null ? "" : "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + redirectUri + "\">";
    }

    /** Where a sign-in page sends the app: the redirect_uri it was given, else the app scheme of the data + route. */
    private String target(Map<String, String> form, String route) {
        String redirect = form.get("redirect_uri");
        return redirect != null && !redirect.isEmpty() ? redirect : state.data.get("appScheme").getAsString() + "://" + route;
    }

    private static String page(String title, String action, String fields, String error) {
        return "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1>" + (error == null ? "" : "<p class=\"error\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + action + "\">" + fields
                + "<button type=\"submit\">Valider</button></form></body></html>";
    }

    private Reply loginPage(String redirectUri, String error) {
        String redirect = redirectUri == null ? state.data.get("appScheme").getAsString() + "://dashboard" : redirectUri;
        return Reply.html(200, page("Connexion", "/identity/login",
                "<input name=\"email\" placeholder=\"E-mail\">"
                        + "<input name=\"password\" type=\"password\" placeholder=\"Mot de passe\">"
                        + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + redirect + "\">"
                        + "<a href=\"/identity/secur/forgotpassword\">Mot de passe oublié ?</a>", error));
    }

    private boolean credentialsMatch(String email, String password) {
        JsonObject account = state.account();
        return email != null && password != null && !account.get("deactivated").getAsBoolean()
                && email.trim().equalsIgnoreCase(account.get("email").getAsString())
                && password.equals(account.get("password").getAsString());
    }

    private Reply loginPost(Call call) {
        Map<String, String> form = call.form();
        if (!credentialsMatch(form.get("email"), form.get("password"))) {
            return loginPage(form.get("redirect_uri"), "Identifiant ou mot de passe incorrect.");
        }
        BackendState.Session session = state.issueTokens();
        // Puts a refresh token in the redirect fragment, which an implicit grant under RFC 6749
        // must not issue; the app gets both tokens straight from the login page.
        return Reply.redirect(target(form, "dashboard") + "#access_token=" + session.accessToken
                + "&refresh_token=" + session.refreshToken
                + "&instance_url=" + URLEncoder.encode(state.data.get("instanceUrl").getAsString(), StandardCharsets.UTF_8)
                + "&token_type=Bearer&issued_at=" + System.currentTimeMillis());
    }

    private Reply forgotPassword(Call call) {
        Map<String, String> form = call.form();
        String email = form.get("email");
        if (email == null || !email.trim().equalsIgnoreCase(state.account().get("email").getAsString())) {
            return Reply.html(200, page("Mot de passe oublié", "/identity/secur/forgotpassword",
                    FORGOT_FIELDS + hidden(form.get("redirect_uri")), "Adresse e-mail inconnue."));
        }
        state.list("sentMails").add(mail(email, "Réinitialisation du mot de passe", "password-reset"));
        return Reply.redirect(target(form, "back"));
    }

    private Reply changePassword(Call call) {
        Map<String, String> form = call.form();
        String newPassword = form.get("newPassword");
        if (!credentialsMatch(form.get("email"), form.get("oldPassword")) || newPassword == null || newPassword.length() < 8) {
            return Reply.html(200, page("Changer le mot de passe", "/identity/changepassword",
                    CHANGE_FIELDS + hidden(form.get("redirect_uri")), "Mot de passe actuel incorrect ou nouveau mot de passe trop court (8 caractères minimum)."));
        }
        state.account().addProperty("password", newPassword);
        return Reply.redirect(target(form, "passwordSet"));
    }

    static JsonObject mail(String to, String subject, String content) {
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("subject", subject);
        mail.addProperty("content", content);
        mail.addProperty("sentAt", java.time.LocalDateTime.now().toString());
        return mail;
    }

    private Reply token(Call call) {
        Map<String, String> form = call.form();
        // Any other grant_type, such as client_credentials, also ends in invalid_grant here,
        // whereas RFC 6749 names unsupported_grant_type for that case.
        String grant = form.getOrDefault("grant_type", "");
        BackendState.Session session = null;
        if (grant.equals("password") && credentialsMatch(form.get("username"), form.get("password"))) {
            session = state.issueTokens();
        } else if (grant.equals("refresh_token")) {
            session = state.refresh(form.getOrDefault("refresh_token", ""));
        }
        if (session == null) {
            return Reply.error(400, "invalid_grant", "authentication failure");
        }
        JsonObject body = new JsonObject();
        body.addProperty("access_token", session.accessToken);
        body.addProperty("refresh_token", session.refreshToken);
        // The signature is only the hex hash code of the access token, not an HMAC over the id and
        // issued_at that a client could check.
        body.addProperty("signature", Integer.toHexString(session.accessToken.hashCode()));
        body.addProperty("scope", "api refresh_token");
        body.addProperty("instance_url", state.data.get("instanceUrl").getAsString());
        body.addProperty("id", state.data.get("instanceUrl").getAsString() + "/id/" + state.obj("profile").get("leaId").getAsString());
        body.addProperty("token_type", "Bearer");
        body.addProperty("issued_at", String.valueOf(System.currentTimeMillis()));
        return Reply.ok(body);
    }

    // ---- Services API -------------------------------------------------------------------------------

    private Reply professions(Call call) {
        String filter = call.query.getOrDefault("Filter", "").toLowerCase(Locale.FRENCH);
        JsonArray found = new JsonArray();
        for (JsonElement element : state.list("professions")) {
            if (element.getAsJsonObject().get("NormalizedName").getAsString().toLowerCase(Locale.FRENCH).contains(filter)) {
                found.add(element);
            }
        }
        return Reply.ok(found);
    }

    private static final Pattern ZIP_PART = Pattern.compile("name=\"zipcode\"[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n([^\\r\\n]*)");

    private Reply cities(Call call) {
        Matcher matcher = ZIP_PART.matcher(call.text());
        String zip = matcher.find() ? matcher.group(1).trim() : call.form().getOrDefault("zipcode", "");
        JsonArray found = new JsonArray();
        for (JsonElement element : state.list("cities")) {
            JsonObject city = element.getAsJsonObject();
            if (city.get("zipCode").getAsString().equals(zip)) {
                JsonObject item = new JsonObject();
                item.add("Id", city.get("Id"));
                item.add("Name", city.get("Name"));
                found.add(item);
            }
        }
        return Reply.ok(found);
    }

    // ---- profile -------------------------------------------------------------------------------------

    /** The profile with a CONTRACT period for each assignment that is not past, before the worker's own periods. */
    private JsonObject profile() {
        JsonObject profile = state.obj("profile").deepCopy();
        JsonArray periods = new JsonArray();
        for (JsonElement element : state.list("assignments")) {
            JsonObject summary = element.getAsJsonObject().getAsJsonObject("summary");
            if (!BackendState.date(summary.get("endDate").getAsString()).isBefore(LocalDate.now())) {
                JsonObject period = new JsonObject();
                for (String key : new String[] {"startDate", "endDate"}) {
                    period.addProperty(key, BackendState.date(summary.get(key).getAsString()).format(DateTimeFormatter.BASIC_ISO_DATE));
                }
                period.addProperty("type", "CONTRACT");
                periods.add(period);
            }
        }
        periods.addAll(profile.getAsJsonArray("unavailabilities"));
        profile.add("unavailabilities", periods);
        return profile;
    }

    private Reply updateProfile(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject profile = state.obj("profile");
        JsonObject rights = profile.getAsJsonObject("rights");
        if (body.has("User") && body.get("User").isJsonObject()) {
            JsonObject user = body.getAsJsonObject("User");
            copy(user, "firstname", profile, "firstname");
            copy(user, "lastname", profile, "lastname");
            copy(user, "email", profile, "email");
            copy(user, "phone", profile, "mobile");
        }
        JsonObject request = body.has("RequestObject") && body.get("RequestObject").isJsonObject()
                ? body.getAsJsonObject("RequestObject") : new JsonObject();
        if (request.has("profile") && request.get("profile").isJsonObject()) {
            JsonObject update = request.getAsJsonObject("profile");
            copy(update, "eContractsStatusId", rights, "eContractsStatusId");
            copy(update, "payslipId", rights, "payslipId");
            copy(update, "hasAcceptedByPhone", rights, "hasContacteurTel");
            copy(update, "hasAcceptedByEmail", rights, "hasContacteurEmail");
        }
        JsonElement unavailabilities = request.get("unavailabilities");
        if (unavailabilities != null && unavailabilities.isJsonObject()) {
            unavailabilities = unavailabilities.getAsJsonObject().get("unavailabilities_action");
        }
        if (unavailabilities != null && unavailabilities.isJsonArray()) {
            JsonArray stored = profile.getAsJsonArray("unavailabilities");
            for (JsonElement element : unavailabilities.getAsJsonArray()) {
                JsonObject action = element.getAsJsonObject();
                String start = BackendState.str(action, "startDate");
                String end = BackendState.str(action, "endDate");
                for (int i = stored.size() - 1; i >= 0; i--) {
                    JsonObject old = stored.get(i).getAsJsonObject();
                    if (start.equals(BackendState.str(old, "startDate")) && end.equals(BackendState.str(old, "endDate"))) {
                        stored.remove(i);
                    }
                }
                if (!"DELETE".equalsIgnoreCase(BackendState.str(action, "action"))) {
                    JsonObject added = new JsonObject();
                    added.addProperty("startDate", start);
                    added.addProperty("endDate", end);
                    added.addProperty("type", action.has("type") ? action.get("type").getAsString() : "PERSO");
                    stored.add(added);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        return Reply.ok(reply);
    }

    private static void copy(JsonObject from, String fromKey, JsonObject to, String toKey) {
        if (from.has(fromKey) && !from.get(fromKey).isJsonNull()) {
            to.add(toKey, from.get(fromKey));
        }
    }

    private Reply savePaymentMethod(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        String iban = BackendState.str(body, "IBAN");
        iban = iban == null ? "" : iban.replace(" ", "").toUpperCase(Locale.ROOT);
        String beneficiary = BackendState.str(body, "beneficiaryName");
        if (!isValidIban(iban)) {
            return Reply.error(400, "invalid_IBAN", "IBAN invalide");
        }
        boolean inEu = false;
        for (JsonElement country : state.list("euCountries")) {
            inEu |= iban.startsWith(country.getAsString());
        }
        if (!inEu) {
            return Reply.error(400, "country_out_of_EU_zone", "IBAN hors de l'EU");
        }
        for (JsonElement used : state.list("ibansInUse")) {
            if (used.getAsString().equals(iban)) {
                return Reply.error(400, "IBAN_already_exists", "IBAN déjà existant");
            }
        }
        if (beneficiary == null || !beneficiary.trim().matches("[\\p{L}' .-]{2,70}")) {
            return Reply.error(400, "invalid_beneficiary_name", "Titulaire incorrect");
        }
        JsonObject method = state.obj("paymentMethod");
        method.addProperty("paymentMethod", body.has("paymentMethod") ? body.get("paymentMethod").getAsString() : "TRANSFER");
        method.addProperty("beneficiaryName", beneficiary.trim());
        method.addProperty("IBAN", iban);
        return Reply.empty(204);
    }

    /** ISO 13616 check: country letters, two check digits, and the mod-97 remainder 1. */
    static boolean isValidIban(String iban) {
        // Only the overall length of 15 to 34 characters is checked, not the fixed length the IBAN
        // registry sets for each country (27 for France). A well-formed string of the wrong length
        // for its country therefore passes whenever its mod-97 remainder is 1.
        if (!iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        for (char ch : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
            digits.append(Character.isDigit(ch) ? String.valueOf(ch) : String.valueOf(ch - 'A' + 10));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    private Reply createAccount(Call call) {
        JsonObject body = call.json().getAsJsonObject();
        JsonObject user = body.has("User") ? body.getAsJsonObject("User") : new JsonObject();
        String email = BackendState.str(user, "email");
        if (email == null || email.isBlank()) {
            return Reply.error(400, "error", "email manquant");
        }
        if (email.equalsIgnoreCase(state.account().get("email").getAsString())
                || BackendState.find(state.list("candidates"), "email", email.toLowerCase(Locale.ROOT)) != null) {
            return Reply.error(400, "account_exists", "Un compte existe déjà pour cette adresse e-mail.");
        }
        JsonObject candidate = body.deepCopy();
        candidate.addProperty("email", email.toLowerCase(Locale.ROOT));
        candidate.addProperty("id", state.nextId("CAND"));
        state.list("candidates").add(candidate);
        JsonObject reply = new JsonObject();
        reply.addProperty("success", true);
        return Reply.ok(reply);
    }

    private Reply updateNotifications(Call call) {
        JsonArray stored = state.list("notifications");
        for (JsonElement element : call.json().getAsJsonArray()) {
            JsonObject update = element.getAsJsonObject();
            JsonObject old = BackendState.find(stored, "type", update.get("type").getAsString());
            if (old != null) {
                old.add("enabled", update.get("enabled"));
            } else {
                stored.add(update);
            }
        }
        return Reply.ok(stored);
    }
}
