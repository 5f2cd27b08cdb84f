// Stands in for the bank's UPI (PSP) server that MerchantService calls through ksoap2: SOAP 1.1 on
// 127.0.0.1, one POST per operation, dispatched on the local name of the Body's first element (the
// namespace varies by caller). Keeps profiles, VPAs, bank accounts, PINs, balances, payments,
// collect requests and pending approvals in the shared State, and answers
// Body/<Op>Response/<Op>Result with Resp{MsgId, OrgId, BankId, TxnId, ResCode, ResDesc, TimeStamp}
// and the fields the app's app.upi.merchant reply classes read. Its address is handed to the app
// as pspUrl in the backend's UPI configuration reply.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

import stubs.server.State.*;

public class UpiServer {

    private final HttpServer http;
    private final State state;
    private final KeyPair keys;
    private final String publicKey; // Base64 X.509, in the list-keys reply the common library encrypts with
    /** The public key's modulus, decimal, as UPIOnUsTransactionActivity reads it (exponent 65537). */
    public final String modulus;
    private final String handle = "@upay";

    /** Starts on 127.0.0.1:port (0 = any free port) with its own State. */
    public static UpiServer start(int port) throws Exception {
        return start(port, new State());
    }

    public static UpiServer start(int port, State state) throws Exception {
        return new UpiServer(port, state);
    }

    /** http://127.0.0.1:port/upi, the PSP URL the app posts to. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/upi";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        System.out.println("upi " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8081).url());
    }

    private UpiServer(int port, State state) throws Exception {
        this.state = state;
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        keys = g.generateKeyPair();
        publicKey = Base64.getEncoder().encodeToString(keys.getPublic().getEncoded());
        modulus = ((RSAPublicKey) keys.getPublic()).getModulus().toString();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        int code = 200;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes())).getDocumentElement();
            Element op = first(first(env, "Body"), null);
            String name = op.getLocalName();
            String body;
            synchronized (state) {
                body = run(name, op);
            }
            out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                    + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                    + "<" + name + "Response xmlns=\"" + op.getNamespaceURI() + "\"><" + name + "Result>" + body + "</" + name
                    + "Result></" + name + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                    + "<soap:Body><soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + esc(String.valueOf(e))
                    + "</faultstring></soap:Fault></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    // ---------------------------------------------------------------- XML

    /** First child element with that local name (any, when null). */
    private static Element first(Element e, String name) {
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (name == null || name.equals(n.getLocalName()))) return (Element) n;
        return null;
    }

    /**
     * Text of the first descendant with that local name, case ignored, looked for outside the UPI
     * header first (a collect's own TxnId before the header's); "" when absent.
     */
    private static String v(Element e, String name) {
        Element d = find(e, name, true);
        if (d == null) d = find(e, name, false);
        return d == null ? "" : d.getTextContent().trim();
    }

    private static Element find(Element e, String name) {
        return find(e, name, false);
    }

    private static Element find(Element e, String name, boolean skipHeader) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element) || skipHeader && n.getLocalName().equals("UPI")) continue;
            if (n.getLocalName().equalsIgnoreCase(name)) return (Element) n;
            Element d = find((Element) n, name, skipHeader);
            if (d != null) return d;
        }
        return null;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** <name>value</name>, or <name>children...</name> when value is a List of elements. */
    private static String el(String name, Object value) {
        if (value == null) return "";
        if (value instanceof List) return "<" + name + ">" + String.join("", (List<String>) value) + "</" + name + ">";
        return "<" + name + ">" + esc(String.valueOf(value)) + "</" + name + ">";
    }

    private static String els(Object... kv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) sb.append(el((String) kv[i], kv[i + 1]));
        return sb.toString();
    }

    // ---------------------------------------------------------------- operations

    private String resp(Element rq, String txnId, String code, String desc) {
        return el("Resp", List.of(els("MsgId", v(rq, "MsgId"), "OrgId", v(rq, "OrgId"), "BankId", v(rq, "BankId"),
                "TxnId", txnId == null || txnId.isEmpty() ? v(rq, "TxnId") : txnId, "ResCode", code, "ResDesc", desc,
                "TimeStamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date()))));
    }

    private String ok(Element rq, Object... fields) {
        return resp(rq, null, "000", "SUCCESS") + els(fields);
    }

    private String fail(Element rq, String code, String desc) {
        return resp(rq, null, code, desc);
    }

    /** The customer's mobile number: from the UPI header, else from the payer's VPA. */
    private String mobile(Element rq) {
        Element upi = find(rq, "UPI");
        for (String n : new String[]{"Mobile", "MobileNo", "MobileNumber", "MobNo", "InitiatorMobile"}) {
            String m = upi == null ? "" : v(upi, n);
            if (!m.isEmpty()) return State.last10(m);
        }
        Profile p = state.profileByVpa(v(rq, "PayerVirAddr"));
        return p == null ? "" : p.mobile;
    }

    /** The customer's account the request names: by reference, (masked) number or VPA, else the first with a VPA. */
    private Account payerAccount(Element rq, Profile p) {
        Account a = null;
        for (String n : new String[]{"AccRefNumber", "PayerAccNo", "AccNo"})
            for (Account x : p == null ? List.<Account>of() : state.accountsOf(p.mobile)) {
                String no = v(rq, n).replaceAll("[^0-9]", "");
                if (a == null && !no.isEmpty() && (String.valueOf(x.id).equals(no) || x.no.endsWith(no))) a = x;
            }
        if (a == null) a = state.accountByVpa(v(rq, "PayerVirAddr"));
        if (a == null && p != null)
            for (Long id : p.vpas.values()) if (id != 0) return state.account(id);
        return a != null && p != null && a.mobile.equals(p.mobile) ? a : null;
    }

    private String bankAccount(Account a, Profile p) {
        String vpa = "";
        for (Map.Entry<String, Long> e : p.vpas.entrySet()) if (e.getValue() == a.id) vpa = e.getKey();
        String no = a.no;
        return el("BankAccount", List.of(els("AccNo", "XXXXXX" + no.substring(no.length() - 4), "AccHolderName", a.holder,
                "AccType", a.type, "IFSC", a.ifsc, "MMID", a.mmid, "AccStatus", "ONUS", "BankName", a.bank, "PayerVirAddr", vpa,
                "AccRefNumber", String.valueOf(a.id), "MBEBA", a.pin != null ? "Y" : "N", "VerifiedName", a.holder,
                "DType", "NUM", "DLength", "4", "AEBA", "N", "OTPLength", "6")));
    }

    private String txnDetails(Txn t, String mine) {
        boolean payer = !t.credit;
        return el("Transaction", List.of(els("Remarks", t.remarks, "Status", t.status.toUpperCase(), "TxnId", t.upiId,
                "TxnRefId", t.ref, "TxnType", t.credit ? "CREDIT" : "DEBIT",
                "Txndatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t.time)),
                "Amount", String.format("%.2f", t.amount), "VirAddr", mine, "PayerVirAddr", payer ? mine : t.other,
                "PayeeVirAddr", payer ? t.other : mine, "PayeeName", payer ? t.otherName : "", "PayerName", payer ? "" : t.otherName)));
    }

    /** The app's AesCipher text: AES/CBC, key and IV the password's first 16 bytes, Base64; null if it doesn't open. */
    private static String open(String text, String password) {
        try {
            byte[] k = new byte[16];
            byte[] p = password.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(p, 0, k, 0, Math.min(16, p.length));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(k, "AES"), new IvParameterSpec(k));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** A credential (PIN, OTP) as the app encrypts it with this server's public key: RSA/PKCS1, Base64; null if it doesn't open. */
    private String cred(Element rq, String name) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(v(rq, name))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private boolean pinOk(Account a, Element rq) {
        return a.pin != null && a.pin.equals(cred(rq, "Pin"));
    }

    /** Moves money from the payer's account to the VPA's; records the payment for both sides. */
    private String pay(Element rq, Profile p, Account from, String payeeVpa, double amount, String note, String txnId) {
        Account to = state.accountByVpa(payeeVpa);
        if (to == null) return fail(rq, "ZH", "Beneficiary is not available");
        if (!pinOk(from, rq)) return fail(rq, "ZM", "Invalid UPI PIN");
        if (!state.transfer(from, to, amount)) return fail(rq, "Z9", "Insufficient funds");
        String payerVpa = "";
        for (Map.Entry<String, Long> e : p.vpas.entrySet()) if (e.getValue() == from.id) payerVpa = e.getKey();
        Txn own = state.txn(txnId); // the backend's record of the payment this UPI leg settles
        for (int side = 0; side < 2; side++) {
            User u = state.userByMsisdn(side == 0 ? p.mobile : to.mobile);
            if (side == 0 && own != null && u != null && own.customer == u.id && own.status.equals("pending")) {
                own.status = "success";
                own.received = true;   // the money reached the payee's account
                own.upiId = txnId;
                own.accountId = from.id;
                if (own.effect != null) own.effect.run();
                own.effect = null;
                continue;
            }
            Txn t = state.record(u == null ? 0 : u.id, 1, amount, side == 0 ? payeeVpa : payerVpa, "success");
            t.upiId = txnId;
            t.credit = side == 1;
            t.accountId = side == 0 ? from.id : to.id;
            t.otherName = side == 0 ? to.holder : p.name;
            t.remarks = note;
        }
        return resp(rq, txnId, "000", "SUCCESS") + els("TxnId", txnId, "TxnType", "PAY");
    }

    private String run(String op, Element rq) throws Exception {
        String mobile = mobile(rq);
        Profile p = state.profiles.get(mobile);
        String txnId = v(rq, "TxnId");
        if (p == null && !op.equals("MerchantProfileCreation") && !op.equals("MerchantListPublicKeys") && !op.equals("MerchantGenerateOtp"))
            return fail(rq, "016", "Profile not registered");
        switch (op) {
            case "MerchantListPublicKeys": {
                boolean token = v(rq, "TxnType").toLowerCase().contains("token");
                String key = token ? Base64.getEncoder().encodeToString((mobile + ":" + System.currentTimeMillis()).getBytes()) : publicKey;
                return ok(rq, "TxnType", token ? "GetToken" : "ListKeys", "KeyList", List.of(el("KeyInfo", List.of(els("Code", "NPCI",
                        "Ki", new SimpleDateFormat("yyyyMMdd").format(new Date()), "KeyValue", key, "Owner", "NPCI", "Type", "PKI")))),
                        "RespListKeys", "<keys><key code=\"NPCI\" owner=\"NPCI\" type=\"PKI\">" + publicKey + "</key></keys>", "Handles", handle);
            }
            case "MerchantProfileCreation": {
                if (p != null) return resp(rq, null, "007", "Profile exists") + els("Modulus", modulus);
                p = new Profile();
                p.mobile = mobile;
                p.name = (v(rq, "FirstName") + " " + v(rq, "Identifier")).trim();
                if (p.name.isEmpty()) p.name = v(rq, "Name");
                p.email = v(rq, "Email");
                p.deviceId = v(rq, "DevId");
                state.profiles.put(mobile, p);
                return ok(rq, "Modulus", modulus);
            }
            case "MerchantUpdateRegProfile": {
                String name = (v(rq, "FirstName") + " " + v(rq, "Identifier")).trim();
                if (!name.isEmpty()) p.name = name;
                if (!v(rq, "Email").isEmpty()) p.email = v(rq, "Email");
                if (!v(rq, "DevId").isEmpty()) p.deviceId = v(rq, "DevId");
                return ok(rq);
            }
            case "MerchantViewRegProfile": {
                String[] n = (p.name == null ? "" : p.name).split(" ", 2);
                return ok(rq, "MobileNo", p.mobile, "AdhaarNo", "", "FirstName", n[0], "LastName", n.length > 1 ? n[1] : "",
                        "Gender", "", "Email", p.email, "DOB", "");
            }
            case "MerchantGenerateOtp": {
                // Device binding: the app's SMS text is deviceId + txnId + SIM slot, AES-encrypted
                // with the DEK the backend gave this customer; it must open with the device's id.
                User u = state.userByMsisdn(mobile);
                String sms = u == null || u.dek == null ? null : open(v(rq, "Message"), u.dek);
                if (sms == null || !sms.startsWith(v(rq, "DeviceId"))) return fail(rq, "ZA", "Device not verified");
                String[] n = (p == null || p.name == null ? "" : p.name).split(" ", 2);
                String def = p == null || p.vpas.isEmpty() ? "" : p.vpas.keySet().iterator().next();
                return ok(rq, "MobileNo", mobile, "RegStatus", def.isEmpty() ? "N" : "Y", "Modulus", modulus, "RegType", "MOBILE",
                        "NoOfAccount", String.valueOf(state.accountsOf(mobile).size()), "UserName", p == null ? "" : p.name,
                        "FirstName", n[0], "LastName", n.length > 1 ? n[1] : "", "DefaultVirtualAddress", def, "Handles", handle,
                        "VirAddr", List.of(el("VirAddrList", p == null ? "" : String.join(",", p.vpas.keySet()))));
            }
            case "MerchantCheckRegVirAddr": {
                String vpa = v(rq, "VirAddr");
                return state.profileByVpa(vpa) == null ? resp(rq, null, "066", "VPA available") : fail(rq, "ZR", "VPA taken");
            }
            case "MerchantGenerateVirAddr": {
                String vpa = v(rq, "VirAddr");
                if (!vpa.contains("@")) vpa += handle;
                if (state.profileByVpa(vpa) != null && !p.vpas.containsKey(vpa)) {
                    String alt = vpa.replace("@", p.mobile.substring(6) + "@");
                    return fail(rq, "ZR", "VPA taken") + els("AlternateVirtualAddress", alt);
                }
                p.vpas.putIfAbsent(vpa, 0L);
                return ok(rq, "AlternateVirtualAddress", vpa);
            }
            case "MerchantViewRegVirAddr": {
                List<String> l = new ArrayList<>();
                for (Map.Entry<String, Long> e : p.vpas.entrySet()) {
                    Account a = state.account(e.getValue());
                    l.add(el("VirtualAddress", List.of(els("VirAddr", e.getKey(), "AvalLmt", a == null ? "0" : String.format("%.2f", a.balance),
                            "TotalLmt", "100000", "Frequency", "DAILY", "Validto", "", "IncommingAccount", a == null ? "" : a.no,
                            "OutgoingAccount", a == null ? "" : a.no, "VirAddrStatus", p.blocked.contains(e.getKey()) ? "BLOCKED" : "ACTIVE"))));
                }
                return ok(rq, "VirList", l);
            }
            case "MerchantRemoveRegVirAddr": {
                String vpa = v(rq, "VirAddr");
                return p.vpas.remove(vpa) != null ? ok(rq) : fail(rq, "ZH", "No such VPA");
            }
            case "MerchantListBankAcc": {
                String bank = v(rq, "BankName");
                state.openAccount(mobile, bank);
                List<String> l = new ArrayList<>();
                for (Account a : state.accountsOf(mobile))
                    if (bank.isEmpty() || a.bank.equalsIgnoreCase(State.bank(bank)[0])) l.add(bankAccount(a, p));
                return ok(rq, "AccList", l);
            }
            case "MerchantViewRegAccnts": {
                List<String> l = new ArrayList<>();
                for (Account a : state.accountsOf(mobile)) if (p.vpas.containsValue(a.id)) l.add(bankAccount(a, p));
                // 189: no account registered, as the app's sync and settings screens read it
                return l.isEmpty() ? fail(rq, "189", "No account registered") : ok(rq, "AccList", l, "AadharNo", "", "AadharIIN", "", "RefUrl", "");
            }
            case "MerchantRegisterAcc": {
                Account a = payerAccount(rq, p);
                if (a == null) return fail(rq, "XH", "No account");
                String vpa = v(rq, "PayerVirAddr");
                if (vpa.isEmpty() && !p.vpas.isEmpty()) vpa = p.vpas.keySet().iterator().next();
                if (vpa.isEmpty()) vpa = mobile + handle;
                if (state.profileByVpa(vpa) != null && state.profileByVpa(vpa) != p) return fail(rq, "ZR", "VPA taken");
                p.vpas.put(vpa, a.id);
                a.vpa = vpa;
                return ok(rq);
            }
            case "MerchantAccountPreference": {
                String vpa = v(rq, "VirAddr");
                if (state.profileByVpa(vpa) == null) return fail(rq, "ZH", "Beneficiary is not available");
                p.preferences.put(vpa, v(rq, "UsageType") + "|" + v(rq, "MaxAmount") + "|" + v(rq, "DailyLimit") + "|" + v(rq, "ExpiryDate"));
                // PayeeName names the account (its reference) the customer's VPA is to use
                Account a = v(rq, "PayeeName").matches("[0-9]+") ? state.account(Long.parseLong(v(rq, "PayeeName"))) : null;
                if (a != null && a.mobile.equals(p.mobile) && p.vpas.containsKey(vpa)) p.vpas.put(vpa, a.id);
                return ok(rq);
            }
            case "MerchantRemoveRegBankAcc": {
                Account a = payerAccount(rq, p);
                if (a == null) return fail(rq, "XH", "No account");
                p.vpas.replaceAll((k, id) -> id == a.id ? 0L : id);
                a.vpa = null;
                return ok(rq);
            }
            case "MerchantGenerateBankOTP": {
                Account a = payerAccount(rq, p);
                if (a == null) a = state.openAccount(mobile, v(rq, "BankName"));
                String code = String.format("%06d", (int) (Math.random() * 1000000));
                state.otps.put("bank:" + a.id, code);
                return ok(rq, "AccStatus", "ONUS");
            }
            case "MerchantMobBankRegistration": {
                Account a = payerAccount(rq, p);
                if (a == null) return fail(rq, "XH", "No account");
                // The debit card's last six digits and expiry (MMYY), then the OTP the bank sent by SMS.
                if (!a.card.endsWith(v(rq, "CardDigits")) || v(rq, "CardDigits").length() != 6 || !a.cardExpiry.equals(v(rq, "ExpDate")))
                    return fail(rq, "ZS", "Card details do not match");
                String otp = state.otps.get("bank:" + a.id), pin = cred(rq, "PIN");
                if (otp == null || !otp.equals(cred(rq, "OTP"))) return fail(rq, "ZA", "OTP not verified");
                if (pin == null || pin.isEmpty()) return fail(rq, "ZM", "No PIN");
                state.otps.remove("bank:" + a.id);
                a.pin = pin;
                return ok(rq);
            }
            case "MerchantChangePin": {
                Account a = payerAccount(rq, p);
                if (a == null) return fail(rq, "XH", "No account");
                String pin = cred(rq, "NewPin");
                if (a.pin == null || !a.pin.equals(cred(rq, "OldPin"))) return fail(rq, "ZM", "Invalid UPI PIN");
                if (pin == null || pin.isEmpty()) return fail(rq, "ZM", "No new PIN");
                a.pin = pin;
                return ok(rq);
            }
            case "MerchantBalanceInq": {
                Account a = payerAccount(rq, p);
                if (a == null) return fail(rq, "XH", "No account");
                if (!pinOk(a, rq)) return fail(rq, "ZM", "Invalid UPI PIN");
                return ok(rq, "Balance", String.format("%.2f", a.balance));
            }
            case "MerchantValidateVPA": {
                String vpa = p.vpas.containsKey(v(rq, "PayeeVirAddr")) ? v(rq, "PayerVirAddr") : v(rq, "PayeeVirAddr");
                Profile o = state.profileByVpa(vpa);
                return o == null ? fail(rq, "ZH", "Beneficiary is not available") : ok(rq, "VerifiedName", o.name);
            }
            case "MerchantSendMoney": {
                Account from = payerAccount(rq, p);
                if (from == null) return fail(rq, "XH", "No account");
                return pay(rq, p, from, v(rq, "PayeeVirAddr"), Double.parseDouble(v(rq, "Amount")), v(rq, "Remarks"), txnId);   // the payer's note: the UPI header's Remarks (NickName holds a UPI person or entity code)
            }
            case "MerchantCollectMoney": {
                Collect c = new Collect();
                c.txnId = txnId;
                c.payer = v(rq, "PayerVirAddr");
                c.payee = v(rq, "PayeeVirAddr");
                if (c.payee.isEmpty() || !p.vpas.containsKey(c.payee)) c.payee = p.vpas.keySet().stream().findFirst().orElse("");
                if (state.profileByVpa(c.payer) == null) return fail(rq, "ZH", "Payer is not available");
                if (state.profileByVpa(c.payer).blocked.contains(c.payee)) return fail(rq, "ZA", "Payer blocked the payee");
                c.payeeName = p.name;
                c.amount = Double.parseDouble(v(rq, "Amount"));
                c.note = v(rq, "Remarks");   // the requester's note: the UPI header's Remarks
                // Expdate: the request's time, then each collect's expiry, "dd-MM-yyyy HH:mm" joined by "|"
                String[] exp = v(rq, "Expdate").split("\\|");
                try {
                    c.expires = new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm").parse(exp[exp.length - 1]).getTime();
                } catch (java.text.ParseException e) {
                    return fail(rq, "U01", "Expiry date is not valid");
                }
                state.collects.add(c);
                return resp(rq, txnId, "000", "SUCCESS") + els("TxnType", "COLLECT");
            }
            case "MerchantListPendingApproval": {
                List<String> l = new ArrayList<>();
                for (Collect c : state.collects) {
                    if (!c.status.equals("PENDING") || !p.vpas.containsKey(c.payer)) continue;
                    if (c.expires < System.currentTimeMillis()) {
                        c.status = "EXPIRED";
                        continue;
                    }
                    Account a = state.accountByVpa(c.payer);
                    l.add(el("PendingTxn", List.of(els("PenNote", c.note, "PenOrgId", v(rq, "OrgId"), "PenTs", String.valueOf(c.expires),
                            "PenTxnId", c.txnId, "PenTxnType", "COLLECT", "PenrefId", c.txnId, "PenrefUrl", "",
                            "PenPayerAccNo", a == null ? "" : a.no, "PenPayerMobNo", p.mobile, "PenPayerVirAddress", c.payer,
                            "PenPayeeVirAddress", c.payee, "PenPayeeMobNo", state.profileByVpa(c.payee) == null ? "" : state.profileByVpa(c.payee).mobile,
                            "PenPayeeName", c.payeeName, "PenPayeeAccNo", "", "PenAmount", String.format("%.2f", c.amount),
                            "PenRemarks", c.note, "PenAccStatus", "ONUS", "PenExpiryPeriod", String.valueOf((c.expires - System.currentTimeMillis()) / 60000),
                            "DLength", "4", "PenPayerBankName", a == null ? "" : a.bank))));
                }
                return l.isEmpty() ? resp(rq, null, "067", "No pending approvals") : ok(rq, "PenTxnList", l);
            }
            case "MerchantConfirmCollectMoney": {
                Collect c = null;
                for (Collect x : state.collects) if (x.txnId.equals(txnId) && p.vpas.containsKey(x.payer)) c = x;
                if (c == null || !c.status.equals("PENDING")) return fail(rq, "ZA", "No such pending request");
                String option = v(rq, "CollectOption").toUpperCase();
                if (option.startsWith("DEC") || option.startsWith("REJ") || option.equals("N")) {
                    c.status = "DECLINED";
                    return resp(rq, txnId, "000", "SUCCESS") + els("TxnType", "DECLINE");
                }
                Account from = state.accountByVpa(c.payer);
                String r = pay(rq, p, from, c.payee, c.amount, c.note, txnId);
                if (r.contains("<ResCode>000<")) c.status = "APPROVED";
                return r.replace("<TxnType>PAY</TxnType>", "<TxnType>APPROVE</TxnType>");
            }
            case "MerchantTxnList": {
                List<String> l = new ArrayList<>();
                int count = v(rq, "Count").matches("[0-9]+") ? Integer.parseInt(v(rq, "Count")) : 50;
                for (int i = state.txns.size() - 1; i >= 0 && l.size() < count; i--) {   // newest first
                    Txn t = state.txns.get(i);
                    Account a = state.account(t.accountId);
                    if (t.upiId != null && a != null && a.mobile.equals(mobile)) l.add(txnDetails(t, a.vpa == null ? "" : a.vpa));
                }
                return ok(rq, "TxnList", l, "Count", String.valueOf(l.size()));
            }
            case "MerchantRegisterFeedback": {
                Complaint c = new Complaint();
                c.id = "UC" + state.id();
                String shown = v(rq, "Remarks"); // the app ties feedback to a transaction by naming it in the remarks
                c.ref = state.txns.stream().anyMatch(t -> shown.equals(t.upiId)) ? shown : txnId;
                c.description = v(rq, "Comments");
                c.code = v(rq, "TxnType");
                state.complaints.add(c);
                return ok(rq, "ComplaintId", c.id);
            }
            case "MerchantPayeeBlockUnBlk": {
                String vpa = v(rq, "PayeeVirAddr");
                for (Collect c : state.collects)
                    if (c.txnId.equals(v(rq, "TxnRefId")) && p.vpas.containsKey(c.payer)) {
                        vpa = c.payee;
                        if (c.status.equals("PENDING")) c.status = "DECLINED";
                    }
                if (vpa.isEmpty()) return fail(rq, "ZH", "No such payee");
                if (v(rq, "Action").equalsIgnoreCase("UNBLOCK")) p.blocked.remove(vpa);
                else if (!p.blocked.contains(vpa)) p.blocked.add(vpa);
                return ok(rq);
            }
            default:
                throw new IllegalArgumentException("no operation " + op);
        }
    }
}
