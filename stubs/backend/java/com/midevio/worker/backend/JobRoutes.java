// Stand-in for the app's backend (the real servers can't be had): job search (search, facets, full
// offer), applications, branch locator and agency details (see the route table in BackendServer).
package com.midevio.worker.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.midevio.worker.backend.BackendServer.Call;
import com.midevio.worker.backend.BackendServer.Reply;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class JobRoutes {

    private static final String ANY = "(?:/.*)?";
    /** The API version segment: "v1.0/" (or "v1/"). */
    private static final String V = "v1(?:\\.0)?/";
    /** Facet code sent to the app -> offer field it counts. */
    private static final String[][] FACETS = {
            {"countrysubdivisionfacet", "department", "departmentName", "Département"},
            {"employmenttype", "employmentType", "employmentTypeLabel", "Type de contrat"},
            {"industryfacet", "industry", "industryLabel", "Secteur"},
            {"subindustryfacet", "subIndustry", "subIndustryLabel", "Sous-secteur"},
            {"buname", "buName", "buName", "Site"}};

    private final BackendState state;

    private JobRoutes(BackendState state) {
        this.state = state;
    }

    static void register(BackendServer server, BackendState state) {
        JobRoutes r = new JobRoutes(state);
        server.route("POST", ANY + "/jobs/" + V + "search", false, r::search);
        server.route("POST", ANY + "/jobs/" + V + "facets", false, r::facets);
        server.route("GET", ANY + "/jobs/" + V + "offers/([^/]+)", false, r::offer);
        server.route("POST", ANY + "/candidateJobs/" + V + "jobs/([^/]+)/apply", true, c -> r.apply(c, null));
        server.route("POST", ANY + "/candidateJobs/" + V + "jobs/([^/]+)/applyWithAccount", false,
                c -> r.apply(c, c.json().getAsJsonObject()));
        server.route("POST", ANY + "/branches/" + V + "search", false, r::branches);
        server.route("GET", ANY + "/agencies/" + V + "agencies/([^/]+)", false, r::agency);
    }

    // ---- job search ---------------------------------------------------------------------------------

    private static List<String> strings(JsonObject filter, String key) {
        List<String> values = new ArrayList<>();
        JsonElement element = filter.get(key);
        if (element == null || element.isJsonNull()) {
            return values;
        }
        if (element.isJsonArray()) {
            for (JsonElement value : element.getAsJsonArray()) {
                values.add(value.getAsString());
            }
        } else {
            for (String value : element.getAsString().split(",")) {
                if (!value.isBlank()) {
                    values.add(value.trim());
                }
            }
        }
        return values;
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.FRENCH);
    }

    /** The offers that pass every criterion of the filter; `skip` names one facet left unfiltered. */
    private List<JsonObject> matching(JsonObject filter, String skip) {
        String keyword = lower(BackendState.str(filter, "keyword")).trim();
        String location = lower(BackendState.str(filter, "location")).trim();
        String lat = BackendState.str(filter, "lat");
        String lon = BackendState.str(filter, "long");
        double radius = filter.has("radius") && !filter.get("radius").isJsonNull() ? filter.get("radius").getAsDouble() : 30;
        List<String> buNames = strings(filter, "buName");
        List<String> employment = strings(filter, "employmentType");
        List<String> industries = strings(filter, "industry");
        List<String> departments = strings(filter, "department");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.list("offers")) {
            JsonObject offer = element.getAsJsonObject();
            if (expired(offer)) {
                continue;
            }
            String text = lower(BackendState.str(offer, "title") + " " + BackendState.str(offer, "description")
                    + " " + BackendState.str(offer, "brand"));
            if (!keyword.isEmpty() && !text.contains(keyword)) {
                continue;
            }
            if (!"buname".equals(skip) && !buNames.isEmpty() && !buNames.contains(BackendState.str(offer, "buName"))) {
                continue;
            }
            // Contract types and departments come back as the names the facets listed (the app keys
            // those two by name), or as codes (links).
            if (!"employmenttype".equals(skip) && !employment.isEmpty() && !employment.contains(BackendState.str(offer, "employmentType"))
                    && !employment.contains(BackendState.str(offer, "employmentTypeLabel"))) {
                continue;
            }
            if (!"industryfacet".equals(skip) && !"subindustryfacet".equals(skip) && !industries.isEmpty()
                    && !industries.contains(BackendState.str(offer, "industry"))
                    && !industries.contains(BackendState.str(offer, "subIndustry"))) {
                continue;
            }
            if (!"countrysubdivisionfacet".equals(skip) && !departments.isEmpty()
                    && !departments.contains(BackendState.str(offer, "department"))
                    && !departments.contains(BackendState.str(offer, "departmentName"))) {
                continue;
            }
            if (lat != null && lon != null) {
                double km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lon),
                        offer.get("latitude").getAsDouble(), offer.get("longitude").getAsDouble());
                if (km > radius) {
                    continue;
                }
            } else if (!location.isEmpty() && !lower(BackendState.str(offer, "location")).contains(location)
                    && !lower(BackendState.str(offer, "departmentName")).contains(location)) {
                continue;
            }
            found.add(offer);
        }
        return found;
    }

    private Reply search(Call call) {
        JsonObject filter = call.json().getAsJsonObject();
        List<JsonObject> found = matching(filter, null);
        String keyword = lower(BackendState.str(filter, "keyword")).trim();
        if ("publicationDate".equals(BackendState.str(filter, "sortBy"))) {
            found.sort(Comparator.comparing((JsonObject o) -> BackendState.str(o, "publicationDate")).reversed());
        } else if (!keyword.isEmpty()) {
            found.sort(Comparator.comparing((JsonObject o) -> !lower(BackendState.str(o, "title")).contains(keyword)));
        }
        int pageSize = parse(BackendState.str(filter, "display"), 15);
        int page = Math.max(parse(BackendState.str(filter, "pageNum"), 1), 1);
        JsonArray jobs = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) {
            JsonObject offer = found.get(i);
            JsonObject card = new JsonObject();
            for (String key : new String[]{"id", "title", "brand", "location", "employmentType", "contractType"}) {
                card.add(key, offer.get(key));
            }
            jobs.add(card);
        }
        JsonObject result = new JsonObject();
        result.addProperty("resultCount", found.size());
        result.addProperty("fullResultLabel", found.size() + (found.size() > 1 ? " offres" : " offre"));
        result.add("jobs", jobs);
        JsonObject body = new JsonObject();
        body.add("jobs", result);
        return Reply.ok(body);
    }

    private static int parse(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Reply facets(Call call) {
        JsonObject filter = call.json().getAsJsonObject();
        JsonArray facets = new JsonArray();
        for (String[] facet : FACETS) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject offer : matching(filter, facet[0])) {
                String code = BackendState.str(offer, facet[1]);
                if (code != null) {
                    counts.merge(code, 1, Integer::sum);
                    names.put(code, BackendState.str(offer, facet[2]));
                }
            }
            JsonArray values = new JsonArray();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                JsonObject value = new JsonObject();
                value.addProperty("valueName", names.get(entry.getKey()));
                value.addProperty("valueCode", entry.getKey());
                value.addProperty("valueCount", entry.getValue());
                values.add(value);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("facetDisplayName", facet[3]);
            dto.addProperty("facetValueCode", facet[0]);
            dto.add("facetValues", values);
            facets.add(dto);
        }
        JsonObject jobs = new JsonObject();
        jobs.addProperty("resultCount", matching(filter, null).size());
        JsonObject body = new JsonObject();
        body.add("jobs", jobs);
        body.add("facets", facets);
        return Reply.ok(body);
    }

    private boolean expired(JsonObject offer) {
        String end = BackendState.str(offer, "endDate");
        return offer.get("expired").getAsBoolean() || (end != null && BackendState.date(end).isBefore(LocalDate.now()));
    }

    private Reply offer(Call call) {
        JsonObject offer = BackendState.find(state.list("offers"), "id", call.group(1));
        if (offer == null) {
            // A shared link names the offer by its reference (Navigator.JOB_OFFER_URL)
            offer = BackendState.find(state.list("offers"), "jobReferenceId", call.group(1));
        }
        if (offer == null) {
            return Reply.error(404, "not_found", "Offre introuvable");
        }
        // An expired offer still opens (from a link or history); only applying to it is refused.
        JsonObject full = offer.deepCopy();
        full.addProperty("expired", expired(offer));
        JsonObject reference = new JsonObject();
        reference.add("id", offer.get("id"));
        reference.add("jobReferenceId", offer.get("jobReferenceId"));
        full.add("reference", reference);
        JsonObject typedValue = new JsonObject();
        typedValue.add("value", offer.get("typedValue"));
        full.add("typedValue", typedValue);
        JsonObject agency = new JsonObject();
        agency.add("code", offer.get("agencyCode"));
        full.add("agency", agency);
        return Reply.ok(full);
    }

    private Reply apply(Call call, JsonObject account) {
        JsonObject offer = BackendState.find(state.list("offers"), "id", call.group(1));
        if (offer == null) {
            return Reply.error(404, "not_found", "Offre introuvable");
        }
        if (expired(offer)) {
            return Reply.error(410, "expired_offer", "Cette offre n'est plus disponible.");
        }
        JsonObject application = new JsonObject();
        application.addProperty("offerId", call.group(1));
        application.addProperty("date", LocalDate.now().toString());
        if (account != null) {
            application.add("account", account);
        } else {
            application.addProperty("leaId", state.obj("profile").get("leaId").getAsString());
        }
        state.list("applications").add(application);
        return Reply.empty(204);
    }

    // ---- agencies -----------------------------------------------------------------------------------

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Reply branches(Call call) {
        JsonObject dto = call.json().getAsJsonObject().getAsJsonObject("dto");
        double lat = Double.parseDouble(dto.get("Latitude").getAsString());
        double lon = Double.parseDouble(dto.get("Longitude").getAsString());
        double radius = dto.has("Radius") ? Double.parseDouble(dto.get("Radius").getAsString()) : 500;
        if ("MI".equalsIgnoreCase(BackendState.str(dto, "RadiusUnits"))) {
            radius *= 1.609;
        }
        int max = dto.has("MaxResults") ? Integer.parseInt(dto.get("MaxResults").getAsString()) : 10;
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : state.list("agencies")) {
            JsonObject agency = element.getAsJsonObject();
            if (distanceKm(lat, lon, agency.get("latitude").getAsDouble(), agency.get("longitude").getAsDouble()) <= radius) {
                near.add(agency);
            }
        }
        near.sort(Comparator.comparingDouble(a -> distanceKm(lat, lon, a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble())));
        JsonArray items = new JsonArray();
        for (JsonObject agency : near.subList(0, Math.min(max, near.size()))) {
            JsonObject address = agency.getAsJsonArray("addresses").get(0).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("Id", agency.get("branchCode"));
            item.add("Name", agency.get("branchName"));
            item.add("BranchName", agency.get("branchName"));
            item.add("Address", address.get("line1"));
            item.add("AddressExtension", address.get("line2"));
            item.add("AlternateAddressExtension", address.get("line3"));
            item.add("City", address.get("cityName"));
            item.add("State", address.get("state"));
            item.add("ZipCode", address.get("zipCode"));
            item.add("CountryName", address.get("countryName"));
            item.add("PhoneNumber", agency.getAsJsonArray("phoneNumbers").get(0).getAsJsonObject().get("value"));
            item.add("BranchEmail", agency.get("email"));
            item.addProperty("Latitude", agency.get("latitude").getAsString());
            item.addProperty("Longitude", agency.get("longitude").getAsString());
            item.add("News", agency.get("news"));
            item.add("Directions", agency.get("directions"));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("Items", items);
        return Reply.ok(body);
    }

    private Reply agency(Call call) {
        JsonObject agency = BackendState.find(state.list("agencies"), "branchCode", call.group(1));
        if (agency == null) {
            return Reply.error(404, "not_found", "Agence introuvable");
        }
        JsonObject body = new JsonObject();
        for (String key : new String[]{"addresses", "branchCode", "branchName", "buCode", "email", "industries", "phoneNumbers"}) {
            body.add(key, agency.get(key));
        }
        return Reply.ok(body);
    }
}
