// Stand-in for the app's backend server (not part of the app): the /v3 REST API of the stub.
// Keeps patients, sessions, monitors, symptoms, button presses, messages and reset codes in
// memory (shared with the older version's endpoints under /legacy, LegacyApi) and computes
// every answer from them. Answers hold only the keys the app's api/*.kt
// response classes declare (the app's JSON decoder rejects unknown keys).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Api {

    // Error codes of the error body. 133 and 143 are the login codes the app remaps
    // (account/LoginCoroutine.kt); the others are this stub's own.
    static final int WRONG_PASSWORD = 133;
    static final int UNKNOWN_USERNAME = 143;
    static final int BAD_REQUEST = 400;
    static final int NOT_AUTHORIZED = 401;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    static final int CONFLICT = 409;
    static final int RESET_CODE_INVALID = 410;
    static final int SERVER_ERROR = 500;

    private static final Pattern PATIENT_PATH =
            Pattern.compile("/v3/patients/(\\d+)(?:/([a-z_]+))?(?:/([^/]+))?");
    private static final Pattern DEVICE_TOKEN_PATH =
            Pattern.compile("/v3/push_notification/patient/(\\d+)/device_token");
    private static final Pattern SERIAL_PATH = Pattern.compile("/v3/serial_numbers/([^/]+)");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    record Reply(int status, Object body) {}

    static class ApiError extends RuntimeException {
        final int status;
        final int code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static class Patient {
        long id;
        String username;
        String password;
        String firstName;
        String lastName;
        String birthdate;
        boolean researchConsent;
        String researchConsentDateTime;
        String registrationDateTime;
        String activeSerial;
        String pushToken;
        final List<Symptom> symptoms = new ArrayList<>();
        final List<ButtonPress> presses = new ArrayList<>();
        final List<Message> messages = new ArrayList<>();
    }

    /** Wire shape of api/Monitor.kt; transient fields stay out of the JSON. */
    static class Monitor {
        String serialNumber;
        boolean active;
        String startDate;
        Integer prescribedDuration;
        String type;
        String orderType;
        boolean registrationVerified;
        boolean symptomEntryAllowed;
        transient Long ownerId;
    }

    /** Wire shape of api/Symptom.kt. */
    static class Symptom {
        long id;
        String serialNumber = "";
        String activities = "";
        int durationCode;
        String symptomDatetime = "";
        String symptoms = "";
    }

    /** Wire shape of api/Message.kt. */
    static class Message {
        String id;
        String subject;
        String body;
        String createdAt;
        boolean read;
    }

    static class ButtonPress {
        long id;
        String serialNumber;
        String dateTime;
    }

    static class Session {
        long patientId;
        Instant lastUsed;
    }

    private final Properties settings;
    private final Duration sessionLifetime;
    private final SecureRandom random = new SecureRandom();
    final Map<Long, Patient> patients = new HashMap<>();
    private final Map<String, Patient> byUsername = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Monitor> monitors = new LinkedHashMap<>();
    private final Map<String, Long> resetCodes = new HashMap<>();
    private final Map<Long, String> lastResetCode = new HashMap<>();
    private long nextPatientId = 1001;
    private long nextItemId = 1;
    private final LegacyApi legacy = new LegacyApi(this);

    Api(Properties settings) {
        this.settings = settings;
        sessionLifetime = Duration.ofMinutes(Long.parseLong(settings.getProperty("sessionMinutes")));
        for (String entry : settings.getProperty("monitors").split(",")) {
            if (entry.isBlank()) continue;
            String[] parts = entry.trim().split(":");
            Monitor monitor = new Monitor();
            monitor.serialNumber = parts[0];
            monitor.type = parts[1];
            monitor.prescribedDuration = Integer.parseInt(parts[2]);
            monitor.orderType = "REGISTRATION";
            monitors.put(monitor.serialNumber, monitor);
        }
        Patient demo = createPatient(settings.getProperty("demoUsername"), settings.getProperty("demoPassword"),
                "Demo", "Patient", "1970-01-01");
        demo.registrationDateTime = Instant.now().truncatedTo(ChronoUnit.SECONDS)
                .minus(Duration.ofDays(Long.parseLong(settings.getProperty("demoRegisteredDaysAgo")))).toString();
    }

    static Reply error(int status, int code, String message) {
        return new Reply(status, Map.of("errors", List.of(Map.of("code", code, "message", message))));
    }

    synchronized Reply handle(String method, String path, String query, String token, JsonObject body) {
        try {
            return new Reply(200, route(method, path, query, token, body));
        } catch (ApiError e) {
            return error(e.status, e.code, e.getMessage());
        }
    }

    private Object route(String method, String path, String query, String token, JsonObject body) {
        if (path.startsWith("/legacy/")) return legacy.route(method, path, token, body);
        switch (method + " " + path) {
            case "POST /v3/patients/login": return login(body);
            case "POST /v3/patients": return registerPatient(body);
            case "POST /v3/patients/forgot_password": return forgotPassword(body);
            case "PUT /v3/patients/reset_password": return resetPassword(body);
            case "PUT /v3/mobile/version": return version(body);
            case "GET /admin/reset_code": return adminResetCode(query);
            case "POST /admin/button_press": return adminButtonPress(query);
            default: break;
        }
        Matcher serial = SERIAL_PATH.matcher(path);
        if (method.equals("GET") && serial.matches()) return validateMonitor(serial.group(1));

        Matcher device = DEVICE_TOKEN_PATH.matcher(path);
        if (method.equals("POST") && device.matches()) {
            return registerDeviceToken(authorize(token, Long.parseLong(device.group(1))), body);
        }

        Matcher m = PATIENT_PATH.matcher(path);
        if (m.matches()) {
            String sub = m.group(2) == null ? "" : m.group(2);
            String item = m.group(3);
            String call = method + " " + sub + (item == null ? "" : "/*");
            Patient patient = authorize(token, Long.parseLong(m.group(1)));
            switch (call) {
                case "GET ": return profileResponse(patient, token);
                case "PATCH ": return updateProfile(patient, token, body);
                case "DELETE ": return deleteAccount(patient);
                case "POST logout": return logout(token);
                case "PUT change_password": return changePassword(patient, token, body);
                case "PUT serial_number": return setActiveMonitor(patient, token, body);
                case "GET monitors": return getMonitors(patient, token);
                case "PUT symptoms": return addSymptom(patient, token, body);
                case "PATCH symptoms": return editSymptom(patient, token, body);
                case "DELETE symptoms/*": return deleteSymptom(patient, token, item);
                case "GET messages": return messages(patient, token);
                case "PUT messages/*": return markMessageRead(patient, token, item);
                case "GET history": return history(patient, token);
                case "GET dashboard": return dashboard(patient, token);
                default: throw notFound(method, path);
            }
        }
        throw notFound(method, path);
    }

    // ---- sessions and accounts ----

    Object login(JsonObject body) {
        String username = required(body, "username");
        Patient patient = byUsername.get(username.toLowerCase());
        if (patient == null) throw new ApiError(401, UNKNOWN_USERNAME, "Invalid username");
        if (!patient.password.equals(str(body, "password"))) {
            throw new ApiError(401, WRONG_PASSWORD, "Invalid password");
        }
        String deviceToken = str(body, "deviceToken");
        if (deviceToken != null) patient.pushToken = deviceToken;
        return profileResponse(patient, newSession(patient));
    }

    private Object logout(String token) {
        sessions.remove(token);
        return Map.of("message", "Logged out");
    }

    private Object registerPatient(JsonObject body) {
        String username = required(body, "username");
        checkEmail(username);
        if (byUsername.containsKey(username.toLowerCase())) {
            throw new ApiError(409, CONFLICT, "An account with this username already exists");
        }
        String password = required(body, "password");
        checkPassword(password);
        Patient patient = createPatient(username, password, required(body, "firstName"),
                required(body, "lastName"), birthdate(required(body, "birthdate")));
        String deviceToken = str(body, "deviceToken");
        if (deviceToken != null) patient.pushToken = deviceToken;
        return profileResponse(patient, newSession(patient));
    }

    private Patient createPatient(String username, String password, String firstName, String lastName,
                                  String birthdate) {
        Patient patient = new Patient();
        patient.id = nextPatientId++;
        patient.username = username;
        patient.password = password;
        patient.firstName = firstName;
        patient.lastName = lastName;
        patient.birthdate = birthdate;
        patient.registrationDateTime = now();
        patients.put(patient.id, patient);
        byUsername.put(username.toLowerCase(), patient);
        addMessage(patient, "Welcome, " + firstName,
                "Your account " + username + " is ready. Register your monitor from the home screen"
                        + " to start your monitoring period.");
        addMessage(patient, "Logging your symptoms",
                "When you feel a symptom, press the button on your monitor and log the symptom in"
                        + " the app, so your doctor can match it with your heart rhythm.");
        return patient;
    }

    private void addMessage(Patient patient, String subject, String text) {
        Message message = new Message();
        message.id = String.valueOf(nextItemId++);
        message.subject = subject;
        message.body = text;
        message.createdAt = patient.registrationDateTime;
        patient.messages.add(message);
    }

    private Object profileResponse(Patient patient, String token) {
        return Map.of("patientProfile", profile(patient), "sessionToken", token);
    }

    Object updateProfile(Patient patient, String token, JsonObject body) {
        String username = str(body, "username");
        if (username != null && !username.equalsIgnoreCase(patient.username)) {
            checkEmail(username);
            if (byUsername.containsKey(username.toLowerCase())) {
                throw new ApiError(409, CONFLICT, "An account with this username already exists");
            }
        }
        String birthdate = str(body, "birthdate");
        if (birthdate != null) birthdate = birthdate(birthdate);
        String startDate = str(body, "patientStartDate");
        Monitor active = activeMonitor(patient);
        if (startDate != null) {
            if (active == null) throw new ApiError(400, BAD_REQUEST, "No active monitor");
            active.startDate = date(startDate, "patientStartDate").toString();
        }
        if (username != null) {
            byUsername.remove(patient.username.toLowerCase());
            patient.username = username;
            byUsername.put(username.toLowerCase(), patient);
        }
        if (birthdate != null) patient.birthdate = birthdate;
        String firstName = str(body, "firstName");
        if (firstName != null) patient.firstName = firstName;
        String lastName = str(body, "lastName");
        if (lastName != null) patient.lastName = lastName;
        Boolean consent = bool(body, "researchConsent");
        if (consent != null) {
            patient.researchConsent = consent;
            String consentTime = str(body, "researchConsentDateTime");
            patient.researchConsentDateTime = consentTime != null ? consentTime : now();
        }
        if (Boolean.TRUE.equals(bool(body, "deviceReturned")) && active != null) {
            active.active = false;
            active.symptomEntryAllowed = false;
            patient.activeSerial = null;
        }
        return profileResponse(patient, token);
    }

    private Object deleteAccount(Patient patient) {
        patients.remove(patient.id);
        byUsername.remove(patient.username.toLowerCase());
        sessions.values().removeIf(session -> session.patientId == patient.id);
        String code = lastResetCode.remove(patient.id);
        if (code != null) resetCodes.remove(code);
        for (Monitor monitor : monitors.values()) {
            if (Long.valueOf(patient.id).equals(monitor.ownerId)) {
                monitor.ownerId = null;
                monitor.active = false;
                monitor.startDate = null;
                monitor.registrationVerified = false;
                monitor.symptomEntryAllowed = false;
            }
        }
        return Map.of();
    }

    private Object registerDeviceToken(Patient patient, JsonObject body) {
        patient.pushToken = required(body, "pushNotificationDeviceToken");
        return Map.of("message", "Success");
    }

    // ---- passwords ----

    Object forgotPassword(JsonObject body) {
        String username = required(body, "username");
        Patient patient = byUsername.get(username.toLowerCase());
        if (patient == null) throw new ApiError(404, UNKNOWN_USERNAME, "Invalid username");
        String old = lastResetCode.get(patient.id);
        if (old != null) resetCodes.remove(old);
        String code = settings.getProperty("resetCode", "").isEmpty() ? randomToken(12) : settings.getProperty("resetCode");
        resetCodes.put(code, patient.id);
        lastResetCode.put(patient.id, code);
        // The e-mail the backend would send: the reset link, on the server's output.
        System.out.println("reset link for " + patient.username + ": https://www.app.example/reset_password?c=" + code);
        return Map.of();
    }

    Object resetPassword(JsonObject body) {
        String code = required(body, "resetCode");
        String password = required(body, "password");
        Long patientId = resetCodes.get(code);
        if (patientId == null) {
            throw new ApiError(410, RESET_CODE_INVALID, "This password reset link has expired");
        }
        checkPassword(password);
        Patient patient = patients.get(patientId);
        patient.password = password;
        resetCodes.remove(code);
        lastResetCode.remove(patientId);
        return profileResponse(patient, newSession(patient));
    }

    Object changePassword(Patient patient, String token, JsonObject body) {
        if (!required(body, "username").equalsIgnoreCase(patient.username)) {
            throw new ApiError(400, BAD_REQUEST, "Username does not match this account");
        }
        if (!patient.password.equals(required(body, "oldPassword"))) {
            throw new ApiError(400, WRONG_PASSWORD, "Current password is not correct");
        }
        String newPassword = required(body, "newPassword");
        checkPassword(newPassword);
        patient.password = newPassword;
        return profileResponse(patient, token);
    }

    private Object adminResetCode(String query) {
        String username = queryParameter(query, "username");
        Patient patient = username == null ? null : byUsername.get(username.toLowerCase());
        String code = patient == null ? null : lastResetCode.get(patient.id);
        if (code == null) throw new ApiError(404, NOT_FOUND, "No reset code for " + username);
        return Map.of("username", patient.username, "resetCode", code);
    }

    // ---- version ----

    Object version(JsonObject body) {
        String system = required(body, "systemName");
        if (!system.equalsIgnoreCase(settings.getProperty("operatingSystem"))) {
            throw new ApiError(404, NOT_FOUND, "No version information for " + system);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("operatingSystem", system);
        info.put("minimumNotifiedVersion", settings.getProperty("minimumNotifiedVersion"));
        info.put("minimumRequiredVersion", settings.getProperty("minimumRequiredVersion"));
        return Map.of("mobileClientVersion", info);
    }

    // ---- monitors ----

    Object validateMonitor(String serial) {
        Monitor monitor = monitors.get(serial);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("monitorType", monitor == null ? "NONE" : monitor.type);
        answer.put("transmissions", monitor != null && transmits(monitor.type));
        answer.put("valid", monitor != null);
        return answer;
    }

    Object setActiveMonitor(Patient patient, String token, JsonObject body) {
        String serial = required(body, "serialNumber");
        Monitor monitor = monitors.get(serial);
        if (monitor == null) throw new ApiError(400, BAD_REQUEST, "Unknown serial number " + serial);
        if (monitor.ownerId != null && monitor.ownerId != patient.id) {
            throw new ApiError(409, CONFLICT, "This monitor is registered to another patient");
        }
        String startDate = str(body, "startDate");
        Monitor previous = activeMonitor(patient);
        if (previous != null && previous != monitor) {
            previous.active = false;
            previous.symptomEntryAllowed = false;
        }
        // A monitor worn for the first time reports the button presses its settings give.
        if (monitor.ownerId == null) {
            for (String entry : settings.getProperty("monitorButtonPresses", "").split(",")) {
                String[] parts = entry.trim().split(":");
                for (int i = 0; parts[0].equals(serial) && i < Integer.parseInt(parts[1]); i++) {
                    addPress(patient, serial);
                }
            }
        }
        monitor.ownerId = patient.id;
        monitor.active = true;
        monitor.registrationVerified = true;
        monitor.symptomEntryAllowed = true;
        monitor.startDate = startDate != null ? date(startDate, "startDate").toString()
                : monitor.startDate != null ? monitor.startDate : LocalDate.now().toString();
        patient.activeSerial = serial;
        return profileResponse(patient, token);
    }

    private Object getMonitors(Patient patient, String token) {
        return Map.of("monitors", monitorsOf(patient), "sessionToken", token);
    }

    private List<Monitor> monitorsOf(Patient patient) {
        List<Monitor> list = new ArrayList<>();
        for (Monitor monitor : monitors.values()) {
            if (Long.valueOf(patient.id).equals(monitor.ownerId)) list.add(monitor);
        }
        return list;
    }

    Monitor activeMonitor(Patient patient) {
        return patient.activeSerial == null ? null : monitors.get(patient.activeSerial);
    }

    /** Gateway types send their data by themselves (com/evtabex/brisatro/models/MonitorType.kt). */
    static boolean transmits(String type) {
        return type.equals("ZIO_SR") || type.equals("ZIO_AT") || type.equals("ZIO_MCT");
    }

    private Object adminButtonPress(String query) {
        String serial = queryParameter(query, "serialNumber");
        Monitor monitor = serial == null ? null : monitors.get(serial);
        if (monitor == null || !monitor.active) {
            throw new ApiError(404, NOT_FOUND, "No active monitor " + serial);
        }
        ButtonPress press = addPress(patients.get(monitor.ownerId), serial);
        return Map.of("id", press.id, "serialNumber", serial, "dateTime", press.dateTime);
    }

    private ButtonPress addPress(Patient patient, String serial) {
        ButtonPress press = new ButtonPress();
        press.id = nextItemId++;
        press.serialNumber = serial;
        press.dateTime = now();
        patient.presses.add(press);
        return press;
    }

    // ---- symptoms and history ----

    private Object addSymptom(Patient patient, String token, JsonObject body) {
        String serial = str(body, "serialNumber");
        if (serial == null || serial.isBlank()) serial = String.valueOf(patient.activeSerial);
        Monitor monitor = monitors.get(serial);
        if (monitor == null || !Long.valueOf(patient.id).equals(monitor.ownerId) || !monitor.symptomEntryAllowed) {
            throw new ApiError(400, BAD_REQUEST, "Symptom entry is not allowed for this monitor");
        }
        Symptom symptom = new Symptom();
        fillSymptom(symptom, body);
        symptom.id = nextItemId++;
        symptom.serialNumber = serial;
        patient.symptoms.add(symptom);
        return symptomResponse(symptom, token);
    }

    private Object editSymptom(Patient patient, String token, JsonObject body) {
        Symptom symptom = findSymptom(patient, required(body, "id"));
        fillSymptom(symptom, body);
        return symptomResponse(symptom, token);
    }

    private Object deleteSymptom(Patient patient, String token, String id) {
        Symptom symptom = findSymptom(patient, id);
        patient.symptoms.remove(symptom);
        return symptomResponse(symptom, token);
    }

    private void fillSymptom(Symptom symptom, JsonObject body) {
        symptom.symptomDatetime = required(body, "symptomDatetime");
        String symptoms = str(body, "symptoms");
        symptom.symptoms = symptoms == null ? "" : symptoms;
        String activities = str(body, "activities");
        symptom.activities = activities == null ? "" : activities;
        String duration = str(body, "durationCode");
        try {
            symptom.durationCode = duration == null ? 0 : Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            throw new ApiError(400, BAD_REQUEST, "durationCode must be a number");
        }
    }

    private Symptom findSymptom(Patient patient, String id) {
        for (Symptom symptom : patient.symptoms) {
            if (String.valueOf(symptom.id).equals(id)) return symptom;
        }
        throw new ApiError(404, NOT_FOUND, "No symptom log " + id);
    }

    private Object symptomResponse(Symptom symptom, String token) {
        return Map.of("symptomLog", symptom, "sessionToken", token);
    }

    private Object history(Patient patient, String token) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Symptom symptom : patient.symptoms) {
            Map<String, Object> item = historyItem(patient, symptom.id, symptom.symptomDatetime,
                    symptom.serialNumber, "SYMPTOM_LOG");
            item.put("durationCode", symptom.durationCode);
            item.put("activities", symptom.activities);
            item.put("symptoms", symptom.symptoms);
            items.add(item);
        }
        for (ButtonPress press : patient.presses) {
            items.add(historyItem(patient, press.id, press.dateTime, press.serialNumber, "BUTTON_PRESS"));
        }
        items.sort(Comparator.comparing((Map<String, Object> item) -> (String) item.get("dateTime")).reversed());
        return Map.of("history", items, "sessionToken", token);
    }

    private Map<String, Object> historyItem(Patient patient, long id, String dateTime, String serial, String type) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("dateTime", dateTime);
        item.put("serialNumber", serial);
        item.put("type", type);
        item.put("forActiveDevice", serial.equals(patient.activeSerial));
        return item;
    }

    // ---- messages ----

    private Object messages(Patient patient, String token) {
        return Map.of("messages", patient.messages, "sessionToken", token);
    }

    private Object markMessageRead(Patient patient, String token, String id) {
        Message found = null;
        for (Message message : patient.messages) {
            if (message.id.equals(id)) found = message;
        }
        if (found == null) throw new ApiError(404, NOT_FOUND, "No message " + id);
        found.read = true;
        return messages(patient, token);
    }

    // ---- dashboard ----

    private Object dashboard(Patient patient, String token) {
        List<Object> countdowns = new ArrayList<>();
        List<Object> heroCards = new ArrayList<>();
        List<Object> tips = new ArrayList<>();
        List<Object> videos = new ArrayList<>();
        Monitor monitor = activeMonitor(patient);
        if (monitor == null) {
            heroCards.add(Map.of("type", "REGISTER_APPLY"));
        } else {
            LocalDate today = LocalDate.now();
            LocalDate start = LocalDate.parse(monitor.startDate);
            LocalDate end = start.plusDays(monitor.prescribedDuration);
            Map<String, Object> countdown = new LinkedHashMap<>();
            countdown.put("type", "COUNTDOWN");
            countdown.put("endOfWearDate", end.toString());
            countdown.put("prescribedDuration", monitor.prescribedDuration);
            countdown.put("buttonPresses", patient.presses.stream()
                    .filter(press -> press.serialNumber.equals(monitor.serialNumber)).count());
            countdowns.add(countdown);
            String step = switch (monitor.type) {
                case "ZIO_AT", "ZIO_MCT" -> "AT";
                case "ZIO_MONITOR" -> "SHASTA_XT";
                default -> "XT";
            };
            if (today.isBefore(end)) heroCards.add(Map.of("type", "APPLY_" + step));
            else heroCards.add(Map.of("type", "REMOVE_" + step));
            String tip = step.equals("AT") ? "AT" : "XT";
            tips.add(Map.of("type", "WEARING_" + tip));
            tips.add(Map.of("type", "FLYING_" + tip));
            tips.add(Map.of("type", "FELL_OFF"));
            String video = switch (monitor.type) {
                case "ZIO_AT" -> "AT";
                case "ZIO_MCT" -> "MCT";
                case "ZIO_MONITOR" -> "SHASTA";
                default -> "XT";
            };
            videos.add(Map.of("type", "APPLY_" + video));
            videos.add(Map.of("type", "WEARING_" + video));
            videos.add(Map.of("type", "REMOVE_" + video));
            if (monitor.symptomEntryAllowed) videos.add(Map.of("type", "LOGGING_SYMPTOMS"));
        }
        Map<String, Object> items = new LinkedHashMap<>();
        items.put("countdowns", countdowns);
        items.put("heroCards", heroCards);
        items.put("tips", tips);
        items.put("videos", videos);
        return Map.of("items", items, "sessionToken", token);
    }

    // ---- helpers ----

    private Map<String, Object> profile(Patient patient) {
        Monitor active = activeMonitor(patient);
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", patient.id);
        profile.put("birthdate", patient.birthdate);
        profile.put("firstName", patient.firstName);
        profile.put("lastName", patient.lastName);
        profile.put("username", patient.username);
        profile.put("activeMonitor", active);
        profile.put("registrationDateTime", patient.registrationDateTime);
        profile.put("helpContentURL", settings.getProperty("helpContentURL"));
        profile.put("registrationVerified", active != null && active.registrationVerified);
        profile.put("researchConsent", patient.researchConsent);
        profile.put("researchConsentDateTime", patient.researchConsentDateTime);
        return profile;
    }

    private String newSession(Patient patient) {
        String token = randomToken(24);
        Session session = new Session();
        session.patientId = patient.id;
        session.lastUsed = Instant.now();
        sessions.put(token, session);
        return token;
    }

    Patient authorize(String token, long patientId) {
        Session session = token == null ? null : sessions.get(token);
        if (session != null && session.lastUsed.plus(sessionLifetime).isBefore(Instant.now())) {
            sessions.remove(token);
            session = null;
        }
        if (session == null) throw new ApiError(401, NOT_AUTHORIZED, "Session expired or invalid");
        if (session.patientId != patientId) {
            throw new ApiError(403, FORBIDDEN, "This session belongs to another patient");
        }
        session.lastUsed = Instant.now();
        return patients.get(patientId);
    }

    private String randomToken(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static ApiError notFound(String method, String path) {
        return new ApiError(404, NOT_FOUND, "No endpoint " + method + " " + path);
    }

    private static void checkEmail(String username) {
        if (!EMAIL.matcher(username).matches()) {
            throw new ApiError(400, BAD_REQUEST, "Username must be an e-mail address");
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < 8 || password.length() > 32) {
            throw new ApiError(400, BAD_REQUEST, "Password must have 8 to 32 characters");
        }
    }

    private static String birthdate(String text) {
        LocalDate date = date(text, "birthdate");
        if (!date.isBefore(LocalDate.now())) {
            throw new ApiError(400, BAD_REQUEST, "birthdate must be in the past");
        }
        return date.toString();
    }

    private static LocalDate date(String text, String key) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new ApiError(400, BAD_REQUEST, key + " must be a date yyyy-MM-dd");
        }
    }

    static String str(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || value.isJsonNull()) return null;
        if (!value.isJsonPrimitive()) throw new ApiError(400, BAD_REQUEST, key + " must be a plain value");
        return value.getAsString();
    }

    private static Boolean bool(JsonObject body, String key) {
        String value = str(body, key);
        return value == null ? null : Boolean.valueOf(value);
    }

    private static String required(JsonObject body, String key) {
        String value = str(body, key);
        if (value == null || value.isBlank()) throw new ApiError(400, BAD_REQUEST, key + " is required");
        return value;
    }

    private static String queryParameter(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
