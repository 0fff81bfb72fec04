// Stand-in for the app's backend server (not part of the app): the older version's endpoints
// (com/evtabex/brisatro/http/retrofit/BrisaTroApi.java) under /legacy. They work on the same
// patients, sessions, monitors, messages and reset codes as the /v3 API (Api) and answer in the
// older version's envelope: HTTP 200 with {status_code, status "success"/"error", message, data},
// snake_case keys as its models (com/evtabex/brisatro/models) declare. The session token comes in
// the X-Auth-Token header, as for /v3.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LegacyApi {

    // Codes of the older version's envelope: 107/108 unknown username/wrong password (SignInActivity),
    // 130/131 no valid session/another patient's session (ChangePasswordActivity signs in again).
    static final int UNKNOWN_USERNAME = 107;
    static final int WRONG_PASSWORD = 108;
    static final int SESSION_EXPIRED = 130;
    static final int SESSION_FORBIDDEN = 131;

    private static final DateTimeFormatter DATE_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    private final Api api;
    // The patients' phone numbers (phone, alt_phone): the older version's profile has them, /v3 keeps none.
    private final Map<Long, Map<String, Object>> phones = new HashMap<>();

    LegacyApi(Api api) {
        this.api = api;
    }

    Object route(String method, String path, String token, JsonObject body) {
        try {
            return success(answer(method + " " + path, token, body));
        } catch (Api.ApiError e) {
            int code = switch (e.code) {
                case Api.UNKNOWN_USERNAME -> UNKNOWN_USERNAME;
                case Api.WRONG_PASSWORD -> e.status == 401 ? WRONG_PASSWORD : e.code;
                case Api.NOT_AUTHORIZED -> SESSION_EXPIRED;
                case Api.FORBIDDEN -> SESSION_FORBIDDEN;
                default -> e.code;
            };
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status_code", code);
            answer.put("status", "error");
            answer.put("message", e.getMessage());
            return answer;
        }
    }

    private Object answer(String call, String token, JsonObject body) {
        JsonObject profile = body.has("profile") && body.get("profile").isJsonObject()
                ? body.getAsJsonObject("profile") : new JsonObject();
        switch (call) {
            case "POST /legacy/login": {
                JsonObject login = copy(body, "username", "username", "password", "password");
                copy(body, login, "device_token", "deviceToken");
                return session((Map<?, ?>) api.login(login));
            }
            case "POST /legacy/version": {
                Map<?, ?> info = (Map<?, ?>) ((Map<?, ?>) api.version(copy(body, "systemName", "systemName")))
                        .get("mobileClientVersion");
                return Map.of("version", info);
            }
            case "POST /legacy/password/forgot":
                api.forgotPassword(copy(profile, "username", "username"));
                return null;
            case "POST /legacy/password/reset": {
                JsonObject reset = copy(profile, "new_password", "password");
                copy(body, reset, "updateToken", "resetCode");
                api.resetPassword(reset);
                return null;
            }
            case "POST /legacy/password/change":
                api.changePassword(patient(token, body), token, copy(profile, "username", "username",
                        "old_password", "oldPassword", "new_password", "newPassword"));
                return null;
            case "GET /legacy/profile": {
                Api.Patient patient = patient(token, null);
                return Map.of("profile", profile(patient), "token", token);
            }
            case "POST /legacy/profile": {
                Api.Patient patient = patient(token, body);
                api.updateProfile(patient, token, copy(profile, "username", "username",
                        "first_name", "firstName", "last_name", "lastName", "dob", "birthdate",
                        "patient_start_date", "patientStartDate", "research_consent", "researchConsent",
                        "research_consent_datetime", "researchConsentDateTime", "device_returned", "deviceReturned"));
                for (String key : new String[]{"phone", "alt_phone"}) {
                    if (profile.has(key) && !profile.get(key).isJsonNull()) {
                        phones.computeIfAbsent(patient.id, id -> new LinkedHashMap<>()).put(key, profile.get(key).getAsString());
                    }
                }
                return Map.of("profile", profile(patient), "token", token);
            }
            case "POST /legacy/notifications":
                return Map.of("notifications", notifications(patient(token, body)));
            case "POST /legacy/patch": {
                Api.Patient patient = patient(token, body);
                api.setActiveMonitor(patient, token, copy(body, "serialNumber", "serialNumber"));
                return Map.of("profile", profile(patient), "token", token);
            }
            case "POST /legacy/patch/verify": {
                Map<?, ?> check = (Map<?, ?>) api.validateMonitor(Api.str(body, "serialNumber"));
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("valid", check.get("valid"));
                answer.put("monitor_type", check.get("monitorType"));
                answer.put("transmissions", check.get("transmissions"));
                return answer;
            }
            default:
                throw new Api.ApiError(404, Api.NOT_FOUND, "No endpoint " + call);
        }
    }

    /** The session's patient; a patientId in the body must be that patient's. */
    private Api.Patient patient(String token, JsonObject body) {
        Api.Session session = token == null ? null : api.sessions.get(token);
        if (session == null) throw new Api.ApiError(401, Api.NOT_AUTHORIZED, "Session expired or invalid");
        String id = body == null ? null : Api.str(body, "patientId");
        return api.authorize(token, id == null ? session.patientId : Long.parseLong(id));
    }

    private Object session(Map<?, ?> v3) {
        Map<?, ?> profile = (Map<?, ?>) v3.get("patientProfile");
        Api.Patient patient = api.patients.get((Long) profile.get("id"));
        return Map.of("profile", profile(patient), "token", v3.get("sessionToken"));
    }

    private Map<String, Object> profile(Api.Patient patient) {
        Api.Monitor monitor = api.activeMonitor(patient);
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("patient_id", patient.id);
        profile.put("username", patient.username);
        profile.put("first_name", patient.firstName);
        profile.put("last_name", patient.lastName);
        profile.put("dob", patient.birthdate);
        profile.put("registration_datetime", patient.registrationDateTime);
        profile.put("research_consent", patient.researchConsent);
        profile.put("research_consent_datetime", patient.researchConsentDateTime);
        profile.put("registration_verified", monitor != null && monitor.registrationVerified);
        profile.putAll(phones.getOrDefault(patient.id, Map.of()));
        if (monitor != null) {
            profile.put("serial_number", monitor.serialNumber);
            profile.put("monitor_type", monitor.type);
            profile.put("transmissions", Api.transmits(monitor.type));
            profile.put("start_date", monitor.startDate);
            profile.put("patient_start_date", monitor.startDate);
            profile.put("duration", monitor.prescribedDuration);
        }
        return profile;
    }

    private List<Object> notifications(Api.Patient patient) {
        List<Object> list = new ArrayList<>();
        for (Api.Message message : patient.messages) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("notification_id", Integer.parseInt(message.id));
            item.put("created_datetime", DATE_TIME.format(Instant.parse(message.createdAt)));
            item.put("subject", message.subject);
            item.put("body", message.body);
            item.put("confirmed", message.read);
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> success(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status_code", 200);
        answer.put("status", "success");
        answer.put("message", "Success");
        if (data != null) answer.put("data", data);
        return answer;
    }

    /** A new body with the given keys of from (old name, new name pairs) that are present. */
    private static JsonObject copy(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (int i = 0; i < names.length; i += 2) copy(from, to, names[i], names[i + 1]);
        return to;
    }

    private static void copy(JsonObject from, JsonObject to, String name, String newName) {
        JsonElement value = from.get(name);
        if (value != null && !value.isJsonNull()) to.add(newName, value);
    }
}
