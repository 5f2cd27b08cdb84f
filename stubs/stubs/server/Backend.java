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
import java.time.YearMonth;
import java.time.ZoneId;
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

    /** A refusal the reply message can't express (its status enum has no such constant): sent as HTTP 422. */
    static class Refused extends RuntimeException {
        Refused(String why) {
            super(why);
        }
    }

    private static final String PKG = "com.dordalin.upay.protocol.";
    private final Map<String, String[]> types = new HashMap<>();
    private final Map<String, Op> ops = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    public final String modulus, exponent; // the key the app RSA-encrypts card, OTP and payee account numbers with
    private final java.security.PrivateKey privateKey;
    public final State state;
    public final UpiServer upi;
    private final HttpServer http;
    private long caller; // customer id the request's x-auth-key header names (0 = none)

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
        java.security.KeyPair pair = g.generateKeyPair();
        RSAPublicKey key = (RSAPublicKey) pair.getPublic();
        privateKey = pair.getPrivate();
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
        if (ex.getRequestMethod().equals("GET")) {   // one of the app's own web pages, or an offer's picture
            String html;
            synchronized (state) {
                html = webPage(name, ex.getRequestURI().getQuery());
            }
            byte[] picture = html == null ? offerPicture(name) : null;
            out = picture != null ? picture : (html == null ? "no page " + name : html).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", picture != null ? "image/png" : "text/html; charset=utf-8");
            ex.sendResponseHeaders(html == null && picture == null ? 404 : 200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
            return;
        }
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String[] t = types.get(name);
            if (t == null) throw new IllegalArgumentException("no operation " + name);
            Message rq = (Message) Class.forName(PKG + t[0]).getMethod("parseFrom", byte[].class).invoke(null, (Object) in);
            Message.Builder rs = ((Message) Class.forName(PKG + t[1]).getMethod("getDefaultInstance").invoke(null)).newBuilderForType();
            synchronized (state) {
                caller = callerId(ex.getRequestHeaders().getFirst("x-auth-key"));
                ops.get(name).run(rq, rs);
            }
            out = build(rs).toByteArray();
        } catch (Throwable e) {
            if (e.getCause() != null && !(e instanceof Refused)) e = e.getCause();
            if (!(e instanceof Refused)) e.printStackTrace();
            code = e instanceof Refused ? 422 : types.containsKey(name) ? 500 : 404;
            out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /**
     * The app's own web pages, which its screens load from the backend: the terms (with the lending
     * terms and the FAQ under their anchors), a payment's status, and the complaint page. Null: no such page.
     */
    private String webPage(String name, String query) {
        Map<String, String> q = new HashMap<>();
        for (String p : query == null ? new String[0] : query.split("&")) q.put(p.split("=", 2)[0], p.contains("=") ? p.split("=", 2)[1] : "");
        for (Loan l : state.loans) if (name.startsWith("loan_") && l.bankAccount != null && String.valueOf(l.id).equals(q.get("loan"))) return loanPage(name, l);
        switch (name) {
            case "terms.html":
                return "<html><body><h2>Terms of use</h2><p>Payments are made from the accounts you add; the wallet holds up to Rs 10000"
                        + " loaded a month.</p><h2 id=\"18\">Lending</h2><p>A credit line follows your answers; each loan is repaid in"
                        + " 3, 6 or 12 EMIs.</p><h2 id=\"faq\">FAQ</h2><p>A failed payment is refunded to the account it came from;"
                        + " raise a dispute from its detail.</p></body></html>";
            case "resend_transaction":
                Txn t = state.txn(q.get("refid"));
                User u = state.userByMsisdn(q.get("msisdn"));
                return t == null || u == null || t.customer != u.id ? null : page(t);
            case "pay_air_terminate":
            case "pg2turl_send_money":
            case "pg2turl_wallet_topup":   // where a settled payment's page leads: its status
                Txn settled = state.txn(q.get("refid"));
                return settled == null ? null : page(settled);
            case "bbps_complaint_register_page":
                StringBuilder reasons = new StringBuilder("<html><body><h3>Raise a complaint</h3><ul>");
                for (String[] d : State.DISPUTES) reasons.append("<li>").append(d[1]).append("</li>");
                return reasons.append("</ul></body></html>").toString();
            default:
                return null;
        }
    }

    /** Home's offer i as its customer reads it (offer_<i>_<customer id>.png): a block of the offer's colour with its words on it. Null: no such offer. */
    private byte[] offerPicture(String name) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("offer_(\\d+)_(\\d+)\\.png").matcher(name);
        User u;
        synchronized (state) {   // only the lookup: the picture is drawn outside the lock
            u = m.matches() && Integer.parseInt(m.group(1)) < State.OFFERS.length ? state.user(Long.parseLong(m.group(2))) : null;
        }
        if (u == null) return null;
        String[] offer = State.OFFERS[Integer.parseInt(m.group(1))];
        String words = String.format(offer[0], u.referCode);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(720, 180, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(Integer.parseInt(offer[3], 16)));
        g.fillRect(0, 0, 720, 180);
        g.setColor(java.awt.Color.WHITE);
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int size = 42;
        do g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, size -= 2));
        while (g.getFontMetrics().stringWidth(words) > 680);   // the words fit on it
        g.drawString(words, (720 - g.getFontMetrics().stringWidth(words)) / 2, 90 + g.getFontMetrics().getAscent() / 3);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The customer id of a registered caller's x-auth-key header: Base64 of "<customerId>:<time>:<signature>". */
    private static long callerId(String authKey) {
        try {
            return Long.parseLong(new String(Base64.getDecoder().decode(authKey.trim()), StandardCharsets.UTF_8).split(":")[0]);
        } catch (RuntimeException e) {
            return 0;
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

    /**
     * Sets fields in pairs (name, value); repeated fields take each element of a List or one value. A name
     * the message lacks, or a constant its enum lacks, is refused: the reply would not say what the app reads.
     */
    static Message.Builder set(Message.Builder b, Object... kv) {
        for (int i = 0; b != null && i < kv.length; i += 2) {
            FieldDescriptor f = field(b.getDescriptorForType(), (String) kv[i]);
            Object v = kv[i + 1];
            if (f == null) throw new IllegalArgumentException(b.getDescriptorForType().getFullName() + " has no field " + kv[i]);
            if (v == null || v instanceof Message.Builder != (f.getJavaType() == FieldDescriptor.JavaType.MESSAGE)) continue;
            for (Object e : f.isRepeated() && v instanceof List ? (List<?>) v : List.of(v)) {
                Object c = coerce(f, e);
                if (c == null && f.getJavaType() == FieldDescriptor.JavaType.ENUM) throw new IllegalArgumentException(f.getFullName() + " has no constant " + e);
                if (c == null) continue;   // a text a number field can't hold
                if (f.isRepeated()) b.addRepeatedField(f, c);
                else b.setField(f, c);
            }
        }
        return b;
    }

    /** set() for a helper that fills several message shapes alike: each shape takes the names it has. */
    static Message.Builder fill(Message.Builder b, Object... kv) {
        List<Object> own = new ArrayList<>();
        for (int i = 0; b != null && i < kv.length; i += 2)
            if (field(b.getDescriptorForType(), (String) kv[i]) != null) own.addAll(java.util.Arrays.asList(kv[i], kv[i + 1]));
        return set(b, own.toArray());
    }

    /** v as the field's type; null for a text a number field can't hold or a name its enum lacks. */
    private static Object coerce(FieldDescriptor f, Object v) {
        switch (f.getJavaType()) {
            case INT: return numeric(v) ? (Object) (int) num(v) : null;
            case LONG: return numeric(v) ? (Object) (long) num(v) : null;
            case FLOAT: return numeric(v) ? (Object) (float) num(v) : null;
            case DOUBLE: return numeric(v) ? (Object) num(v) : null;
            case BOOLEAN: return v instanceof Boolean ? v : Boolean.parseBoolean(String.valueOf(v));
            case STRING: return String.valueOf(v);
            case ENUM: return enumValue(f, String.valueOf(v));
            case MESSAGE: return v instanceof Message.Builder ? build((Message.Builder) v) : v;
            default: return v;
        }
    }

    private static double num(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue() : v instanceof Boolean ? ((Boolean) v ? 1 : 0) : Double.parseDouble(String.valueOf(v));
    }

    private static boolean numeric(Object v) {
        return v instanceof Number || v instanceof Boolean || String.valueOf(v).matches("-?[0-9]+(\\.[0-9]+)?");
    }

    /** The enum constant of that name (null if the enum lacks it); a failure name falls back to the enum's failure constant. */
    private static EnumValueDescriptor enumValue(FieldDescriptor f, String name) {
        EnumValueDescriptor e = f.getEnumType().findValueByName(name);
        if (e == null) e = f.getEnumType().findValueByName(name.toUpperCase());
        if (e == null) e = f.getEnumType().findValueByName(name.toLowerCase());
        if (name.toUpperCase().startsWith("FAIL"))
            for (String alt : new String[]{"FAILED", "FAILURE", "failed", "FAIL", "ERROR"})
                if (e == null) e = f.getEnumType().findValueByName(alt);
        return e;
    }

    /** A builder for the message-typed field f of b (to fill and then pass to set); null if b has no such field. */
    static Message.Builder sub(Message.Builder b, String f) {
        FieldDescriptor d = b == null ? null : field(b.getDescriptorForType(), f);
        return d == null || d.getJavaType() != FieldDescriptor.JavaType.MESSAGE ? null : b.newBuilderForField(d);
    }

    /** Builds after giving every unset required field its type's default, so the client's build() holds. */
    static Message build(Message.Builder b) {
        for (FieldDescriptor f : b.getDescriptorForType().getFields()) {
            if (!f.isRequired() || b.hasField(f)) continue;
            b.setField(f, f.getJavaType() == FieldDescriptor.JavaType.MESSAGE ? build(b.newBuilderForField(f)) : f.getDefaultValue());
        }
        return b.build();
    }

    /**
     * Sets the reply's status ("status" or "resCode") to the constant named. A failure its enum can't
     * name is refused (HTTP 422, the caller's error path); a missing SUCCESS... constant leaves the default.
     */
    static Message.Builder status(Message.Builder b, String name) {
        FieldDescriptor f = field(b.getDescriptorForType(), "status");
        if (f == null) f = field(b.getDescriptorForType(), "resCode");
        if (f != null && f.getJavaType() == FieldDescriptor.JavaType.ENUM && enumValue(f, name) == null && !name.startsWith("SUCCESS"))
            throw new Refused(name);
        if (f != null && (f.getJavaType() != FieldDescriptor.JavaType.ENUM || enumValue(f, name) != null)) set(b, f.getName(), name);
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
        if (u == null) u = state.userByMsisdn(msisdn(rq));
        return u != null ? u : state.user(caller);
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

    /** The counterpart of seal: what the app's ModelCipher.encrypt makes, read back; other text as it came. */
    private String open(User u, String hex) throws Exception {
        if (!hex.matches("([0-9a-f]{32})+")) return hex;
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hexBytes(u.symk), "AES"), new IvParameterSpec(modulus.substring(10, 26).getBytes()));
        return new String(c.doFinal(hexBytes(hex)), StandardCharsets.UTF_8);
    }

    /** Reads what the app's RsaEncryptor.rsaEncryptToDigits makes: 5-digit little-endian shorts of the RSA block. */
    private String unseal(String digits) throws Exception {
        if (!digits.matches("[0-9]{320}")) return digits;   // 1024-bit key: 64 shorts
        byte[] b = new byte[128];
        for (int i = 0; i < 64; i++) {
            int v = Integer.parseInt(digits.substring(5 * i, 5 * i + 5));
            b[2 * i] = (byte) v;
            b[2 * i + 1] = (byte) (v >> 8);
        }
        Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        c.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(c.doFinal(b), StandardCharsets.UTF_8);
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

    /**
     * The customer's wallet, with this month's completed top-ups (kind 8) against the cap the app
     * itself applies when it holds no monthly figure (WalletActivity: 10000), and the last top-up.
     */
    private Message.Builder wallet(Message.Builder parent, String f, User u) {
        long since = YearMonth.now().atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        double month = 0;
        int count = 0;
        Txn last = null;
        for (Txn t : state.txnsOf(u.id))
            if (t.kind == 8 && t.status.equals("success")) {
                if (last == null || t.time >= last.time) last = t;
                if (t.time >= since) {
                    month += t.amount;
                    count++;
                }
            }
        return set(sub(parent, f), "walletId", String.valueOf(u.id), "amountRemaining", u.wallet, "enabled", true,
                "kycDone", u.pan != null, "createdAt", 0L, "modifiedAt", System.currentTimeMillis(),
                "monthlyRechargedAmount", month, "monthlyRechargedCount", count, "monthlyRechargeRemaining", Math.max(0, 10000 - month),
                "lastRechargeDate", last == null ? null : last.time, "lastRechargeAmount", last == null ? null : last.amount);
    }

    // ---------------------------------------------------------------- operations

    private void routes() {
        payments();
        others();
        sync();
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
                set(rs, "banks", set(sub(rs, "banks"), "bankId", Integer.parseInt(b[2]), "name", b[0], "type", "U")); // the UPI banks
            for (int i = 0; i < State.BANKS.length; i++)   // the banks that give an account's MMID by SMS (sent to 56767<i>)
                set(rs, "banks", set(sub(rs, "banks"), "bankId", 9000 + i, "name", State.BANKS[i][0], "type", "B",
                        "mmidRecipient", "56767" + i, "mmidSendText", "MMID #F1:4", "requiredFields", "F1:4",
                        "mmidSender", State.mmidSender(State.BANKS[i]), "mmidRegex", State.MMID_SMS[0], "mmidSmsVars", "mmid",
                        "mmidInvalidRegex", State.MMID_SMS[1]));
            set(rs, "bankFields", set(sub(rs, "bankFields"), "fieldId", "F1", "fieldDisplayName", "account"));
            for (String[] o : State.OPERATORS) {
                set(rs, "rechargeOperator", set(sub(rs, "rechargeOperator"), "operatorid", o[0], "operatorname", o[1], "enabled", true));
                set(rs, "dataCardOperator", set(sub(rs, "dataCardOperator"), "operatorid", o[0], "operatorname", o[1], "enabled", true));
            }
            for (Txn t : state.txnsOf(u.id)) set(rs, "transactions", txn(sub(rs, "transactions"), t));
            set(rs, "yesBankWallet", wallet(rs, "yesBankWallet", u), "creditLine", creditLine(rs, u),
                    "p2PPerTransactionLimitNonUpi", State.P2P_LIMIT_NON_UPI, "p2PPerTransactionLimitUpi", State.P2P_LIMIT_UPI);
            merchants(rs, "merchants", l(rq, "merchantListUpdatedTimestamp"));   // the app keeps them and asks later only for newer ones
        });
        on("set_upin,change_upin", "ProtoSetUpin.Response", (rq, rs) -> {
            User u = user(rq);
            String upin = s(rq, "upin");
            if (upin.isEmpty()) upin = s(rq, "newUpin");
            if (u != null && get(rq, "currentUpin") != null && !u.upin.equals(s(rq, "currentUpin"))) u = null;
            if (u != null && !upin.isEmpty()) u.upin = upin;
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
            if (u.kek == null) {
                u.kek = hex(8);
                u.dek = hex(8);
                u.terminalPassword = hex(6);
            }
            Message.Builder code = set(sub(rs, "code"), "personCode", seal(u, "PRSN"), "entityCode", seal(u, "ENTY"));
            set(ok(rs, true), "pspUrl", seal(u, upi.url()), "bankId", seal(u, "UPAY01"), "channel", seal(u, "MB"),
                    "merchantID", seal(u, "DLMERCH0001"), "orgId", seal(u, "UPAY01"), "pspLongCode", seal(u, "UPAYPSP"),
                    "initiatorMobile", seal(u, u.msisdn), "subMerchantID", seal(u, "DLSUB0001"),
                    "terminalID", seal(u, "DLTERM0001"), "terminalPassword", seal(u, u.terminalPassword),
                    "dek", seal(u, aes(u.dek, u.kek)), "kek", seal(u, u.kek), "code", code, "appId", seal(u, "dordalin"),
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
        on("syncAck", "ProtoSyncAck.SyncAckResponse", (rq, rs) -> {
            // The phone acknowledges a push it acted on.
            need(rq).logs.add(Map.of("ack", s(rq, "notificationId"), "action", s(rq, "actionType"), "at", l(rq, "time")));
        });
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

    // ---------------------------------------------------------------- payments

    private User need(Message rq) {
        User u = user(rq);
        if (u == null) throw new Refused("unknown customer");
        return u;
    }

    /**
     * Pays amount from what the request's payRequest (or the request itself) names: a bank account
     * added to the app, the wallet, a card, credits, or UPI, whose leg the UPI server settles later
     * (then effect runs). Returns the recorded transaction: success, pending (UPI) or failed.
     */
    private Txn charge(User u, Message rq, int kind, double amount, String other, Runnable effect) throws Exception {
        Message pay = get(rq, "payRequest") instanceof Message ? (Message) get(rq, "payRequest") : rq;
        String type = s(pay, "accountType").toUpperCase();
        if (type.matches("[0-9]+")) {   // a number: as OnlinePaymentFragment sets PayAir's, or AccountMasterModel.AccountType's in a recharge
            String[] names = pay == rq ? new String[] {"", "WALLET", "BANK", "TEST_BANK", "CREDIT_CARD", "UPI", "OTHER_UPI_APP"}
                    : new String[] {"", "", "WALLET", "CREDIT_CARD", "BANK", "UPI"};
            type = Integer.parseInt(type) < names.length ? names[Integer.parseInt(type)] : type;
        }
        long accountId = pay == rq && get(rq, "selectedAccountPk") != null ? l(rq, "selectedAccountPk") : l(pay, "accountId");
        double credits = Math.min(d(pay, "credits"), u.credits);
        Txn t = state.record(u.id, kind, amount, other, "failed");
        if (!s(rq, "refid").isEmpty()) t.ref = s(rq, "refid");
        t.upiId = s(rq, "upiTxnId").isEmpty() ? null : s(rq, "upiTxnId");
        t.accountId = accountId;
        t.fee = d(pay, "convenienceFee");
        String otp = unseal(s(pay, "otp")), issued = otp.isEmpty() ? null : state.otps.remove("pay:" + u.id);
        if (issued != null && !issued.equals(otp)) return t;   // an OTP that get_otp issued comes back as issued, once
        double due = amount + t.fee - credits;
        boolean paid;
        if (type.contains("UPI")) {
            t.status = "pending";
            t.effect = effect;
            return t;
        } else if (type.contains("WALLET")) {
            paid = u.wallet >= due;
            if (paid) u.wallet -= due;
        } else if (type.contains("CARD")) {
            paid = u.cards.stream().anyMatch(c -> c.id == accountId);
        } else if (type.contains("CREDIT")) {
            paid = u.credits >= due + credits;
            if (paid) u.credits -= due;
        } else {
            Account a = state.account(accountId);
            paid = a != null && u.linked.contains(a.id) && state.transfer(a, null, due);
        }
        if (paid) {
            u.credits -= credits;
            t.status = "success";
            if (effect != null) effect.run();
        }
        return t;
    }

    /** Money arriving for a customer: to the wallet or to the bank account named; recorded as a credit. False: it reached no one. */
    private boolean credit(String msisdn, String accountNo, double amount, String from, boolean wallet) {
        User p = state.userByMsisdn(msisdn);
        Account a = accountNo == null || accountNo.isEmpty() ? null : state.accountByNo(accountNo);
        if (a != null) a.balance += amount;
        else if (p != null && wallet) p.wallet += amount;
        if (p == null && a != null) p = state.userByMsisdn(a.mobile);
        if (p != null) {
            Txn t = state.record(p.id, 1, amount, from, "success");
            t.credit = true;
        }
        return a != null || p != null && wallet;
    }

    /** A transfer's status by its legs: the send leg's until the payee is credited, then the receive leg's. */
    private String p2p(Txn t) {
        String status = t.status;
        return status.equals("success") ? (t.received ? "SUCCESS_RECEIVE_MONEY" : "SUCCESS_SEND_MONEY")
                : status.equals("pending") ? "IN_PROGRESS_SEND_MONEY"
                : status.equals("cancelled") ? "CANCELLED_SEND_MONEY" : status.equals("failed_account_info") ? "FAILED_ACCOUNT_INFO"
                : status.startsWith("refund_success") ? "SUCCESS_REFUND_MONEY"
                : status.startsWith("refund") ? "IN_PROGRESS_REFUND_MONEY" : "FAILED_SEND_MONEY";
    }

    private static String upper(String status) {
        return status.equals("pending") ? "IN_PROGRESS" : status.startsWith("refund") ? "REFUND" : status.toUpperCase();
    }

    private String page(Txn t) {
        return page(t, null);
    }

    /** With end (a flow's terminate path), a settled payment's page leads there, as a gateway's page does once the bank has answered. */
    private String page(Txn t, String end) {
        String lead = end == null || t.status.equals("pending") ? ""
                : "<head><meta http-equiv=\"refresh\" content=\"0; url=" + url() + "/app_server/customer/" + end + "?refid=" + t.ref + "\"></head>";
        return "<html>" + lead + "<body><h3>" + (t.credit ? "Received" : "Paid") + " Rs " + String.format("%.2f", t.amount)
                + (t.other == null ? "" : (t.credit ? " from " : " to ") + (t.merchantId != 0 ? t.otherName : t.other)) + "</h3><p>Ref " + t.ref + ": "
                + t.status + "</p>" + (t.status.equals("pending") ? "<a href=\"" + upiInvokeUrl(t) + "\">Pay by UPI</a>" : "") + "</body></html>";
    }

    /** Where a pending payment's UPI leg is paid: the payee's UPI ID (else the first merchant's), amount and reference. */
    private static String upiInvokeUrl(Txn t) {
        return "upi://pay?pa=" + payee(t) + "&am=" + (t.amount + t.fee) + "&tr=" + t.ref;
    }

    private static String payee(Txn t) {
        return t.other != null && t.other.contains("@") ? t.other : State.vpa(State.MERCHANTS[0]);
    }

    /** A reply's ResponseData for a payment: status, ids, balances, the UPI leg's payee and link. */
    private Message.Builder result(Message.Builder b, Txn t, User u, String status) {
        if (b == null) return null;
        Message.Builder w = wallet(b, "yesBankWallet", u);
        return fill(status(b, status), "txnId", t.ref, "amountPayable", t.amount + t.fee, "bankAmount", t.amount,
                "serverTimestamp", System.currentTimeMillis(), "invalidateOtp", !t.status.equals("pending"),
                "remainingGenericCredits", u.credits, "remainingMerchantCredits", 0, "yesBankWallet", w,
                "payeeVpa", t.status.equals("pending") ? payee(t) : null, "expiryTime", t.time + 600000,
                "upiInvokeUrl", t.status.equals("pending") ? upiInvokeUrl(t) : null);
    }

    private void payments() {
        on("send_money,merchant_send_money", "ProtoSendMoney.SendMoneyResponse", (rq, rs) -> {
            User u = need(rq);
            double amount = d(rq, "payRequest.amount") - d(rq, "payRequest.convenienceFee");
            String payee = s(rq, "payeeMsisdn"), accountNo = unseal(s(rq, "payeeAccountNo")), type = s(rq, "payeeAccountType");
            if (type.equals("BANK_ACCOUNT") && !accountNo.isEmpty()
                    && u.payees.stream().noneMatch(p -> p.accountNo.equals(accountNo) && p.msisdn.equals(State.last10(payee)))) {
                Payee p = new Payee();   // the payee's account is kept for the next lookup of that number
                p.id = state.id();
                p.name = s(rq, "payeeNickName");
                p.accountNo = accountNo;
                p.ifsc = s(rq, "ifscCode");
                p.bank = s(rq, "payeeBankName");
                p.msisdn = State.last10(payee);
                u.payees.add(p);
            }
            Message qr = (Message) get(rq, "qrCode");
            String vpa = qr != null ? s(qr, "payeeVpa") : "";
            String other = !vpa.isEmpty() ? vpa : !payee.isEmpty() ? payee : s(rq, "payeeNickName");
            boolean viaUpi = s(rq, "payRequest.accountType").contains("UPI"); // then the UPI leg pays accounts and VPAs
            Account toVpa = state.accountByVpa(!vpa.isEmpty() ? vpa : accountNo);
            boolean[] received = {false};   // the payee credited as the money is taken (via UPI, the UPI leg credits the payee's account)
            Txn t = charge(u, rq, 1, amount, other, () -> {
                if (!viaUpi || type.equals("WALLET"))
                    received[0] = credit(payee, type.equals("UPI") ? (toVpa == null ? "" : toVpa.no) : accountNo, amount, u.msisdn, type.equals("WALLET"));
            });
            t.received = received[0];
            t.remarks = s(rq, "remarks");
            t.otherName = s(rq, "payeeNickName");
            if (t.status.equals("success") && type.equals("BANK_ACCOUNT") && !viaUpi && state.accountByNo(accountNo) == null) {
                t.status = "failed_account_info";   // no bank holds the account: the money taken waits for its refund
            }
            set(rs, "responseData", result(sub(rs, "responseData"), t, u, p2p(t)));
            set(rs, "displayHtml", page(t));
        });
        on("txnStatus_p2p,txnStatus_p2m", "ProtoPeerToPeerTransactionStatus.StatusResponse", (rq, rs) -> {
            User u = need(rq);
            Txn t = state.txn(s(rq, "refid"));
            if (t == null || t.customer != u.id) {
                status(rs, "FAILED_SEND_MONEY");
                set(rs, "message", "No such transaction");
                return;
            }
            result(rs, t, u, p2p(t));
            set(rs, "message", t.status, "bankName", state.account(t.accountId) == null ? "" : state.account(t.accountId).bank,
                    "creditAmount", 0, "isRetry", t.status.equals("failed"), "retryCount", 0, "bankRRN", t.upiId);
        });
        on("txnStatus,txnStatus_wallettxn", "ProtoTransactionStatus.StatusResponse", (rq, rs) -> {
            User u = need(rq);
            Txn t = state.txn(s(rq, "refid"));
            if (t == null || t.customer != u.id) {
                status(rs, "NOT_FOUND");
                return;
            }
            result(rs, t, u, upper(t.status));
            set(rs, "message", t.status, "creditAmount", 0, "extraData", t.remarks);
        });
        on("upi_init_payment", "ProtoUPIInitPayment.Response", (rq, rs) -> {
            Txn t = state.txn(s(rq, "customerRefId").isEmpty() ? s(rq, "refid") : s(rq, "customerRefId"));
            if (t != null && t.customer == need(rq).id) t.upiId = s(rq, "msgId");
            ok(rs, t != null);
        });
        on("upi_do_service", "ProtoUPIDoService.Response", (rq, rs) -> {
            User u = need(rq);
            Txn t = state.txn(s(rq, "customerRefId"));
            if (t == null) t = state.txn(s(rq, "msgId"));
            if (t == null || t.customer != u.id) {
                ok(rs, false);
                set(rs, "response", "<html><body>No such transaction</body></html>");
                return;
            }
            String code = s(rq, "upiRespCode");
            if (t.status.equals("pending") && !code.isEmpty() && !code.equals("000") && !code.equals("00")) t.status = "failed";
            status(rs, upper(t.status));
            String flow = s(rq, "txnType");
            set(rs, "response", page(t, flow.equals("SEND_MONEY") ? "pg2turl_send_money" : flow.equals("WALLET_TOPUP") ? "pg2turl_wallet_topup" : "pay_air_terminate"));
        });
        on("validate_payment", "ProtoValidatePayment.Response", (rq, rs) -> {
            User u = need(rq);
            String otp = state.otps.remove("pay:" + u.id);
            ok(rs, otp != null && otp.equals(s(rq, "otp")));
        });
        on("get_otp", "ProtoSendOTP.OTPRequest", "ProtoSendOTP.OTPResponse", (rq, rs) -> {
            User u = need(rq);
            String key = "pay:" + u.id, at = state.otps.get(key + ":at");
            long now = System.currentTimeMillis(), issued = at == null || !state.otps.containsKey(key) ? 0 : Long.parseLong(at);
            if (now - issued < 300000 && l(rq, "lastOtpReceivedTimeInIST") >= issued) {
                status(rs, "REUSE");   // the app holds the code sent last, unused and live
                return;
            }
            if (now - issued >= 30000) {   // a new code goes to the customer's phone
                state.otps.put(key, digits(6));
                state.otps.put(key + ":at", String.valueOf(issued = now));
            }
            status(rs, "WAIT");   // the app shows its OTP screen until the code comes or the wait ends
            set(rs, "waitTimeInSec", (issued + 30000 - now) / 1000 + 1);
        });
        on("cancel_txn", "ProtoCancelTxn.CancelTxnResponse", (rq, rs) -> {
            Txn t = state.txn(s(rq, "refId"));
            User u = state.userByMsisdn(msisdn(rq));
            boolean ok = t != null && t.status.equals("pending") && (u == null || t.customer == u.id);
            if (ok) {
                t.status = "cancelled";
                t.effect = null;
            }
            ok(rs, ok);
        });
        on("wallet_topup", "ProtoWalletTopup.WalletTopupResponse", (rq, rs) -> {
            User u = need(rq);
            double amount = d(rq, "payRequest.amount");
            Txn t = charge(u, rq, 8, amount, State.vpa(State.MERCHANTS[0]), () -> u.wallet += amount);
            set(rs, "responseData", result(sub(rs, "responseData"), t, u, upper(t.status)));
            set(rs, "displayHtml", page(t));
        });
        on("wallet_redeem", "ProtoWalletRedeem.Request", "ProtoWalletRedeem.ResponseData", (rq, rs) -> {
            User u = need(rq);
            double amount = d(rq, "amount"), fee = d(rq, "convenienceFee");
            String no = s(rq, "accountDetail.accountNo");
            Txn t = state.record(u.id, 9, amount, no, "failed");
            if (!s(rq, "refid").isEmpty()) t.ref = s(rq, "refid");
            t.fee = fee;
            if (u.wallet >= amount + fee && !no.isEmpty()) {
                u.wallet -= amount + fee;
                Account a = state.accountByNo(no);
                if (a != null) a.balance += amount;
                t.status = "success";
            }
            result(rs, t, u, upper(t.status));
            set(rs, "userMessage", t.status.equals("success") ? "Rs " + amount + " sent to account " + no : "Wallet balance too low");
        });
        on("create_yesbank_wallet", "ProtoYesBankWalletCreate.YesBankWalletCreateRequest", "ProtoYesBankWalletCreate.YesBankWalletCreateResponse", (rq, rs) -> {
            User u = need(rq);
            // The app seals the Aadhaar number and the OTPs as it seals an account number; an
            // Aadhaar's code is issued for that number, which its OTP step sends again.
            String step = s(rq, "txnType"), aadhaar = unseal(s(rq, "adhaar"));
            String key = "wallet:" + u.id + (step.startsWith("ADHAAR") ? ":" + aadhaar : "");
            boolean ok = true;
            if (step.endsWith("OTP")) {
                ok = unseal(s(rq, "otp")).equals(state.otps.get(key));
                if (ok) state.otps.remove(key);
                if (ok && step.startsWith("ADHAAR")) u.pan = "KYC";
            } else {
                if (step.startsWith("ADHAAR") && !aadhaar.matches("[0-9]{12}")) ok = false;
                else state.otps.put(key, digits(6));
            }
            status(rs, !ok ? "FAILED" : step.equals("USER_REGISTRATION") && u.pan != null ? "USER_REGISTRATION_DONE" : "SUCCESS");
            set(rs, ok ? "successResponseDesc" : "failureResponseDesc", ok ? step + " done for wallet " + u.id : step + " failed");
        });
        on("mobile_recharge", "ProtoRechargeMobile.Response", (rq, rs) -> {
            User u = need(rq);
            double amount = d(rq, "amount");
            double before = u.credits;
            Txn t = charge(u, rq, rechargeKind(s(rq, "type")), amount, s(rq, "numToRecharge"), null);
            t.otherName = s(rq, "networkprovider");
            status(rs, upper(t.status));
            set(rs, "failureReason", t.status.equals("failed") ? "Payment not possible from the chosen account" : null,
                    "invalidateOtp", true, "bankAmountUsed", t.status.equals("success") ? amount - (before - u.credits) : 0,
                    "creditsUsed", before - u.credits, "walletBalance", u.wallet, "bbpsTxnId", t.ref, "isbbpsTxn", false,
                    "canRaiseDispute", !t.status.equals("success"), "billerRefNo", t.ref);
        });
        on("pay_air,pay_card_bill,pay_fastag_card,pay_loan", "ProtoPayAir.AirResponse", (rq, rs) -> {
            User u = need(rq);
            double amount = d(rq, "payRequest.amount");   // OnlinePaymentFragment sends the fee beside it
            // txnType is set only on a UPI payment; otherwise the part the request carries names it
            String type = rq.hasField(rq.getDescriptorForType().findFieldByName("txn_type")) ? s(rq, "txnType")
                    : get(rq, "fastagRechargeRequest") != null ? "FASTAG" : get(rq, "creditCardPaymentRequest") != null ? "CREDIT_CARD"
                    : get(rq, "loanRepaymentRequest") != null ? "LOAN" : get(rq, "merchantRequest") != null ? "MERCHANT" : "RECHARGE";
            String other = type.contains("FASTAG") ? open(u, s(rq, "fastagRechargeRequest.vehicleNumber"))
                    : type.contains("LOAN") ? "loan" : type.contains("MERCHANT") ? s(rq, "merchantRequest.merchantId")
                    : type.contains("CREDIT_CARD") ? unseal(s(rq, "creditCardPaymentRequest.cardNumber")) : s(rq, "rechargeRequest.numToRecharge");
            int kind = type.contains("FASTAG") ? 24 : type.contains("LOAN") ? 16 : type.contains("CREDIT_CARD") ? 12
                    : type.contains("MERCHANT") ? 1 : rechargeKind(s(rq, "rechargeRequest.type"));
            long loanCredit = l(rq, "loanRepaymentRequest.creditLineId");
            String payType = s(rq, "payRequest.accountType");   // PayAir's number for UPI is 5, as charge() reads it
            boolean viaUpi = payType.contains("UPI") || payType.equals("5"); // then the UPI leg pays the merchant
            Txn t = charge(u, rq, kind, amount, other, () -> {
                if (kind == 16)
                    for (Loan l : state.loans) if (l.customer == u.id && (loanCredit == 0 || l.creditLine == loanCredit)) l.paid += amount;
                if (kind == 1 && !viaUpi && State.merchant(l(rq, "merchantRequest.merchantId")) != null)
                    state.accountByVpa(State.vpa(State.merchant(l(rq, "merchantRequest.merchantId")))).balance += amount;
                for (Bill b : state.bills) if (b.customer == u.id && other.equals(b.number)) b.paid = true;
            });
            if (kind == 16)
                for (Loan l : state.loans) if (l.customer == u.id && (loanCredit == 0 || l.creditLine == loanCredit)) l.repayments.add(t);
            if (kind == 1 && State.merchant(l(rq, "merchantRequest.merchantId")) != null) {
                t.merchantId = l(rq, "merchantRequest.merchantId");
                t.otherName = State.merchant(t.merchantId)[1];
                if (t.status.equals("pending")) t.other = State.vpa(State.merchant(t.merchantId));
            }
            Message.Builder data = result(sub(rs, "responseData"), t, u, upper(t.status));
            set(data, "creditAmount", 0);
            set(rs, "responseData", data);
            set(rs, "displayHtml", page(t));
        });
        on("refund_money,card_bill_refund", "ProtoRefundMoney.RefundMoneyResponse", (rq, rs) -> {
            User u = need(rq);
            Txn t = state.txn(s(rq, "txnId"));
            boolean ok = t != null && t.customer == u.id && (t.status.equals("failed_account_info") || t.status.equals("refund_eligible"));
            if (ok) {
                Account a = state.accountByNo(unseal(s(rq, "accountNo")));   // RSA-sealed by the app
                if (a == null) a = state.account(l(rq, "accountId"));
                if (a != null) a.balance += t.amount;
                else u.wallet += t.amount;
                t.status = "refund_success";
            }
            status(rs, ok ? "SUCCESS_REFUND_MONEY" : "FAILED_REFUND_MONEY");
            set(rs, "txnMsg", ok ? "Rs " + t.amount + " refunded" : "Nothing to refund", "txnId", s(rq, "txnId"));
        });
        on("get_credit_info", "ProtoGetCreditsInfo.Response", (rq, rs) -> {
            User u = need(rq);
            double total = d(rq, "totalAmount"), use = Math.min(total, u.credits);
            set(ok(rs, true), "totalCredit", use, "accountAmount", total - use);
        });
    }

    // ---------------------------------------------------------------- accounts, bills and the rest

    private Message.Builder accountData(Message.Builder b, Account a) {
        return set(b, "accountId", a.id, "maskedAccountNumber", "XXXXXX" + a.no.substring(a.no.length() - 4),
                "upiAccountType", a.type, "ifsc", a.ifsc, "accountStatus", "ONUS", "payerVpa", a.vpa, "bankId", a.id,
                "bankName", a.bank, "isMpinSet", a.pin != null, "accountHolderName", a.holder, "pinType", "N",
                "pinLength", 4, "isAadhaarPaymentEnabled", false, "accountType", "UPI", "accountRefNumber", String.valueOf(a.id), "otpLength", "6");
    }

    private Bill bill(User u, int billerId, String number) {
        for (Bill b : state.bills)
            if (b.customer == u.id && b.billerId == billerId && b.number.equals(number) && !b.paid) return b;
        Bill b = new Bill();
        b.id = state.id();
        b.customer = u.id;
        b.billerId = billerId;
        b.number = number;
        b.amount = 100 + Math.floorMod(number.hashCode(), 2000);   // the biller's bill for that consumer number
        b.due = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 15 * 86400000L));
        state.bills.add(b);
        return b;
    }

    private double emi(double amount, int months) {
        return Math.round(amount * (1 + 0.015 * months) / months);
    }

    /** A credited loan's EMI due: a month's EMI, or what is left of the loan when less. */
    private double due(Loan l) {
        return Math.min(Math.max(0, l.amount - l.paid), emi(l.amount, l.tenure == 0 ? 3 : l.tenure));
    }

    /** A loan's first EMI falls due a month from the day its terms are worked out: the terms show it, and the loan keeps it. */
    private static java.time.LocalDate firstEmi() {
        return java.time.LocalDate.now().plusMonths(1);
    }

    /** A day as the credit line shows its loans and repayments (dd MMM yyyy). */
    private static String day(java.time.LocalDate d) {
        return d.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy"));
    }

    private static String day(long millis) {
        return day(java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
    }

    /** A biller's category id, the transaction type its bills are paid under (Electricity's is the app's 10). */
    private static int categoryId(String[] biller) {
        return biller[1].equals("Electricity") ? 10 : 100 + Integer.parseInt(biller[0]);
    }

    private void others() {
        on("add_account", "ProtoAddAccount.Response", (rq, rs) -> {
            User u = need(rq);
            String no = unseal(s(rq, "accountNo")); // RSA-encrypted by the app, as the MMID: the number's last digits
            Account a = state.accountByNo(no);
            if (a == null || !a.mobile.equals(u.msisdn)) {
                a = state.openAccount(u.msisdn, s(rq, "bankName"));
                String mmid = unseal(s(rq, "mmid"));   // the bank's account of this number has the MMID its SMS gave
                if (!mmid.isEmpty() && (!a.mmid.equals(mmid) || !a.no.endsWith(no))) throw new Refused("no account " + no + " with MMID " + mmid);
            }
            boolean fresh = !u.linked.contains(a.id);
            if (fresh) u.linked.add(a.id);
            status(rs, fresh ? "SUCCESS" : "EXISTS");
            set(rs, "pk", a.id, "failureReasonTitle", fresh ? null : "Account exists", "failureReasonMsg", fresh ? null : a.no + " is added already");
            for (Txn t : state.txnsOf(u.id)) if (t.accountId == a.id) set(rs, "transactions", txn(sub(rs, "transactions"), t));
        });
        on("delete_account", "ProtoDeleteAccount.Response", (rq, rs) -> {
            User u = need(rq);
            ok(rs, u.linked.remove(Long.valueOf(l(rq, "pk"))));
        });
        on("add_card", "ProtoCardAdd.Response", (rq, rs) -> {
            User u = need(rq);
            String no = unseal(s(rq, "cardNumber"));
            if (!no.matches("[0-9]{12,19}")) {
                status(rs, "INVALID");
                return;
            }
            for (Card c : u.cards)
                if (c.number.equals(no)) {
                    set(status(rs, "EXISTS"), "creditCardId", c.id, "failureReasonTitle", "Card exists");
                    return;
                }
            Card c = new Card();
            c.id = state.id();
            c.number = no;
            c.bank = s(rq, "bankName");
            c.type = s(rq, "cardType");
            c.expiry = unseal(s(rq, "expiryDate"));
            u.cards.add(c);
            set(ok(rs, true), "creditCardId", c.id, "isOnlineOtpSupported", true, "isTtpSupported", false, "isRechargeTtpSupported", false);
        });
        on("delete_card", "ProtoCardDelete.Response", (rq, rs) -> {
            long id = l(rq, "cardId");
            boolean ok = false;
            for (User u : state.users.values()) ok |= u.cards.removeIf(c -> c.id == id);
            ok(rs, ok);
        });
        on("listBank", "ProtoUPIListBank.Response", (rq, rs) -> {
            ok(rs, true);
            for (String[] b : State.BANKS) set(rs, "bankName", set(sub(rs, "bankName"), "bankIIN", b[2], "bankName", b[0]));
        });
        on("check_upi_registration", "ProtoUpiRegistrationSimCheck.Response", (rq, rs) -> {
            User u = need(rq);
            boolean known = !State.bank(s(rq, "bankiin").isEmpty() ? s(rq, "bankname") : s(rq, "bankiin"))[1].equals("UPAY");
            status(rs, known ? "SUCCESS" : "STOP_FLOW");
            set(rs, "onlyUcNumberAllowed", true, "messageContent", set(sub(rs, "messageContent"), "header", known ? "Bank found" : "Bank not on UPI",
                    "headerDetail", known ? "Your number " + u.msisdn + " can link accounts at " + s(rq, "bankname") : "Choose another bank"));
        });
        on("upi_account", "ProtoUPIAccount.Response", (rq, rs) -> {
            User u = need(rq);
            for (Message d : list(rq, "accountData")) {
                String masked = s(d, "maskedAccountNumber"), tail = masked.length() >= 4 ? masked.substring(masked.length() - 4) : masked;
                for (Account a : state.accountsOf(u.msisdn))
                    if (a.ifsc.equals(s(d, "ifsc")) && a.no.endsWith(tail) && !u.linked.contains(a.id)) u.linked.add(a.id);
            }
            boolean any = false;
            for (Account a : state.accountsOf(u.msisdn))
                if (a.vpa != null && u.linked.contains(a.id)) {
                    set(rs, "upiAccountData", accountData(sub(rs, "upiAccountData"), a));
                    any = true;
                }
            ok(rs, true);
            if (!any) set(rs, "invokeRegAccDialog", set(sub(rs, "invokeRegAccDialog"), "header", "No UPI account",
                    "message", "Add a bank account to pay with UPI", "btnText", "Add account", "isCancelable", true, "actionType", "ADD_ACCOUNT"));
        });
        on("pre_check_balance", "ProtoPreCheckBalance.Response", (rq, rs) -> {
            User u = need(rq);
            Account a = null;
            for (Account x : state.accountsOf(u.msisdn)) if (x.no.endsWith(s(rq, "accountPrimaryNumber").replaceAll(".*(....)$", "$1"))) a = x;
            status(rs, a == null ? "FAILED" : a.pin == null ? "STOP_FLOW" : "SUCCESS");
            set(rs, "messageContent", set(sub(rs, "messageContent"), "header", a == null ? "Account not found" : a.pin == null ? "Set UPI PIN" : a.bank,
                    "headerDetail", a == null ? "Add the account first" : a.pin == null ? "Set a UPI PIN to check the balance" : "Enter your UPI PIN"));
        });
        on("pre_confirm_collect", "ProtoUPIPreCheckConfirmCollect.Response", (rq, rs) -> {
            User u = need(rq);
            boolean pin = state.accountsOf(u.msisdn).stream().anyMatch(a -> a.pin != null && a.vpa != null);
            status(rs, pin ? "SUCCESS" : "STOP_FLOW");
            set(rs, "messageContent", set(sub(rs, "messageContent"), "header", pin ? "Approve request" : "Set UPI PIN",
                    "headerDetail", pin ? "Pay with your UPI PIN" : "Set a UPI PIN on a linked account first"));
        });
        on("confirm_collect_money_update", "ProtoConfirmCollectMoneyUpdation.Response", (rq, rs) -> {
            User u = need(rq);
            Txn t = state.txn(s(rq, "txnid"));
            if (t == null) {
                t = state.record(u.id, 13, 0, s(rq, "upiMsisdn"), "pending");
                t.upiId = s(rq, "txnid");
            }
            String st = s(rq, "status").toLowerCase();
            t.status = st.contains("success") ? "success" : st.contains("fail") ? "failed" : st.contains("declin") || st.contains("cancel") ? "cancelled" : "pending";
            t.accountId = l(rq, "accountId");
        });
        on("fetch_receive_money", "ProtoFetchReceiveMoneyTransactions.Response", (rq, rs) -> {
            User u = need(rq);
            for (Txn t : state.txnsOf(u.id)) {
                if (!t.credit) continue;
                Account a = state.account(t.accountId);
                set(rs, "receiveTransactions", set(sub(rs, "receiveTransactions"), "amount", t.amount, "instument", "ACCOUNT",
                        "maskedAccountNumber", a == null ? "" : "XXXX" + a.no.substring(a.no.length() - 4), "remarks", t.remarks,
                        "senderInfo", t.otherName != null ? t.otherName : t.other, "txnId", t.ref, "txnStatus", upper(t.status), "txnTime", t.time));
            }
            ok(rs, true);
        });
        on("payee_account,card_bill_account", "ProtoFetchPayeeAccount.Response", (rq, rs) -> {
            User u = need(rq);
            String payee = s(rq, "payeeMsisdn");
            try {   // the app sends it encoded (UpiUtils.encodeData), as msisdn()
                String dec = new String(Base64.getDecoder().decode(payee.trim()), StandardCharsets.UTF_8);
                if (dec.matches("\\+?[0-9]{10,13}")) payee = dec;
            } catch (IllegalArgumentException ignored) {
            }
            payee = State.last10(payee);
            User p = state.userByMsisdn(payee);
            List<String> listed = new ArrayList<>();   // account numbers go out as ModelCipher reads them
            for (Account a : state.accountsOf(payee)) {
                listed.add(a.no);
                set(rs, "payeeAccounts", set(sub(rs, "payeeAccounts"), "accuntNo", seal(u, a.no), "bankName", a.bank, "ifscCode", a.ifsc,
                        "nickName", a.holder, "isUpiSupport", a.vpa != null, "bankDetail", a.bank));
            }
            for (Payee a : u.payees)
                if (a.msisdn.equals(payee) && !listed.contains(a.accountNo))
                    set(rs, "payeeAccounts", set(sub(rs, "payeeAccounts"), "accuntNo", seal(u, a.accountNo), "bankName", a.bank,
                            "ifscCode", a.ifsc, "nickName", a.name, "isUpiSupport", false, "bankDetail", a.bank));
            Profile pp = state.profiles.get(payee);
            if (pp != null) for (String v : pp.vpas.keySet()) set(rs, "payeeVpa", set(sub(rs, "payeeVpa"), "vpa", v));
            for (String[] b : State.BANKS)
                set(rs, "bankInfo", set(sub(rs, "bankInfo"), "bankName", b[0], "ifscCode", b[1], "acctMinLength", 9, "acctMaxLength", 18,
                        "askIfsc", true, "isUpiSupport", true, "isAcctNumAlphanumericSupport", false));
            for (long id : u.linked) set(rs, "p2PAccount", set(sub(rs, "p2PAccount"), "accountId", id, "accountType", "BANK"));
            set(rs, "p2PAccount", set(sub(rs, "p2PAccount"), "accountId", u.id, "accountType", "WALLET"));
            set(ok(rs, true), "balance", u.wallet, "isPayeeWalletPaymentEligible", p != null, "payeeWalletNickName", p == null ? null : "Wallet " + payee,
                    "showZeroConvenienceFee", true, "isWalletRedeemAmountNonEditable", false, "showNewAccountPop", listed.isEmpty());
        });
        on("payee_card", "ProtoFetchPayeeCard.Response", (rq, rs) -> {
            User u = need(rq);
            for (Card c : u.cards)
                set(rs, "payeeCards", set(sub(rs, "payeeCards"), "bankName", c.bank, "cardNo", seal(u, c.number),
                        "maskedCardNumber", "XXXX" + c.number.substring(Math.max(0, c.number.length() - 4)), "billAmount", 0));
            for (String[] b : State.BANKS) set(rs, "bankInfo", set(sub(rs, "bankInfo"), "bankName", b[0], "ifscCode", b[1]));
            for (long id : u.linked) set(rs, "paymentAccount", set(sub(rs, "paymentAccount"), "accountId", id, "accountType", "BANK"));
            set(rs, "paymentAccount", set(sub(rs, "paymentAccount"), "accountId", u.id, "accountType", "WALLET"));
            set(ok(rs, true), "minAmount", 1, "maxAmount", 200000, "showZeroConvenienceFee", true);
        });
        on("fetch_bbps_biller", "ProtoBillerList.Response", (rq, rs) -> {
            int order = 0;   // first the mobile recharge (no billers): child 0 of the drawer's recharge group, as home's tile opens it
            set(rs, "billerCategory", set(sub(rs, "billerCategory"), "categoryOrder", order++, "categoryName", "Mobile Recharge"));
            for (String[] b : State.BILLERS) {
                if (order == 3)   // child 3 is the card bill, as the accounts screen's "pay bill" of a card opens it
                    set(rs, "billerCategory", set(sub(rs, "billerCategory"), "categoryId", 12, "categoryOrder", order++, "categoryName", "Credit Card"));
                Message.Builder f = set(sub(sub(sub(rs, "billerCategory"), "billerList"), "fieldDetails"), "paramName", "Consumer Number",
                        "dataType", "NUMERIC", "isOptional", false, "validationRegex", "^[0-9]{6,12}$", "label", "Consumer Number",
                        "placeholder", "6 to 12 digits", "helpText", b[3]);
                Message.Builder d = set(sub(sub(rs, "billerCategory"), "billerList"), "billerId", Integer.parseInt(b[0]), "isBbpsBiller", true,
                        "billerName", b[2], "shouldFetch", true, "searchKeyword", b[1], "fieldDetails", f, "canRaiseDispute", true);
                set(rs, "billerCategory", set(sub(rs, "billerCategory"), "categoryId", categoryId(b),
                        "categoryOrder", order++, "categoryName", b[1], "billerList", d));
            }
            set(rs, "billerCategory", set(sub(rs, "billerCategory"), "categoryId", 24, "categoryOrder", order++, "categoryName", "FASTag"));
            set(rs, "billerCategory", set(sub(rs, "billerCategory"), "categoryId", 6, "categoryOrder", order++, "categoryName", "Datacard"));
            set(status(rs, "SUCCESS"), "billerListSyncTime", System.currentTimeMillis());
        });
        on("get_balance_bbps", "ProtoGetBalance.Response", (rq, rs) -> {
            User u = need(rq);
            String number = "";
            for (Message m : list(rq, "customerDetails")) number = s(m, "value").isEmpty() ? s(m, "paramValue") : s(m, "value");
            if (number.isEmpty()) number = s(rq, "numToRecharge");
            int biller = (int) l(rq, "billerId");
            if (number.isEmpty()) {
                set(ok(rs, false), "errorMessage", "Enter the consumer number");
                return;
            }
            Bill b = bill(u, biller, number);
            set(ok(rs, true), "balance", b.amount, "utilityBillId", String.valueOf(b.id), "billStatusText", "Due on " + b.due,
                    "minAmount", 1, "maxAmount", b.amount, "isAmoutFieldEditable", false, "numOfPriorityParams", 1,
                    "billerDetails", set(sub(rs, "billerDetails"), "name", "Consumer Number", "value", number, "dataType", "NUMERIC"));
        });
        on("get_bill_info", "ProtoGetBillInfo.Response", (rq, rs) -> {
            User u = need(rq);
            Bill b = null;
            for (Bill x : state.bills) if (x.customer == u.id && !x.paid && !x.dismissed && (b == null || x.id == l(rq, "billId"))) b = x;
            if (b == null) {
                ok(rs, false);
                return;
            }
            String[] biller = State.BILLERS[Math.floorMod(b.billerId - 1, State.BILLERS.length)];
            set(ok(rs, true), "accountNumber", b.number, "amount", (int) b.amount, "billId", b.id, "billInfo", biller[2] + " bill due " + b.due,
                    "billerId", b.billerId, "dueDate", b.due, "numToRecharge", b.number,   // the app reads whole rupees; no operator for a biller's bill
                    "positiveBtnTxt", "Pay", "type", categoryId(biller));
        });
        on("dismiss_bill", "ProtoDismissBill.Response", (rq, rs) -> {
            User u = need(rq);
            boolean ok = false;
            for (Bill b : state.bills)
                if (b.customer == u.id && (b.id == l(rq, "billId") || b.number.equals(s(rq, "rechargeNumber")))) ok = b.dismissed = true;
            ok(rs, ok);
        });
        on("mobile_circle", "ProtoMobileCircle.Response", (rq, rs) -> {
            String m = msisdn(rq);   // sent encoded (UpiUtils.encodeData)
            if (m.length() != 10) {
                ok(rs, false);
                return;
            }
            String[] op = State.OPERATORS[(m.charAt(1) - '0') % State.OPERATORS.length];
            String[] keys = {"actual_price", "validity", "talk_time", "desc_data", "plan_type"};
            java.util.StringJoiner plans = new java.util.StringJoiner(",", "[", "]");   // a page for each plan: the app buys a page's pieces together, at their summed price
            for (String[] p : State.plans(op[0], String.valueOf(m.charAt(2)))) {
                java.util.StringJoiner f = new java.util.StringJoiner(",", "{", "}");
                for (int i = 0; i < keys.length; i++) f.add('"' + keys[i] + "\":\"" + p[i + 2] + '"');
                plans.add(f.toString());
            }
            set(ok(rs, true), "circleCode", String.valueOf(m.charAt(2)), "operatorCode", op[0], "recommendedPlans", plans.toString());
        });
        on("getfacet_recharge_plan", "ProtoGetFacetOperatorPlan.Response", (rq, rs) -> {
            String q = s(rq, "searchedString").toLowerCase();
            java.util.regex.Matcher range = java.util.regex.Pattern.compile("actual_price:\\[(\\d+) to (\\d+)]").matcher(q);
            boolean byPrice = range.matches();   // the plans screen asks for a price range
            for (String[] p : State.plans(s(rq, "operator"), s(rq, "circle")))   // what the operator sells in the circle
                if (byPrice ? Double.parseDouble(p[2]) >= Double.parseDouble(range.group(1)) && Double.parseDouble(p[2]) <= Double.parseDouble(range.group(2))
                        : q.isEmpty() || String.join(" ", java.util.Arrays.copyOfRange(p, 2, p.length)).toLowerCase().contains(q))
                    set(rs, "rechargeplans", set(sub(rs, "rechargeplans"), "actualPrice", p[2], "validity", p[3], "talkTime", p[4],
                            "descData", p[5]));
            ok(rs, true);
        });
        on("fetch_merchant", "ProtoFetchMerchant.Response", (rq, rs) -> {
            need(rq);
            merchants(rs, l(rq, "merchantListUpdatedTimestamp"));
            ok(rs, true);
        });
        on("fetch_merchant_by_tag", "ProtoFetchMerchants.FetchMerchantResponse", (rq, rs) -> {
            for (String[] m : State.MERCHANTS) set(rs, "masterMerchantId", Integer.parseInt(m[0]));
            ok(rs, true);
        });
        on("merchant_account", "ProtoFetchMerchantAccount.Response", (rq, rs) -> {
            String k = s(rq, "merchantKeyword").toLowerCase();
            int n = 0;
            for (String[] m : State.MERCHANTS)
                if (m[1].toLowerCase().contains(k) || m[2].toLowerCase().contains(k) || m[4].equals(k)) {
                    set(rs, "merchantAccounts", set(sub(rs, "merchantAccounts"), "merchantId", Integer.parseInt(m[0]), "merchantNickName", m[1]));
                    n++;
                }
            set(ok(rs, true), "merchantAccountMsg", n == 0 ? "No merchant matches " + k : n + " merchants");
        });
        on("merchant_account_detail", "ProtoFetchMerchantAccountDetail.Response", (rq, rs) -> {
            User u = need(rq);
            String[] m = State.merchant(l(rq, "merchantId"));
            if (m == null) {
                ok(rs, false);
                return;
            }
            for (long id : u.linked) set(rs, "p2MAccount", set(sub(rs, "p2MAccount"), "accountId", id, "accountType", "BANK"));
            set(rs, "p2MAccount", set(sub(rs, "p2MAccount"), "accountId", u.id, "accountType", "WALLET"));
            set(ok(rs, true), "merchantMsisdn", m[4], "minAmount", 1, "maxAmount", 100000, "isKycDone", true,
                    "merchantAccountMsg", m[1] + ", " + m[3], "showZeroConvenienceFee", true);
        });
        on("offers_list", "ProtoOffersList.Response", (rq, rs) -> {
            User u = need(rq);   // the running offers, as they read for this customer
            StringBuilder sb = new StringBuilder();
            for (String[] o : State.OFFERS) sb.append(sb.length() == 0 ? "" : "|").append(String.format(o[0], u.referCode)).append('|').append(o[1]);
            set(ok(rs, true), "offersListString", sb.toString());
        });
        on("get_offer_info", "ProtoGetOfferInfo.Response", (rq, rs) -> {
            User u = need(rq);   // home's suggestions: what this customer's state still lacks
            if (u.pan == null)   // the wallet's KYC not done (wallet(): kycDone); opens the wallet's KYC
                set(rs, "suggestion", set(sub(rs, "suggestion"), "suggestionId", 31, "suggestionTitle", "Complete your wallet KYC",
                        "suggestionSubtitle", "Verify your mobile and Aadhaar to load money", "suggestionButtonTxt", "Do KYC", "suggestionView", "3.1"));
            if (u.linked.isEmpty())   // no bank account added; opens AddPaymentMethod's MMID tab
                set(rs, "suggestion", set(sub(rs, "suggestion"), "suggestionId", 14, "suggestionTitle", "Add your bank account",
                        "suggestionSubtitle", "Your bank sends its MMID by SMS", "suggestionButtonTxt", "Add", "suggestionView", "199.2"));
            ok(rs, true);
        });
        on("customer_detail", "ProtoCustomerDetail.Response", (rq, rs) -> {
            User u = need(rq);
            set(ok(rs, true), "referenceCode", u.referCode, "referAFriendDispayMsg", "Share " + u.referCode + " and both of you get Rs 50",
                    "referAFriendPromoMsg", "Join DordaLin with my code " + u.referCode);
        });
        on("refer_friend", "ProtoReferFriend.Response", (rq, rs) -> {
            User u = need(rq);
            User by = null;
            for (User x : state.users.values()) if (x.referCode.equalsIgnoreCase(s(rq, "referenceCode"))) by = x;
            boolean ok = by != null && by != u && u.referredBy == null;
            if (ok) {
                u.referredBy = by.referCode;
                u.credits += 50;
                by.credits += 50;
            }
            set(ok(rs, ok), "creditsAwarded", ok ? 50 : 0, "currentCredits", u.credits,
                    "responseMessage", ok ? "Rs 50 added to your credits" : by == null ? "Unknown code" : "Code not applicable");
        });
        on("call_me_back", "ProtoCallMeBack.Response", (rq, rs) -> {
            User u = need(rq);
            u.logs.add(Map.of("callBack", msisdn(rq), "at", s(rq, "timestamp")));
            set(ok(rs, true), "message", "We will call you on " + msisdn(rq));
        });
        on("get_complaint_meta", "ProtoComplaintMetaInfo.Response", (rq, rs) -> {
            Txn t = state.txn(s(rq, "customerRefId"));
            for (String[] d : State.DISPUTES)
                if (t == null || !d[0].equals("5") || t.kind != 1)
                    set(rs, "disputeData", set(sub(rs, "disputeData"), "code", d[0], "description", d[1]));
            status(rs, t == null ? "FAILURE" : "SUCCESS");
        });
        on("complaint_register", "ProtoComplaintRegister.Response", (rq, rs) -> {
            User u = need(rq);
            Txn t = state.txn(s(rq, "customerRefId"));
            if (t == null || t.customer != u.id) {
                set(status(rs, "FAILED"), "errorMessage", "No such transaction");
                return;
            }
            Complaint c = new Complaint();
            c.id = "D" + state.id();
            c.ref = t.ref;
            c.customer = u.id;
            c.code = s(rq, "complaintCode");
            c.description = s(rq, "description");
            state.complaints.add(c);
            set(status(rs, "SUCCESS"), "disputeDisplayId", c.id, "partnerDisputeId", c.id, "disputeDate", c.date,
                    "disputeDescription", c.description, "disputeStatus", c.status, "shouldCheckComplaintStatus", true);
        });
        on("complaint_check_status", "ProtoComplaintCheckStatus.Response", (rq, rs) -> {
            Complaint c = null;
            for (Complaint x : state.complaints)
                if (x.id.equals(s(rq, "disputeDisplayId")) || x.id.equals(s(rq, "partnerDisputeId")) || x.ref.equals(s(rq, "customerRefId"))) c = x;
            if (c == null) {
                status(rs, "FAILED");
                return;
            }
            set(status(rs, "SUCCESS"), "disputeDate", c.date, "disputeDescription", c.description, "disputeStatus", c.status,
                    "shouldCheckComplaintStatus", c.status.equals("OPEN"));
        });
        on("ifsc_code", "ProtoFetchIFSCCode.Response", (rq, rs) -> {
            String type = s(rq, "infoType"), city = s(rq, "cityName");
            String[] bank = State.bank(s(rq, "bankName")), place = State.place(s(rq, "stateName"));
            java.util.StringJoiner json = new java.util.StringJoiner(",", "{", "}");
            if (type.equals("STATE")) {
                java.util.StringJoiner states = new java.util.StringJoiner("\",\"", "\"states\":[\"", "\"]");
                for (String[] p : State.PLACES) states.add(p[1]);
                json.add(states.toString());
            } else if (type.equals("CITY")) {
                if (place != null) json.add("\"cities\":[\"" + String.join("\",\"", java.util.Arrays.copyOfRange(place, 2, place.length)) + "\"]");
            } else {
                for (int i = 2; place != null && i < place.length; i++)   // one branch of the bank in each city: IFSC -> branch
                    if (city.isEmpty() || place[i].equalsIgnoreCase(city))
                        json.add("\"" + bank[1] + "0" + place[0] + String.format("%05d", i) + "\":\"" + bank[0] + ", " + place[i] + " main branch\"");
            }
            set(ok(rs, json.length() > 2), "infoType", type, "ifscBankMap", json.toString());   // no match: refused
        });
        on("pincode_data", "ProtoPinCode.Response", (rq, rs) -> {
            String pin = s(rq, "pincode");
            for (String[] p : State.PLACES)
                if (pin.matches("[1-9][0-9]{5}") && pin.startsWith(p[0])) {
                    set(ok(rs, true), "state", p[1], "city", p[2], "district", p[2]);
                    return;
                }
            ok(rs, false);
        });
        on("verify_pan", "ProtoVerifyPan.Response", (rq, rs) -> {
            User u = need(rq);
            boolean ok = s(rq, "pan").toUpperCase().matches("[A-Z]{5}[0-9]{4}[A-Z]");
            if (ok) u.pan = s(rq, "pan").toUpperCase();
            set(ok(rs, ok), "message", ok ? "PAN verified" : "Enter a valid PAN");
        });
        on("fetch_fastag_card", "ProtoFetchFasTagData.Response", (rq, rs) -> {
            User u = need(rq);
            for (FasTag f : state.fastags)
                if (f.customer == u.id)
                    set(rs, "fasTagList", set(sub(rs, "fasTagList"), "bankId", f.bankId, "bankName", f.bankName, "fastagCardId", String.valueOf(f.id),
                            "vehicleNumber", seal(u, f.vehicle), "displayText", f.vehicle + " (" + f.bankName + ")"));
            for (String[] b : State.BANKS) set(rs, "bankList", set(sub(rs, "bankList"), "bankId", b[2], "bankName", b[0]));
            for (long id : u.linked) set(rs, "paymentAccount", set(sub(rs, "paymentAccount"), "accountId", id, "accountType", "BANK"));
            set(rs, "paymentAccount", set(sub(rs, "paymentAccount"), "accountId", u.id, "accountType", "WALLET"));
            set(ok(rs, true), "vehicleValidationRegex", "^[A-Z]{2}[0-9]{1,2}[A-Z]{0,3}[0-9]{4}$", "vehicleValidationErrorMsg", "Enter a vehicle number like MH12AB1234");
        });
        on("validate_fastag_card", "ProtoValidateFasTag.Response", (rq, rs) -> {
            User u = need(rq);
            String v = open(u, s(rq, "vehicleNumber")).toUpperCase().replace(" ", "");
            if (!v.matches("[A-Z]{2}[0-9]{1,2}[A-Z]{0,3}[0-9]{4}")) {
                set(ok(rs, true), "fastagVerificationStatus", "INVALID", "errorMessage", "No FASTag for " + v);
                return;
            }
            FasTag f = null;
            for (FasTag x : state.fastags) if (x.vehicle.equals(v) && x.bankId.equals(s(rq, "bankId"))) f = x;
            if (f == null) {
                f = new FasTag();
                f.id = state.id();
                f.customer = u.id;
                f.vehicle = v;
                f.bankId = s(rq, "bankId");
                f.bankName = s(rq, "bankName");
                state.fastags.add(f);
            }
            set(ok(rs, true), "fastagVerificationStatus", "VALID", "fastagDetails", set(sub(rs, "fastagDetails"), "fastagCardId", String.valueOf(f.id)));
        });
        on("get_fastag_status", "ProtoFastagStatus.Response", (rq, rs) -> {
            Txn t = state.txn(s(rq, "transactionId"));
            set(ok(rs, t != null), "statusInfo", t == null ? null : set(sub(rs, "statusInfo"), "statusDescription",
                    "Recharge of Rs " + t.amount + " for " + t.other + ": " + t.status));
        });
        lending();
    }

    /** The customer's loan of that id; id 0: their latest. */
    private Loan loan(User u, long id) {
        Loan found = null;
        for (Loan l : state.loans) if (l.customer == u.id && (id == 0 || l.id == id)) found = l;
        return found;
    }

    /** The customer's credit line less what their other loans still owe. */
    private double available(User u, Loan except) {
        double left = u.creditLimit == null ? 0 : u.creditLimit;
        for (Loan l : state.loans)
            if (l.customer == u.id && l != except && !l.status.equals("CLOSED")) left -= Math.max(0, l.amount - l.paid);
        return Math.max(0, left);
    }

    /**
     * A loan's pages: its agreement and NACH mandate as small PDFs, and the e-sign provider's page (a
     * plain stand-in for that sign-in service) whose button leads to the termination URL, which signs.
     */
    private String loanPage(String name, Loan l) {
        Account a = state.accountByNo(l.bankAccount);
        String terms = "Rs " + (int) l.amount + " to " + a.holder + ", repaid in " + l.tenure + " EMIs of Rs " + (int) emi(l.amount, l.tenure);
        switch (name) {
            case "loan_agreement.pdf":
                return pdf("Loan agreement " + l.id + ": " + terms, "Interest 1.5% a month; processing fee 2% of the amount, kept from the disbursal.");
            case "loan_mandate.pdf":
                return pdf("NACH mandate: debit Rs " + (int) emi(l.amount, l.tenure) + " a month for " + l.tenure + " months from " + a.bank + " account " + a.no);
            case "loan_esign":
                return "<html><body><p>Sign your loan agreement: " + terms + "</p><a href=\"" + url() + "/loan_esign_done?loan=" + l.id + "\">Sign</a></body></html>";
            case "loan_esign_done":
                if (l.step.equals("ESIGN")) l.step = Loan.next(l.step);
                return "<html><body><p>Agreement signed</p></body></html>";
            default:
                return null;
        }
    }

    /** A PDF of one A4 page a text, each text on its page. */
    private static String pdf(String... pages) {
        StringBuilder b = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Count " + pages.length + " /Kids [");
        for (int i = 0; i < pages.length; i++) b.append(3 + 2 * i).append(" 0 R ");
        b.append("] >> endobj\n");
        for (int i = 0; i < pages.length; i++) {
            String text = "BT /F1 11 Tf 40 800 Td (" + pages[i] + ") Tj ET";
            b.append(3 + 2 * i).append(" 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents ").append(4 + 2 * i)
                    .append(" 0 R /Resources << /Font << /F1 << /Type /Font /Subtype /Type1 /BaseFont /Helvetica >> >> >> >> endobj\n")
                    .append(4 + 2 * i).append(" 0 obj << /Length ").append(text.length()).append(" >> stream\n").append(text).append("\nendstream endobj\n");
        }
        return b.append("trailer << /Root 1 0 R >>\n%%EOF\n").toString();
    }

    private void lending() {
        List<Integer> tenures = List.of(3, 6, 12);   // the offer's EMI options, their ids the months
        on("loan_approval_info", "ProtoLoanApprovalInfo.Response", (rq, rs) -> {
            User u = need(rq);
            String type = s(rq, "requestType");
            Loan l = loan(u, l(rq, "loanTxnId"));
            if (type.equals("SHOW_EMI")) {   // the offer: an amount within the customer's credit left becomes the loan's
                double amount = d(rq, "loanAmount");
                boolean ok = l != null && amount >= 1000 && amount <= available(u, l);
                if (ok) l.amount = amount;
                for (int m : tenures)
                    if (ok) set(rs, "availableEmiOption", set(sub(rs, "availableEmiOption"), "emiId", m, "emiDescription", m + " months x Rs " + emi(amount, m)));
                set(ok(rs, ok), "disbursmentAmount", amount * 0.98, "processingFee", amount * 0.02, "summaryLoanAmount", amount);
                return;
            }
            if (type.equals("CANCEL_LOAN_APPLICATION")) {   // the application closed; the reply is its summary
                if (l == null) {
                    ok(rs, false);
                    return;
                }
                l.status = "CLOSED";
            } else if (l == null || l.status.equals("CLOSED") || Boolean.TRUE.equals(get(rq, "isNewLoan"))) {
                boolean first = l == null;
                l = new Loan();
                l.id = state.id();
                l.customer = u.id;
                l.creditLine = u.id;
                state.loans.add(l);
                // The customer's first application: the reply carries the intro they accept first.
                if (first) {
                    for (String text : new String[]{"Credit up to Rs " + (int) State.CREDIT_MAX, "Repay in 3, 6 or 12 EMIs"})
                        set(rs, "introList", set(sub(rs, "introList"), "introText", text));
                    set(rs, "introLoanAmount", State.CREDIT_MAX);
                }
            }
            if (d(rq, "loanAmount") > 0) l.amount = d(rq, "loanAmount");
            // A question set moves on once its first question (the one its rules start with) is
            // answered; after the last set the answers set the customer's credit line, or refuse it.
            for (Message a : list(rq, "answer"))
                for (String[] q : State.QUESTIONS) if (q[1].equals(s(a, "questionId"))) l.answers.put(q[2], s(a, "answerText"));
            for (String[] r : State.QUESTION_RULES)
                if (r[0].equals(l.step) && r[1].equals("Start") && l.answers.containsKey(r[3])) {
                    l.step = Loan.next(l.step);
                    if (l.step.equals("SELFIE")) {
                        String income = l.answers.getOrDefault("CURRENT_MONTHLY_INCOME", "").replaceAll("[^0-9]", "");
                        u.creditLimit = State.creditLimit(l.answers.get("EMPLOYMENT_TYPE"), income.isEmpty() ? 0 : Double.parseDouble(income));
                        if (u.creditLimit == 0) {
                            l.step = "APPLICATION_REJECTED";
                            l.status = "CLOSED";
                        }
                    }
                    break;
                }
            // After the offer: the option chosen (its id is the tenure), then the customer's own account for it, then the terms confirmed.
            Account a = state.account(l(rq, "accountId"));
            if (l.step.equals("BANK_DETAIL") || l.step.equals("LOAN_DETAIL_CONFIRMATION")) {
                if (tenures.contains((int) d(rq, "emiId")) && l.amount > 0) {
                    l.tenure = (int) d(rq, "emiId");
                    l.step = "BANK_DETAIL";
                }
                if (a != null && a.mobile.equals(u.msisdn) && l.tenure > 0) {
                    l.bankAccount = a.no;
                    l.step = "LOAN_DETAIL_CONFIRMATION";
                }
                if (s(rq, "loanConfirmationStatus").equals("DETAIL_CONFIRMED") && l.step.equals("LOAN_DETAIL_CONFIRMATION")) l.step = Loan.next(l.step);
            }
            // The offer (the bank step, and again from the terms) is bounded by the credit left.
            boolean closed = l.status.equals("CLOSED"), waiting = l.step.equals("DOCUMENT_VERIFICATION") || l.step.equals("LOAN_APPROVAL");
            set(ok(rs, true), "loanFlowComponent", set(sub(rs, "loanFlowComponent"), "loanFlowType", l.step),
                    "loanStatusText", l.step.equals("APPLICATION_REJECTED") ? "Your income does not qualify for a credit line"
                            : waiting ? "The lender is " + (l.step.equals("LOAN_APPROVAL") ? "approving your loan" : "checking your NACH mandate") : l.status,
                    "summaryLoanAmount", l.step.equals("BANK_DETAIL") || l.step.equals("LOAN_DETAIL_CONFIRMATION") ? available(u, l) : l.amount,
                    "summaryStatusText", "Step: " + l.step, "selfieLink", l.documents.get("SELFIE"), "videoLink", l.documents.get("VIDEO_SELFIE"),
                    "loanStatus", closed ? "REJECTED" : l.step.equals("LOAN_CREDITED") ? "COMPLETED" : waiting ? "AWAITING_APPROVAL" : "PENDING",
                    "shouldShowSummaryNewCreditLine", closed, "shouldHideSummaryCancel", closed);
            // Where an application under way is: the steps done, the one it is at (refused once closed), those to come.
            int at = Loan.STEPS.indexOf(l.step);
            for (int i = 0; at > 0 && i < Loan.STEPS.size(); i++)
                set(rs, "stepsList", set(sub(rs, "stepsList"), "stepName", Loan.STEPS.get(i), "stepStatus", i < at ? "SUCCESS" : i > at ? "NOT_CALLED" : closed ? "REJECTED" : "PENDING",
                        "stepNameString", Loan.STEPS.get(i).charAt(0) + Loan.STEPS.get(i).substring(1).toLowerCase().replace('_', ' ')));
            // The terms to confirm, worked out from the amount, tenure and account chosen; the agreement to read and e-sign; the mandate to sign.
            if (l.step.equals("LOAN_DETAIL_CONFIRMATION"))
                set(rs, "loanDetail", set(sub(rs, "loanDetail"), "loanAmount", l.amount, "processingFeeAmount", l.amount * 0.02, "disbursedAmount", l.amount * 0.98,
                        "emiPerMonth", emi(l.amount, l.tenure), "tenure", l.tenure + " months", "emiId", l.tenure, "bankAndAccount", state.accountByNo(l.bankAccount).bank + " " + l.bankAccount,
                        "startDate", (l.firstEmi = firstEmi()).toString(), "endDate", java.time.LocalDate.now().plusMonths(l.tenure).toString()));
            if (l.step.equals("ESIGN"))
                set(rs, "pdfUrl", url() + "/loan_agreement.pdf?loan=" + l.id, "esignUrl", url() + "/loan_esign?loan=" + l.id, "terminationUrl", url() + "/loan_esign_done?loan=" + l.id);
            if (l.step.equals("NACH_DOCUMENT")) set(rs, "pdfUrl", url() + "/loan_mandate.pdf?loan=" + l.id);
            // The PAN, address and selfie step names the address proofs taken (an Aadhaar card has two sides).
            if (l.step.equals("SELFIE"))
                for (String[] p : new String[][]{{"1", "Aadhaar card", "true"}, {"2", "Passport", "false"}, {"3", "Electricity bill", "false"}})
                    set(rs, "addressProofTypeList", set(sub(rs, "addressProofTypeList"), "id", p[0], "addressProof", p[1], "isDualPhotoRequired", Boolean.valueOf(p[2])));
            // A question set's step carries the whole questionnaire (the app keeps the first it is
            // given, by type, for the process) and the rules of this set, which pick its questions.
            if (l.step.startsWith("QUESTION_SET")) {
                for (String[] q : State.QUESTIONS) {
                    Message.Builder b = set(sub(rs, "question"), "questionId", q[1], "type", q[2], "questionType", q[3],
                            "questionCover", q[4], "calenderType", q[3].equals("CALENDER") ? "DATE" : null);
                    for (int i = 7; i < q.length; i++)
                        set(b, "questionContent", set(sub(b, "questionContent"), "questionContentId", q[i].split(":")[0],
                                "questionContentText", q[i].split(":", 2)[1], "keypadType", q[5], "questionValidationMessage", q[6]));
                    set(rs, "question", b);
                }
                for (String[] r : State.QUESTION_RULES)
                    if (r[0].equals(l.step))
                        set(rs, "rules", set(sub(rs, "rules"), "name", r[1], "expression", r[2], "outcome", r[3], "priority", r[4], "namespace", "lending"));
            }
        });
        on("loan_history_info", "ProtoLoanHistoryInfo.Response", (rq, rs) -> {
            User u = need(rq);
            double used = 0, emis = 0;
            java.time.LocalDate next = null;   // the earliest next EMI date of the credited loans still owed
            boolean active = false;
            for (Loan l : state.loans) {
                if (l.customer != u.id) continue;
                double left = Math.max(0, l.amount - l.paid);
                if (l.step.equals("LOAN_CREDITED")) {
                    used += left;
                    emis += due(l);
                    // A month after the first EMI's date for each EMI paid: each successful repayment pays one in full.
                    java.time.LocalDate d = l.firstEmi.plusMonths(l.repayments.stream().filter(t -> t.status.equals("success")).count());
                    if (left > 0 && (next == null || d.isBefore(next))) next = d;
                }
                active |= left > 0 && !l.status.equals("CLOSED");
                Message.Builder row = set(sub(rs, "loanList"), "loanId", l.id, "loanStatus", left == 0 && l.amount > 0 ? "CLOSED" : l.status,
                        "withdrawlAmount", l.amount, "payableAmount", left, "emiAmount", emi(l.amount, Math.max(1, l.tenure == 0 ? 3 : l.tenure)),
                        "tenure", l.tenure, "loanPurpose", l.purpose, "isCredited", l.step.equals("LOAN_CREDITED"),
                        "timeStamp", day(l.date));
                for (Txn t : l.repayments) {
                    Account a = state.account(t.accountId);
                    set(row, "transactionList", set(sub(row, "transactionList"), "transactionId", t.id, "loanId", l.id, "transactionAmount", t.amount,
                            "transactionStatus", t.status.equals("cancelled") ? "FAILED" : t.status, "isPaymentInitiated", true, "transactionPurpose", "Repayment", "bankReference", t.ref,
                            "timeStamp", day(t.time),
                            "bankAndAccount", a == null ? null : a.bank + " " + a.no));
                }
                set(rs, "loanList", row);
            }
            double limit = u.creditLimit == null ? 0 : u.creditLimit;
            set(ok(rs, true), "creditLineAmount", limit, "availCreditAmount", Math.max(0, limit - used), "isLoanCurrentlyActive", active,
                    "canApplyNewLoan", !active, "isEligibleForPay", active, "totalEmiPayable", emis, "showCallMe", false,
                    "nextPaymentDate", next == null ? null : day(next));
        });
        on("fetch_emi_amount", "ProtoFetchLoanRepayData.Response", (rq, rs) -> {
            User u = need(rq);
            double total = 0;
            for (Loan l : state.loans)
                if (l.customer == u.id && l.amount > l.paid && l.step.equals("LOAN_CREDITED")) {
                    double due = due(l);
                    total += due;
                    set(rs, "emiList", set(sub(rs, "emiList"), "emiId", l.id, "loanId", l.id, "emiAmount", due, "totalAmount", due));
                }
            // An EMI is paid from the wallet (its id is the customer's) or a bank account added to the app.
            set(rs, "paymentAccount", set(sub(rs, "paymentAccount"), "accountId", u.id, "accountType", "WALLET"));
            for (long id : u.linked) set(rs, "paymentAccount", set(sub(rs, "paymentAccount"), "accountId", id, "accountType", "BANK"));
            set(ok(rs, true), "totalPayableAmount", total, "header", "Repay", "subHeader", "Rs " + total + " due", "paymentMethods", u.linked.isEmpty() ? null : "BANK",
                    "showZeroConvenienceFee", true);
        });
        on("fetch_loan_bank_and_account_list", "ProtoLoanBankAndAccountDetails.Response", (rq, rs) -> {
            User u = need(rq);
            // The bank accounts added to the app and those the lender verified for the customer's loans.
            java.util.Set<Account> listed = new java.util.LinkedHashSet<>();
            for (long id : u.linked) listed.add(state.account(id));
            for (Loan l : state.loans) if (l.customer == u.id && l.bankAccount != null) listed.add(state.accountByNo(l.bankAccount));
            for (Account a : listed)
                set(rs, "accountList", set(sub(rs, "accountList"), "accountId", a.id, "bankName", a.bank, "accountHolderName", a.holder,
                        "encryptedAccountNumber", seal(u, a.no), "canSelectAccount", true, "messageVerificationStatusShort", "Verified"));
            // The lender verifies a new account by an IMPS transfer to it.
            for (String[] b : State.BANKS) set(rs, "nachBankList", set(sub(rs, "nachBankList"), "bankName", b[0], "accountVerificationType", "IMPS"));
            set(ok(rs, true), "canAddAccount", true, "canProceed", !listed.isEmpty(), "header", "Choose the account for your loan");
        });
        on("verify_loan_bank_account", "ProtoAddAccountLending.Response", (rq, rs) -> {
            User u = need(rq);
            Account a = state.accountByNo(open(u, s(rq, "encryptedAccountNumber")));
            boolean ok = a != null && a.ifsc.equalsIgnoreCase(s(rq, "ifscCode"));
            Loan l = loan(u, l(rq, "loanId"));
            if (l == null) {
                ok(rs, false);
                return;
            }
            if (ok) l.bankAccount = a.no;
            set(ok(rs, true), "verificationStatus", ok ? "VERIFICATION_SUCCESS" : "VERIFICATION_FAILED", "canRetry", !ok,
                    "messageHeader", ok ? "Account verified" : "Account not found", "message", ok ? a.holder : "Check the account number and IFSC");
        });
        on("upload_document_lending", "ProtoUploadDocumentLending.Response", (rq, rs) -> {
            User u = need(rq);
            Loan l = loan(u, l(rq, "loanTxnId"));
            String name = s(rq, "documentData.documentName");
            if (l == null || name.isEmpty()) {
                ok(rs, false);
                return;
            }
            String url = url() + "/documents/" + l.id + "/" + name.toLowerCase();
            l.documents.put(name, url);
            String data = s(rq, "documentData.encodedBase64Data");
            l.files.put(name, java.util.Base64.getMimeDecoder().decode(data.substring(data.indexOf(',') + 1)));
            if (name.equals(l.step) || name.equals("SELFIE") && l.step.startsWith("QUESTION")) l.step = Loan.next(name);
            set(ok(rs, true), "uploadedDocument", set(sub(rs, "uploadedDocument"), "documentUrl", url));
        });
    }

    private static int rechargeKind(String type) {
        String t = type.toUpperCase();
        return t.contains("DTH") ? 4 : t.contains("LANDLINE") ? 5 : t.contains("DATA") ? 6 : t.contains("ELECTRIC") ? 10
                : t.matches("[67]|[1-9][0-9]+") ? Integer.parseInt(t)   // the data card and bill categories, as pay_air's recharge sends them
                : t.contains("POST") || t.equals("1") ? 3 : 2;
    }

    private void sync() {
        on("generic_sync", "ProtoGenericSync.Response", (rq, rs) -> {
            User u = need(rq);
            for (Message p : list(rq, "pendingTransactions")) {
                Txn t = state.txn(s(p, "customerRefId"));
                if (t == null || t.customer != u.id) continue;
                set(rs, "pendingTransactionsStatus", set(sub(rs, "pendingTransactionsStatus"), "customerRefId", t.ref,
                        "transactionId", t.id, "transactionStatus", t.status, "canRaiseDispute", !t.status.equals("success")));
                set(rs, "updatedTransactions", txn(sub(rs, "updatedTransactions"), t));
            }
            for (Message p : list(rq, "peertopeerPendingTransactionIds")) {
                Txn t = state.txn(s(p, "txnId"));
                if (t != null && t.customer == u.id)
                    set(rs, "peertopeerTransactions", set(sub(rs, "peertopeerTransactions"), "txnId", t.ref, "status", p2p(t),
                            "bankRRN", t.upiId));
            }
            // The customer's accounts: a bank account or card the phone holds and the list lacks is removed from it.
            for (Card c : u.cards) set(rs, "accountData", set(sub(rs, "accountData"), "accountId", c.id, "accountType", "CARD", "isOnlineOtpSupported", true));
            for (long id : u.linked) set(rs, "accountData", set(sub(rs, "accountData"), "accountId", id, "accountType", "ACCOUNT"));
            set(rs, "accountData", set(sub(rs, "accountData"), "accountId", u.id, "accountType", "WALLET"));
            merchants(rs, l(rq, "merchantListUpdatedTimestamp"));
            for (String[] o : State.OPERATORS)
                set(rs, "rechargeOperator", set(sub(rs, "rechargeOperator"), "operatorid", o[0], "operatorname", o[1], "enabled", true));
            set(rs, "feeMerchanttxnEngine", set(sub(rs, "feeMerchanttxnEngine"), "feeId", 1, "name", State.FEE_RULE[0], "expression",
                    State.FEE_RULE[1], "outcome", State.FEE_RULE[2], "priority", Integer.parseInt(State.FEE_RULE[3]), "namespace", "merchant", "enabled", true));
            set(rs, "feeMerchantTxnData", set(sub(rs, "feeMerchantTxnData"), "feeDataId", 1, "merchantId", -1, "data", State.FEE_DATA, "enabled", true));
            set(rs, "creditLine", creditLine(rs, u), "billSender", State.COD_CONFIG[1],   // the senders whose SMS the app reads: the COD merchant's
                    "p2PPerTransactionLimitNonUpi", State.P2P_LIMIT_NON_UPI, "p2PPerTransactionLimitUpi", State.P2P_LIMIT_UPI);
            String[] cod = State.merchant(Long.parseLong(State.COD_CONFIG[0]));
            set(rs, "onlineStatusConfig", set(sub(rs, "onlineStatusConfig"), "orderStatusId", 1, "merchantId", Long.parseLong(cod[0]), "name", cod[1],
                    "senderId", State.COD_CONFIG[1], "smsRegex", State.COD_CONFIG[2], "smsVariables", State.COD_CONFIG[3], "modifiedAt", System.currentTimeMillis()));
            // Every customer has a wallet, and the request doesn't say whether the phone holds one (a
            // login on a new phone doesn't): generateWallet makes the app create it (or keep its own)
            // before the wallet data fills it.
            set(ok(rs, true), "symk", Boolean.TRUE.equals(get(rq, "getsymk")) ? u.symk : null, "currentServerTimestamp", System.currentTimeMillis(),
                    "credit", u.credits, "genericCredit", u.credits, "showP2P", true, "showCard", true, "yesBankWallet", wallet(rs, "yesBankWallet", u),
                    "generateWallet", true, "isWalletLoadAllowed", true, "txnHistoryDays", 90, "upiHandlesForValidation", "@upay",
                    "showUpiTrxHistory", true, "showUpiPendingHistory", true, "supportNumber", "1800" + u.id, "refermsg",
                    "Join with my code " + u.referCode);
            java.util.StringJoiner offers = new java.util.StringJoiner(",", "[", "]");   // home's offers, each naming the screen it opens
            for (int i = 0; i < State.OFFERS.length; i++)   // each shown through its picture
                offers.add("{\"imageUrl\":\"" + url() + "/offer_" + i + "_" + u.id + ".png\",\"action\":{\"viewPath\":\"" + State.OFFERS[i][2] + "\",\"url\":\"\"}}");
            set(rs, "userOfferList", offers.toString());
        });
    }

    /** The merchants whose entry changed after the time given, as updatedMerchants. */
    private void merchants(Message.Builder rs, long after) {
        merchants(rs, "updatedMerchants", after);
    }

    private void merchants(Message.Builder rs, String field, long after) {
        for (String[] m : State.MERCHANTS)
            if (State.modified(m) > after)
                set(rs, field, set(sub(rs, field), "merchantId", Integer.parseInt(m[0]), "name", m[1],
                        "category", m[2], "city", m[3], "msisdn", m[4], "enabled", true, "address", m[6], "state", m[7],
                        "latitude", 12.91 + 0.01 * Integer.parseInt(m[0]), "longitude", 77.64 + 0.01 * Integer.parseInt(m[0])));
    }

    /** The customer's credit line: offered while the lender has not refused them, given once an application set its limit. */
    private Message.Builder creditLine(Message.Builder parent, User u) {
        return set(sub(parent, "creditLine"), "creditLineId", u.id, "isEligibleForCreditLine", State.creditEligible(u),
                "isCreditLineGiven", u.creditLimit != null && u.creditLimit > 0);
    }

    /** Fills a transaction message of any of the Transaction shapes the app reads. */
    private Message.Builder txn(Message.Builder b, Txn t) {
        if (b == null) return null;
        fill(b, "pk", t.id, "customerRefId", t.ref, "amount", t.amount, "accountAmount", t.amount, "accountId", t.accountId,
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
