// Stands in for the app's own backend: the protobuf-over-HTTP servers that ProtoRequest POSTs to
// (https://<host>/<x>_server/customer/<operation>). Runs on 127.0.0.1, routes on the last path
// segment, parses each body with the app's own com.dordalin.upay.protocol.Proto* request class and
// answers with its Response class, computed from the shared State. Starting it also starts the
// UPI server (UpiServer), whose address the UPI configuration replies (getUpiAppData ...) carry.
// Fields are read and written through the messages' descriptors by name (snake_case and camelCase
// alike), so each operation needs only its own message class.
package stubs.server;

import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubs.server.State.*;

public class Backend {

    interface Op {
        void run(Message rq, Message.Builder rs) throws Exception;
    }

    private static final String PKG = "com.dordalin.upay.protocol.";
    private final Map<String, String[]> types = new HashMap<>();
    private final Map<String, Op> ops = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final String modulus, exponent;
    public final State state;
    public final UpiServer upi;
    private final HttpServer http;

    /** Starts the backend on 127.0.0.1:port (0 = any free port) and the UPI server beside it. */
    public static Backend start(int port) throws Exception {
        return new Backend(port, new State());
    }

    /** http://127.0.0.1:port, the base every backend URL is sent to. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        upi.stop();
    }

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend " + b.url() + "  upi " + b.upi.url());
    }

    private Backend(int port, State state) throws Exception {
        this.state = state;
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        RSAPublicKey key = (RSAPublicKey) g.generateKeyPair().getPublic();
        modulus = key.getModulus().toString();
        exponent = key.getPublicExponent().toString();
        upi = UpiServer.start(0, state);
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] out;
        int code = 200;
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String[] t = types.get(name);
            if (t == null) throw new IllegalArgumentException("no operation " + name);
            Message rq = (Message) Class.forName(PKG + t[0]).getMethod("parseFrom", byte[].class).invoke(null, (Object) in);
            Message.Builder rs = ((Message) Class.forName(PKG + t[1]).getMethod("getDefaultInstance").invoke(null)).newBuilderForType();
            synchronized (state) {
                ops.get(name).run(rq, rs);
            }
            out = build(rs).toByteArray();
        } catch (Throwable e) {
            (e = e.getCause() != null && !(e instanceof IllegalArgumentException) ? e.getCause() : e).printStackTrace();
            code = name.isEmpty() ? 404 : 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** name = last path segment; rs = reply class (Outer.Inner); rq defaults to rs with Response -> Request. */
    private void on(String names, String rs, Op op) {
        on(names, rs.replaceAll("Response(Data)?$", "Request"), rs, op);
    }

    private void on(String names, String rq, String rs, Op op) {
        for (String n : names.split(",")) {
            types.put(n, new String[]{rq.replace('.', '$'), rs.replace('.', '$')});
            ops.put(n, op);
        }
    }

    // ---------------------------------------------------------------- message access by field name

    static FieldDescriptor field(Descriptor d, String name) {
        String n = name.replace("_", "").toLowerCase();
        for (FieldDescriptor f : d.getFields())
            if (f.getName().replace("_", "").toLowerCase().equals(n)) return f;
        return null;
    }

    /** Value of a (dotted) field; enums by name, absent fields and unset messages as null. */
    static Object get(MessageOrBuilder m, String path) {
        Object v = m;
        for (String p : path.split("\\.")) {
            if (!(v instanceof MessageOrBuilder)) return null;
            MessageOrBuilder mm = (MessageOrBuilder) v;
            FieldDescriptor f = field(mm.getDescriptorForType(), p);
            if (f == null || (!f.isRepeated() && f.getJavaType() == FieldDescriptor.JavaType.MESSAGE && !mm.hasField(f)))
                return null;
            v = mm.getField(f);
        }
        if (v instanceof EnumValueDescriptor) return ((EnumValueDescriptor) v).getName();
        return v;
    }

    static String s(MessageOrBuilder m, String f) {
        Object v = get(m, f);
        return v == null ? "" : v.toString();
    }

    static double d(MessageOrBuilder m, String f) {
        Object v = get(m, f);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return Double.parseDouble(String.valueOf(v).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static long l(MessageOrBuilder m, String f) {
        return (long) d(m, f);
    }

    @SuppressWarnings("unchecked")
    static List<Message> list(MessageOrBuilder m, String f) {
        Object v = get(m, f);
        return v instanceof List ? (List<Message>) v : new ArrayList<>();
    }

    /** Sets fields in pairs (name, value); repeated fields take each element of a List or one value. */
    static Message.Builder set(Message.Builder b, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            FieldDescriptor f = field(b.getDescriptorForType(), (String) kv[i]);
            Object v = kv[i + 1];
            if (f == null || v == null) continue;
            if (f.isRepeated()) {
                for (Object e : v instanceof List ? (List<?>) v : List.of(v)) b.addRepeatedField(f, coerce(f, e));
            } else {
                b.setField(f, coerce(f, v));
            }
        }
        return b;
    }

    private static Object coerce(FieldDescriptor f, Object v) {
        switch (f.getJavaType()) {
            case INT: return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : (int) num(v);
            case LONG: return (long) num(v);
            case FLOAT: return (float) num(v);
            case DOUBLE: return num(v);
            case BOOLEAN: return v instanceof Boolean ? v : Boolean.parseBoolean(String.valueOf(v));
            case STRING: return String.valueOf(v);
            case ENUM: return enumValue(f, String.valueOf(v));
            case MESSAGE: return v instanceof Message.Builder ? build((Message.Builder) v) : v;
            default: return v;
        }
    }

    private static double num(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(String.valueOf(v));
    }

    /** The enum constant of that name; a failure name missing from the enum falls back to one it has. */
    private static EnumValueDescriptor enumValue(FieldDescriptor f, String name) {
        EnumValueDescriptor e = f.getEnumType().findValueByName(name);
        if (e == null) e = f.getEnumType().findValueByName(name.toUpperCase());
        if (e == null) e = f.getEnumType().findValueByName(name.toLowerCase());
        for (String alt : new String[]{"FAILED", "FAILURE", "failed", "FAIL", "ERROR"})
            if (e == null) e = f.getEnumType().findValueByName(alt);
        if (e == null) throw new IllegalArgumentException(f.getEnumType().getName() + " has no " + name);
        return e;
    }

    /** A builder for the message-typed field f of b (to fill and then pass to set). */
    static Message.Builder sub(Message.Builder b, String f) {
        return b.newBuilderForField(field(b.getDescriptorForType(), f));
    }

    /** Builds after giving every unset required field its type's default, so the client's build() holds. */
    static Message build(Message.Builder b) {
        for (FieldDescriptor f : b.getDescriptorForType().getFields()) {
            if (!f.isRequired() || b.hasField(f)) continue;
            b.setField(f, f.getJavaType() == FieldDescriptor.JavaType.MESSAGE ? build(b.newBuilderForField(f)) : f.getDefaultValue());
        }
        return b.build();
    }

    /** Sets the reply's status ("status" or "resCode") to SUCCESS, or to the failure name given. */
    static Message.Builder status(Message.Builder b, String name) {
        FieldDescriptor f = field(b.getDescriptorForType(), "status");
        if (f == null) f = field(b.getDescriptorForType(), "resCode");
        if (f != null && f.getJavaType() == FieldDescriptor.JavaType.ENUM) b.setField(f, enumValue(f, name));
        else if (f != null) set(b, f.getName(), name);
        return b;
    }

    static Message.Builder ok(Message.Builder b, boolean ok) {
        return status(b, ok ? "SUCCESS" : "FAILED");
    }

    // ---------------------------------------------------------------- helpers on the state

    private String msisdn(Message rq) {
        String m = s(rq, "msisdn");
        if (m.isEmpty()) m = s(rq, "upiMsisdn");
        if (m.isEmpty()) m = s(rq, "mobileNumber");
        try {
            String dec = new String(Base64.getDecoder().decode(m.trim()), StandardCharsets.UTF_8);
            if (dec.matches("\\+?[0-9]{10,13}")) m = dec;
        } catch (IllegalArgumentException ignored) {
        }
        return State.last10(m);
    }

    private User user(Message rq) {
        User u = get(rq, "customerId") != null ? state.user(l(rq, "customerId")) : null;
        if (u == null) u = get(rq, "userId") != null ? state.user(l(rq, "userId")) : null;
        return u != null ? u : state.userByMsisdn(msisdn(rq));
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + bytes * 2 + "x", new BigInteger(1, b));
    }

    /** What the app's ModelCipher decrypts: AES/CBC, key = hex symk, IV = ubeam modulus chars 10..26, hex. */
    private String seal(User u, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hexBytes(u.symk), "AES"), new IvParameterSpec(modulus.substring(10, 26).getBytes()));
        StringBuilder sb = new StringBuilder();
        for (byte x : c.doFinal(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static byte[] hexBytes(String h) {
        byte[] b = new byte[h.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** The app's AesCipher form: AES/CBC with the password's first 16 bytes as key and IV, Base64. */
    private static String aes(String text, String password) throws Exception {
        byte[] k = new byte[16];
        byte[] p = password.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(p, 0, k, 0, Math.min(16, p.length));
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
        return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    private Message.Builder wallet(Message.Builder parent, String f, User u) {
        return set(sub(parent, f), "walletId", String.valueOf(u.id), "amountRemaining", u.wallet, "enabled", true,
                "kycDone", u.pan != null, "createdAt", 0L, "modifiedAt", System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- operations

    private void routes() {
        // start-up, registration and login
        on("get_msisdn_code", "ProtoVerifyMsisdn.GenCodeRequest", "ProtoVerifyMsisdn.Response", (rq, rs) -> {
            String m = msisdn(rq);
            String code = digits(6), nonce = hex(8);
            state.otps.put(m, code);
            state.nonces.put(m, nonce);
            set(ok(rs, m.length() == 10), "nonce", nonce, "isStubbed", true, "stubbedVerificationCode", code,
                    "obdVerificationEnabled", false);
        });
        on("call_me", "ProtoCallMe.Response", (rq, rs) -> {
            String m = msisdn(rq);
            set(ok(rs, state.otps.containsKey(m)), "did", "1800" + state.otps.getOrDefault(m, ""));
        });
        on("registration", "ProtoRegister.Response", (rq, rs) -> {
            String m = msisdn(rq);
            String code = state.otps.get(m), nonce = state.nonces.get(m);
            if (code == null || !code.equals(s(rq, "vericode")) || (nonce != null && !s(rq, "randomI").isEmpty()
                    && !nonce.equals(s(rq, "randomI")))) {
                status(rs, "MSISDN_NOT_VERIFIED");
                return;
            }
            User u = state.userByMsisdn(m);
            boolean exists = u != null;
            if (!exists) {
                u = new User();
                u.id = state.id();
                u.msisdn = m;
                u.symk = hex(16);
                u.referCode = "DL" + u.id;
                state.users.put(m, u);
            }
            u.simId = s(rq, "simId");
            u.deviceId = s(rq, "deviceId");
            status(rs, exists ? "USER_EXISTS" : "SUCCESS");
            set(rs, "customerId", u.id, "upin", u.upin, "symk", u.symk, "normalModulus", modulus,
                    "normalExponent", exponent, "ubeamModulus", modulus, "ubeamExponent", exponent, "exponent", exponent,
                    "modulus", set(sub(rs, "modulus"), "mod", modulus), "credit", u.credits, "gcredit", 0,
                    "showP2P", true, "showCard", true, "promocode", u.referCode, "transactionSeqNumber", state.txnsOf(u.id).size());
            for (Card c : u.cards)
                set(rs, "cards", set(sub(rs, "cards"), "pk", c.id, "cardNumber", c.number, "bankName", c.bank, "type", c.type));
            for (Account a : state.accountsOf(m))
                set(rs, "accounts", set(sub(rs, "accounts"), "pk", a.id, "accountNo", a.no, "bankName", a.bank, "mmid", a.mmid));
            for (String[] b : State.BANKS)
                set(rs, "banks", set(sub(rs, "banks"), "bankId", State.bank(b[0])[2].hashCode() & 0xffff, "name", b[0]));
            for (String[] o : State.OPERATORS)
                set(rs, "rechargeOperator", set(sub(rs, "rechargeOperator"), "operatorid", o[0], "operatorname", o[1], "enabled", true));
            for (Txn t : state.txnsOf(u.id)) set(rs, "transactions", txn(sub(rs, "transactions"), t));
            set(rs, "yesBankWallet", wallet(rs, "yesBankWallet", u));
        });
        on("set_upin,change_upin", "ProtoSetUpin.Response", (rq, rs) -> {
            User u = user(rq);
            String upin = s(rq, "upin");
            if (upin.isEmpty()) upin = s(rq, "newUpin");
            if (u != null && !upin.isEmpty()) {
                u.upin = upin;
                u.symk = hex(16);
            }
            set(ok(rs, u != null && !upin.isEmpty()), "upin", u == null ? "" : u.upin, "symk", u == null ? "" : u.symk);
        });
        types.put("change_upin", new String[]{"ProtoChangeUpin$Request", "ProtoChangeUpin$Response"});
        on("forgot_upin", "ProtoForgotUpin.Response", (rq, rs) -> {
            User u = user(rq);
            if (u != null) u.upin = "";
            ok(rs, u != null);
        });
        on("migrate_android_device", "ProtoMigrateAndroidDevice.Response", (rq, rs) -> {
            User u = user(rq);
            if (u != null) u.iccid = s(rq, "encryptedIccid");
            ok(rs, u != null);
        });
        on("send_referrer", "ProtoSendReferrer.Response", (rq, rs) -> {
            String id = s(rq, "androidId");
            boolean fresh = !id.isEmpty() && !state.devices.containsKey(id);
            if (fresh) state.devices.put(id, s(rq, "referrerData"));
            ok(rs, fresh);
        });
        on("getUpiAppData,getUpiWalletData,getUpiAcmeData,getUpiDordalinData,getUpiData", "ProtoUPIData.Response", (rq, rs) -> {
            User u = user(rq);
            if (u == null || u.symk == null) {
                ok(rs, false);
                return;
            }
            String kek = hex(8), dek = hex(8);
            Message.Builder code = set(sub(rs, "code"), "personCode", seal(u, "PRSN"), "entityCode", seal(u, "ENTY"));
            set(ok(rs, true), "pspUrl", seal(u, upi.url()), "bankId", seal(u, "UPAY01"), "channel", seal(u, "MB"),
                    "merchantID", seal(u, "DLMERCH0001"), "orgId", seal(u, "UPAY01"), "pspLongCode", seal(u, "UPAYPSP"),
                    "initiatorMobile", seal(u, u.msisdn), "subMerchantID", seal(u, "DLSUB0001"),
                    "terminalID", seal(u, "DLTERM0001"), "terminalPassword", seal(u, hex(6)),
                    "dek", seal(u, aes(dek, kek)), "kek", seal(u, kek), "code", code, "appId", seal(u, "dordalin"),
                    "isListKeyFetch", true, "isTokenFetch", true);
        });
        on("gcm_register", "ProtoFCMRegister.Response", (rq, rs) -> {
            User u = user(rq);
            if (u != null) u.fcmToken = s(rq, "regId");
            ok(rs, u != null);
        });
        on("app_state", "ProtoAppState.Response", (rq, rs) -> {
            User u = user(rq);
            if (u != null) u.lastSeen = System.currentTimeMillis();
            ok(rs, u != null);
        });
        on("syncAck", "ProtoSyncAck.SyncAckResponse", (rq, rs) -> ok(rs, user(rq) != null));
        on("upi_remote_log", "ProtoUPIRemoteLogging.Response", (rq, rs) -> {
            User u = user(rq);
            if (u != null)
                for (Message m : list(rq, "upiLogData")) u.logs.add(Map.of("txnId", s(m, "txnId"), "type", s(m, "txnType")));
            ok(rs, u != null);
        });
        on("get_transactions", "ProtoGetTransactions.Response", (rq, rs) -> {
            User u = user(rq);
            Map<String, String> known = new HashMap<>();
            for (Message m : list(rq, "txnStatusMap")) known.put(s(m, "customerRefId"), s(m, "txnStatus"));
            boolean all = Boolean.TRUE.equals(get(rq, "getAllTxn"));
            if (u != null)
                for (Txn t : state.txnsOf(u.id))
                    if (all || !t.status.equals(known.get(t.ref)))
                        set(rs, "updatedTransactions", txn(sub(rs, "updatedTransactions"), t));
            ok(rs, u != null);
        });
    }

    /** Fills a transaction message of any of the Transaction shapes the app reads. */
    private Message.Builder txn(Message.Builder b, Txn t) {
        set(b, "pk", t.id, "customerRefId", t.ref, "amount", t.amount, "accountAmount", t.amount, "accountId", t.accountId,
                "txnTime", t.time, "otherMsisdn", t.other, "merchantId", t.merchantId, "merchantName", t.otherName,
                "convenienceFee", t.fee, "transactionRemarks", t.remarks, "transactionMode", t.credit ? 1 : 0,
                "transactionType", t.kind, "modifiedAt", t.time);
        for (String n : new String[]{"status", "statusCodes"}) {
            FieldDescriptor f = field(b.getDescriptorForType(), n);
            if (f != null && f.getJavaType() == FieldDescriptor.JavaType.BOOLEAN) b.setField(f, t.status.equals("success"));
            if (f == null || f.getJavaType() != FieldDescriptor.JavaType.ENUM) continue;
            EnumValueDescriptor e = f.getEnumType().findValueByName(t.status);
            if (e == null) e = f.getEnumType().findValueByName(t.status.toUpperCase());
            if (e != null) b.setField(f, e);
        }
        return b;
    }
}
