// Stand-in for the app's backend (the real servers can't be had): the in-memory state of the stand-in
// server, loaded once from stubs/backend/data.json, plus the issued tokens and the date helpers.
package com.midevio.worker.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BackendState {

    /** A data string "@today+3" becomes the ISO date three days from now, "@monday+2" this week's Wednesday,
     *  "@month-1" last month's yyyy-MM,
     *  "@year" and "@monthNum" the current year and month as numbers: the data stays current. */
    private static final Pattern RELATIVE = Pattern.compile("@(today|monday|month)([+-]\\d+)?|@year|@monthNum");

    final JsonObject data;
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private int sequence = 1000;

    static final class Session {
        final String accessToken;
        final String refreshToken;
        final long expiresAt;

        Session(String accessToken, String refreshToken, long expiresAt) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresAt = expiresAt;
        }
    }

    BackendState(JsonObject data) {
        this.data = data;
    }

    /** Reads the data file: the system property backend.data, else stubs/backend/data.json from the working directory. */
    static BackendState load() throws IOException {
        String configured = System.getProperty("backend.data");
        return load(configured != null ? Paths.get(configured) : Paths.get("stubs", "backend", "data.json"));
    }

    static BackendState load(Path path) throws IOException {
        String text = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
        return new BackendState(resolve(JsonParser.parseString(text)).getAsJsonObject());
    }

    private static JsonElement resolve(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(resolve(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolve(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString();
            if (text.equals("@year")) {
                return new JsonPrimitive(LocalDate.now().getYear());
            }
            if (text.equals("@monthNum")) {
                return new JsonPrimitive(LocalDate.now().getMonthValue());
            }
            Matcher matcher = RELATIVE.matcher(text);
            StringBuffer out = new StringBuffer();
            while (matcher.find()) {
                int offset = matcher.group(2) == null ? 0 : Integer.parseInt(matcher.group(2));
                String value = "month".equals(matcher.group(1)) ? YearMonth.now().plusMonths(offset).toString()
                        : ("monday".equals(matcher.group(1)) ? LocalDate.now().with(DayOfWeek.MONDAY) : LocalDate.now())
                        .plusDays(offset).toString();
                matcher.appendReplacement(out, value);
            }
            matcher.appendTail(out);
            return new JsonPrimitive(out.toString());
        }
        return element;
    }

    synchronized String nextId(String prefix) {
        return prefix + (++sequence);
    }

    // ---- tokens -------------------------------------------------------------------------------

    synchronized Session issueTokens() {
        long lifetime = data.get("tokenLifetimeSeconds").getAsLong() * 1000L;
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""),
                UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis() + lifetime);
        accessTokens.put(session.accessToken, session);
        refreshTokens.put(session.refreshToken, session.accessToken);
        return session;
    }

    /** A new access token for a known refresh token, or null. The old access token is dropped; the refresh
     *  token stays valid (the app keeps the one it has), until it is revoked. */
    synchronized Session refresh(String refreshToken) {
        String oldAccess = refreshTokens.get(refreshToken);
        if (oldAccess == null || account().get("deactivated").getAsBoolean()) {
            return null;
        }
        accessTokens.remove(oldAccess);
        long lifetime = data.get("tokenLifetimeSeconds").getAsLong() * 1000L;
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), refreshToken,
                System.currentTimeMillis() + lifetime);
        accessTokens.put(session.accessToken, session);
        refreshTokens.put(refreshToken, session.accessToken);
        return session;
    }

    /** Revokes an access or a refresh token together with its pair. */
    synchronized void revoke(String token) {
        Session session = accessTokens.remove(token);
        if (session != null) {
            refreshTokens.remove(session.refreshToken);
        }
        String access = refreshTokens.remove(token);
        if (access != null) {
            accessTokens.remove(access);
        }
    }

    /** "valid", "expired" or "invalid" for the bearer token of a request. */
    synchronized String check(String authorization) {
        if (authorization == null) {
            return "invalid";
        }
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : authorization.trim();
        Session session = accessTokens.get(token);
        if (session == null) {
            return "invalid";
        }
        return System.currentTimeMillis() < session.expiresAt ? "valid" : "expired";
    }

    /** Makes every issued access token expire now (for checks of the refresh path). */
    synchronized void expireAllTokens() {
        for (Session session : accessTokens.values().toArray(new Session[0])) {
            accessTokens.put(session.accessToken, new Session(session.accessToken, session.refreshToken, 0L));
        }
    }

    /** Revokes every refresh token; the access tokens stay as they are (for checks of a refused refresh). */
    synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    // ---- accessors ----------------------------------------------------------------------------

    JsonObject account() {
        return data.getAsJsonObject("account");
    }

    JsonObject obj(String name) {
        return data.getAsJsonObject(name);
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && !object.get(key).isJsonNull() && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    static String str(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    // ---- dates --------------------------------------------------------------------------------

    /** Parses the date part (yyyy-MM-dd) of a server date or date-time. */
    static LocalDate date(String text) {
        return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
    }

    /** Working days (Monday to Friday, bank holidays left out) from start to end, both included; a start
     *  in the afternoon ("PM") or an end in the morning ("AM") counts half a day. */
    double dayCount(LocalDate start, String startType, LocalDate end, String endType) {
        JsonArray holidays = obj("paidLeave").getAsJsonArray("bankHolidays");
        double days = 0;
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            if (isWorkingDay(day, holidays)) {
                double share = 1;
                if (day.equals(start) && "PM".equals(startType)) {
                    share -= 0.5;
                }
                if (day.equals(end) && "AM".equals(endType)) {
                    share -= 0.5;
                }
                days += Math.max(share, 0);
            }
        }
        return days;
    }

    static boolean isWorkingDay(LocalDate day, JsonArray holidays) {
        if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            return false;
        }
        for (JsonElement holiday : holidays) {
            if (holiday.getAsString().equals(day.toString())) {
                return false;
            }
        }
        return true;
    }
}
