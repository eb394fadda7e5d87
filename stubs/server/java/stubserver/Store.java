/* Stand-in server (see StubServer): its data — users, sessions, SMS codes, vehicles and per-area records. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** One account. */
    public static class User {
        public int id;
        public String phone;
        public String passwordHash;
        public String name;
        public String key;
        public String token;
        /** The parent account of a sub-account (0 for a main account) and its type. */
        public int pid;
        public int type = 1;
        public int isShowPrice = 1;
        public String inviteCode;
        public String invitedBy;
        /** When the account was registered. */
        public long registered = System.currentTimeMillis();
        /** The price a checkout last asked for (the app's memberType): "0" once a dealer declined the dealer price. */
        public String memberType = "1";
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    /** Registrations waiting for their password: one-time token to phone. */
    private final Map<String, String> pendingPasswords = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final List<Map<String, Object>> vehicles;
    /** Site content from data/site.json: home tiles, banners, switches, agreement, prices, brands, cities. */
    private final Map<String, Object> site;
    private int nextId = 1000;

    Store(File dir) throws Exception {
        File data = new File(dir, "data/vehicles.json");
        if (data.isFile()) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(data.toPath()), StandardCharsets.UTF_8)) {
                vehicles = new Gson().fromJson(reader, new TypeToken<List<Map<String, Object>>>() { }.getType());
            }
        } else {
            vehicles = new ArrayList<>();
        }
        File siteFile = new File(dir, "data/site.json");
        if (siteFile.isFile()) {
            try (Reader reader = new InputStreamReader(Files.newInputStream(siteFile.toPath()), StandardCharsets.UTF_8)) {
                site = new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType());
            }
        } else {
            site = new HashMap<>();
        }
    }

    public synchronized int nextId() {
        return ++nextId;
    }

    /** Makes, records and logs an SMS code for a phone (it is never sent). */
    public synchronized String sendSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to a phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True once for the right code: a code is used up when it matches. */
    public synchronized boolean useSmsCode(String phone, String code) {
        String expected = smsCodes.get(phone);
        if (expected != null && expected.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    public synchronized User user(String phone) {
        return usersByPhone.get(phone);
    }

    /** The user a token belongs to, or null for an unknown or logged-out token. */
    public synchronized User byToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(usersByPhone.values());
    }

    public synchronized User byId(int id) {
        for (User user : usersByPhone.values()) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    public synchronized User register(String phone, String password, String invitedBy) {
        User user = new User();
        user.id = nextId();
        user.phone = phone;
        user.name = phone;
        user.passwordHash = password == null ? null : hash(password);
        user.key = UUID.randomUUID().toString().replace("-", "");
        user.inviteCode = Integer.toString(user.id, 36).toUpperCase();
        user.invitedBy = invitedBy;
        usersByPhone.put(phone, user);
        return user;
    }

    /** Moves an account to a new phone, which it logs in with from then on. */
    public synchronized void changePhone(User user, String phone) {
        usersByPhone.remove(user.phone);
        user.phone = phone;
        user.name = phone;
        usersByPhone.put(phone, user);
    }

    public synchronized boolean checkPassword(User user, String password) {
        return user.passwordHash != null && user.passwordHash.equals(hash(password));
    }

    public synchronized void setPassword(User user, String password) {
        user.passwordHash = hash(password);
    }

    /** Starts a session: a new token, the old one ends. */
    public synchronized String login(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        return user.token;
    }

    public synchronized void logout(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
            user.token = null;
        }
    }

    public synchronized String pendingPassword(String phone) {
        String token = UUID.randomUUID().toString().replace("-", "");
        pendingPasswords.put(token, phone);
        return token;
    }

    /** The phone a set-password token was given for; the token is used up. */
    public synchronized String usePendingPassword(String token) {
        return pendingPasswords.remove(token);
    }

    public synchronized boolean inviteCodeExists(String code) {
        for (User user : usersByPhone.values()) {
            if (user.inviteCode.equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    /** A named list of records (orders, listings, collections...), created empty on first use. */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The vehicle with this VIN from the data file, or null. */
    public Map<String, Object> vehicle(String vin) {
        for (Map<String, Object> vehicle : vehicles) {
            if (String.valueOf(vehicle.get("vin")).equalsIgnoreCase(vin)) {
                return vehicle;
            }
        }
        return null;
    }

    public List<Map<String, Object>> vehicles() {
        return vehicles;
    }

    public Map<String, Object> site() {
        return site;
    }

    static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
