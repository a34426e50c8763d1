// Stand-in for the app's backend (the real servers can't be had): one local HTTP server on a free
// loopback port that answers every route the app's providers call, with its state in memory, loaded
// from stubs/backend/data.json. The app keeps each provider's base path and replaces only scheme, host
// and port by getBaseUrl().
//
// Route table (method, path, request -> response). "auth" = needs "Authorization: Bearer <access_token>";
// a missing, unknown or revoked token gets 401 {"key":"invalid_token"}, an expired one 401 {"key":"expired_token"}.
// Every error body is {"key":K,"error":K,"message":M,"error_description":M} (K an ExceptionType key).
// Paths are those of the app's Retrofit interfaces under each provider's base path; routes match with any
// leading base path (e.g. ".../bu/01/search") and take "v1/" for "v1.0/". (*) = no interface calls it yet.
//
// Sign-in pages (SSO host). Each page takes an optional redirect_uri (query of the GET, kept in the form);
// without it the app scheme of the data ("appScheme", "mobile") + the route is used.
//  GET  /identity/services/oauth2/authorize[?redirect_uri=]   -> HTML login form (the login WebView page)
//  POST /identity/login  form email,password[,redirect_uri] -> 302 Location <redirect_uri or mobile://dashboard>
//       #access_token=..&refresh_token=..&instance_url=..&token_type=Bearer&issued_at=..;
//       bad credentials -> 200, the form again with an error text
//  GET  /identity/secur/forgotpassword -> HTML form;  POST same, form email -> 302 mobile://back (mail recorded)
//  GET  /identity/changepassword -> HTML form;  POST same, form email,oldPassword,newPassword -> 302 mobile://passwordSet
//  POST /identity/services/oauth2/token  form grant_type=password&username&password | grant_type=refresh_token&refresh_token
//       -> AccessTokenResponse {access_token,refresh_token,signature,scope,instance_url,id,token_type,issued_at};
//       (a refresh keeps the refresh token); bad credentials / unknown refresh token -> 400 {"error":"invalid_grant"}
//  POST /identity/services/oauth2/revoke  form token=<access or refresh> -> 200 empty
//  GET  /identity/services/oauth2/authorize/expid_aem?{params} -> 200 empty (auth)
//  GET  /identity/apex/VFP215_CIAM_AEMChangePassword?{params}  -> 200 empty (auth)
// Digital config
//  GET  /DigitalConfig/v1.0/v1.0/apiState -> flat JSON {isServerAvailable,serverMessage,appStatus,requiredVersionName,
//       requiredVersionCode,availableVersionName,availableVersionCode, <every FeaturesConfiguration flag/message>}
// Services API (base /Services/)
//  GET  /Services/MyProfile?method=SearchProfessions&Filter=<text> -> [{Id,NormalizedName}] (names containing Filter)
//  POST /Services/GetCities  multipart part zipcode -> [{Id,Name}]
// Profile "LEA" (base /lea/v1.0/), all auth
//  GET  profile -> {profile:ProfileAndRights} (unavailabilities: a CONTRACT period per assignment not past, then the stored ones)
//  PUT  profile  BodyCandidate {User{firstname,lastname,phone,email},RequestObject{profile{eContractsStatusId,payslipId,
//       hasAcceptedByPhone,hasAcceptedByEmail,action},unavailabilities{unavailabilities_action:[{startDate,endDate,
//       action:NEW|DELETE}]}}} -> {success:true} (unavailability dates yyyyMMdd, in the profile too)
//  GET  paymentMethod -> {paymentMethod,beneficiaryName,IBAN}
//  POST paymentMethod {paymentMethod,beneficiaryName,IBAN,explicitAgreement} -> 204; 400 invalid_IBAN |
//       country_out_of_EU_zone | IBAN_already_exists | invalid_beneficiary_name
//  GET  perks -> {categories:[{id,title,icon,items:[{id,title,subTitle,link,isEligible,remainingHours}]}]}
//       (isEligible, remainingHours: the perk's thresholdHours against the hours worked over its monthsRange)
//  GET  workedHours -> {workedHours:[{monthsRange,hours}]}
//  POST deactivate -> 204 (tokens revoked, sign-in refused afterwards)
//  POST devices  Device{id,...} -> 204;  DELETE devices/{id} -> 204   (*)
// Candidate (base /candidate/v1.0/)  POST candidates  BodyCandidateUserProfile -> {success:true}; 400 account_exists
//       when the e-mail is taken
// Candidate jobs (base /candidateJobs/v1.0/)
//  POST jobs/{offerId}/apply (auth) -> 204; 410 {"key":"expired_offer"} when the offer has expired; 404 unknown
//  POST jobs/{offerId}/applyWithAccount  BodyCandidateUserProfile -> 204 | 410
// Job search (base /jobs/v1.0/)
//  POST search  FilterDto{buName,keyword,employmentType,industry,location,department,long,lat,radius,display,pageNum,
//       sortBy} -> {jobs:{resultCount,fullResultLabel,jobs:[{id,title,brand,location,employmentType,contractType}]}}
//       (expired offers left out; radius in km around lat/long, else location matched by name; pages of `display`)
//  POST facets  FilterDto -> {jobs:{resultCount},facets:[{facetDisplayName,facetValueCode(countrysubdivisionfacet|
//       employmenttype|industryfacet|subindustryfacet|buname),facetValues:[{valueName,valueCode,valueCount}]}]}
//  GET  offers/{id or jobReferenceId (shared links)} -> FullOfferDto (+ expired:bool); 404 unknown
// Branch locator (base /branches/v1.0/)  POST search {dto:{Latitude,Longitude,MaxResults,Radius,Industry,RadiusUnits}}
//       -> {Items:[EBranchItem]} nearest first, within Radius
// Agency details (base /agencies/v1.0/)  GET agencies/{branchCode} -> AgencyDetailsResponse; 404 unknown
// Paid leave (base /associate/paidLeavesFacade/v2.0/), all auth; dates yyyy-MM-dd, half days AM|PM
//  GET  01/calendar?startDate&endDate&associateType -> [{id,date,halfdayType(AM|PM|null),type(paidLeave|bankHoliday),
//       status}], 204 when empty
//  GET  01/{id} -> {id,startDate,startDateType,endDate,endDateType,status,statusLabel,requestDate,validationDate,
//       isCancellable,cancellationRequestDate,commentDetails,validatedDaysCount,requestedDaysCount}
//  POST 01/{id}/cancel -> 204 (requested: canceled; validated: cancelation_requested); 400 when not cancellable
//  GET  01/paidLeaveParameters -> {startDateBoundary,endDateBoundary}
//  GET  01/paidLeaveCounters -> [{branchCode,enablePaidLeaveRequest,counters:[{label(provisional|N|N+1),balance}]}];
//       400 BranchNotDeployed
//  GET  01/checkRequest?branchCode&startDate&startDateType&endDate&endDateType -> {dayCount,messageCode,messageLabel}
//       (working days; messageCode cross_existing on overlap, else consumed_balance when dayCount > provisional
//       balance - pending requests)
//  POST 01  {branchCode,startDate,startDateType,endDate,endDateType,associateType,commentDetails} -> the new leave;
//       400 consumed_balance | cross_existing
// Assignments (base /associate/assignments/v1.0/), auth; status from the dates (PASSED|ONGOING|UPCOMING (7 days)|FUTURE)
//  GET  bu/01/search | bu/01/future | bu/01/upcoming | bu/01/ongoing -> [AssignmentResponse] (search = all)
//  GET  bu/01/passed?limit&offset -> [AssignmentResponse] latest first;  GET bu/01/{assignmentId} -> AssignmentResponse
// Time sheets (base /associate/timesheetsFacade/v1.0/), auth; hours "HH:mm"
//  GET  01/timesheets?status=open|tovalidate|processing|validated|closed[&period=previous|current|next] ->
//       [TimeRecordResponse] (period: the record's week against this week)
//  GET  01/timesheets/count -> {open,tovalidate,validated,processing,closed}
//  GET  01/timesheets/{id} -> {actions(save|submit|modify|challenge),payrollContact,timesheetData{summarizedTimesheet,
//       hours{earningCode,daysDetail,total}}}  (open: the period runs; tovalidate: to submit; processing: submitted)
//  PUT  01/timesheets/{id}  {timesheetData{status:open|tovalidate|processing|save|submit|modify|challenge,hours{earningCode,
//       daysDetail:[{date,associateValue}]}}} -> 204; only "write" days change; processing (submit): tovalidate ->
//       processing; challenge: validated -> processing; 400 {"key":"not_editable"} otherwise
// EDoc (base /edoc/v1.0/), auth; criteria dates compared by month (yyyyMM or yyyy-MM-dd)
//  POST documents/search  {requestSearchDocumentMetadata:{criteria:{appId,issueDateStart,issueDateEnd,buId,type}}}
//       -> {data:{documents:[EDocument without content, issueDate as yyyyMM]}}  (type PAYSLIP|ANNUAL_INTERVIEW|CERTIFICATE|UPLOADED)
//  POST documents/content {requestgetDocumentByTempGuid:..tempGuid..} -> {responseGetDocumentByTempGuid:{document:
//       EDocument with content (base64 PDF)}}; 410 {"key":"tempGuid_expired"}
//  POST documents/email {requestgetDocumentByTempGuid:{routingType,routingValue,document:[{tempGuid,name}]}} -> {ack:"OK"}
//       (the mail is recorded in sentMails)
//  POST uploadedTypes {requestGetUploadedType:{appId}} -> {responseGetUploadedType:{family:[..]},transco:[..]}
//  POST documents  EDocumentUpload{buId,firstName,lastName,files:[{fileName,content}],metas{edocType,edocSubType,..}}
//       -> 201 {ack}; stored as type UPLOADED
// Payroll "Declic" (base /declic/v1.0/), auth
//  GET  branches -> {branches:[BranchDto + advance eligibility (branchCode,maxAmount,payYear,payMonth,..)]}
//  GET  deposits -> {deposits:[{creationDate,id,status(1 asked,3 paid,4 refused,5 over amount),label,amount,requestedAmount,month,
//       agencyId,year,paymentDate}]}
//  POST deposits  BodyDeposit (strings) -> 201 deposit; 400 {"key":"over_amount"} above the branch's maxAmount left
//       unless marked requestStatus 5 (then stored with status 5)
//  POST certificates {buId,type,period} -> 201; 400 {"key":"unknown_certificate"}
//  GET  certificates/types -> [{type,label}];  GET certificates -> [{id,type,period,requestDate}]   (*)
// CET (base /cet/v1.0/), auth; dates yyyy-MM-dd; CET = {balance,status(FileStatus),effectiveDate,suspensionStartMonth,
//       suspensionEndMonth,options{isPrime,isFlexibleWork,isCompensatoryLeave,isMissionEndIndemnity,paidLeave,percent},
//       unblocks:[{buCode,requestedAmount,status(PENDING|ACCEPTED|REJECTED),requestDate,unblockMonth}]}
//  GET  cet -> CET; 204 when never opened (status NO_CONTENT)
//  POST cet {options} -> opens;  PUT cet/options {options};  POST cet/suspension {startMonth,endMonth(null: definitive)}
//  DELETE cet/suspension;  POST cet/unblocks {requestedAmount} (replaces the pending one);
//  DELETE cet/unblocks (cancels the pending ones)
//       each -> 200 CET; 400 {"key":"cet_state"} when the status doesn't allow it, consumed_balance above the balance
// E-contracts "Tessi" (base /tessi/v1.0/), auth
//  GET  contracts[?method=TO_SIGN|HISTO] -> {contracts:[ContractResponseDto]} (TO_SIGN: status NOT_SIGNED; HISTO: the
//       others (SIGNED); no method: all);  GET contracts/{documentId}/document
//       -> application/pdf;  GET contracts/{documentId}/signUrl -> {signFrame};  GET contracts/loginUrl -> {url};
//  GET  sso/token -> {token}
//  GET  /tessi/sign/ -> HTML list;  GET /tessi/sign/{documentId} -> HTML form;  POST same -> SIGNED, 302 mobile://contracts
// Preferences (base /preferences/v1.0/), auth  GET notifications -> [{type,enabled}], 204 when none saved;  PUT same [{type,enabled}] -> full list
// Planbition (base /planbition/v1.0/), auth  POST eligibility {userKey,leaID} -> {IsValidUser}
// Talent (base /talent/v1.0/), auth  GET summarySheet -> SummarySheet
// MySoftSkills (base /mysoftskills/v1.0/), auth  GET url -> {url}
package com.midevio.worker.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final Gson GSON = new Gson();

    private final BackendState state;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, Pattern pattern, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** One request as the handlers see it. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        Matcher match;

        Call(String method, String path, Map<String, String> query, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        JsonElement json() {
            return body.length == 0 ? new JsonObject() : JsonParser.parseString(text());
        }

        Map<String, String> form() {
            return parseQuery(text());
        }

        String group(int index) {
            return match.group(index);
        }

        String q(String name) {
            return query.get(name);
        }
    }

    /** One answer: status, content type, body and extra headers. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            String text = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(Object value) {
            return json(200, value);
        }

        static Reply empty(int status) {
            return new Reply(status, null, new byte[0]);
        }

        static Reply error(int status, String key, String message) {
            JsonObject body = new JsonObject();
            body.addProperty("key", key);
            body.addProperty("error", key);
            body.addProperty("message", message);
            body.addProperty("error_description", message);
            return json(status, body);
        }

        static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply redirect(String location) {
            Reply reply = html(302, "<html><body><a href=\"" + location + "\">" + location + "</a></body></html>");
            reply.headers.put("Location", location);
            return reply;
        }
    }

    public BackendServer() throws IOException {
        this(BackendState.load());
    }

    /** A stand-in over another data file (same shape as stubs/backend/data.json). */
    public BackendServer(java.nio.file.Path dataFile) throws IOException {
        this(BackendState.load(dataFile));
    }

    BackendServer(BackendState state) {
        this.state = state;
        AccountRoutes.register(this, state);
        JobRoutes.register(this, state);
        WorkRoutes.register(this, state);
        PayRoutes.register(this, state);
    }

    /** Adds a route; regex is matched against the whole path. */
    void route(String method, String regex, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    public synchronized void start() throws IOException {
        start(0);
    }

    /** Starts on the given loopback port (0: any free one). */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The live data (as loaded from the data file and changed by the calls since), e.g. to put the
     *  server into maintenance: data().getAsJsonObject("apiState").addProperty("isServerAvailable", false). */
    public JsonObject data() {
        return state.data;
    }

    /** Makes every issued access token expire now, as time would. */
    public void expireTokens() {
        state.expireAllTokens();
    }

    /** Revokes every refresh token, as a sign-out elsewhere or a password change would. */
    public void revokeRefreshTokens() {
        state.revokeRefreshTokens();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String query = exchange.getRequestURI().getRawQuery();
            Call call = new Call(exchange.getRequestMethod(), rawPath,
                    parseQuery(query == null ? "" : query), exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
            reply = dispatch(call);
        } catch (RuntimeException e) {
            // A body or parameter the handler can't read (missing field, bad JSON, bad date or number).
            reply = Reply.error(400, "error", String.valueOf(e));
        } catch (Exception e) {
            reply = Reply.error(500, "error", String.valueOf(e));
        }
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        boolean noBody = reply.status == 204 || reply.body.length == 0;
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    private Reply dispatch(Call call) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(call.path);
            if (!matcher.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(call.method)) {
                continue;
            }
            if (route.auth) {
                String verdict = state.check(call.headers.getFirst("Authorization"));
                if (verdict.equals("expired")) {
                    return Reply.error(401, "expired_token", "This token is expired.");
                }
                if (!verdict.equals("valid")) {
                    return Reply.error(401, "invalid_token", "Le jeton d'authentification est manquant ou non valide.");
                }
            }
            call.match = matcher;
            synchronized (state) {
                return route.handler.handle(call);
            }
        }
        return pathKnown ? Reply.error(405, "method_not_allowed", call.method + " " + call.path)
                : Reply.error(404, "not_found", call.path);
    }

    static Map<String, String> parseQuery(String text) {
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the stand-in and prints its base URL; it runs until the process ends. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer();
        server.start();
        System.out.println(server.getBaseUrl());
    }
}
