// Stands in for the databases behind the app's two servers (its own backend and the bank's UPI
// server): users, OTPs, UPINs, bank accounts, VPAs, cards, payees, wallet, transactions, collect
// requests, bills, complaints, loans. Backend and UpiServer share one State, so a payment made over
// UPI shows in the backend's history and balances. Callers hold the State's lock.
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class State {

    /** A customer of the backend, keyed by mobile number. */
    public static class User {
        public long id;
        public String msisdn, simId, deviceId, upin = "", symk, iccid, referrer, fcmToken, referCode, referredBy, pan;
        public String kek, dek, terminalPassword; // the UPI keys the configuration reply hands this customer
        public double wallet, credits;
        public Double creditLimit; // the credit line the lender gave from an application's answers; 0 = refused, null = not asked yet
        public long lastSeen;
        public final List<Long> linked = new ArrayList<>(); // bank accounts added to the app
        public final List<Card> cards = new ArrayList<>();
        public final List<Payee> payees = new ArrayList<>();
        public final List<Map<String, Object>> logs = new ArrayList<>();
    }

    /** The most credit the lender gives a customer. */
    public static final double CREDIT_MAX = 100000;

    /** A credit line is offered to every customer the lender has not refused. */
    public static boolean creditEligible(User u) {
        return u.creditLimit == null || u.creditLimit > 0;
    }

    /**
     * The credit line the lender gives from an application's answers: the monthly income times 3
     * when salaried, times 2 otherwise, in thousands, up to CREDIT_MAX; none below an income of 15000.
     */
    public static double creditLimit(String employment, double income) {
        if (income < 15000) return 0;
        return Math.min(CREDIT_MAX, Math.floor(income * ("Salaried".equalsIgnoreCase(employment) ? 3 : 2) / 1000) * 1000);
    }

    /** A bank account held at one of the banks, keyed by the holder's mobile number. */
    public static class Account {
        public long id;
        public String mobile, bank, ifsc, no, mmid, holder, pin, vpa, type = "SAVINGS";
        public String card, cardExpiry; // the account's debit card: number, expiry MMYY
        public double balance;
    }

    public static class Card {
        public long id;
        public String number, bank, type, expiry;
    }

    public static class Payee {
        public long id;
        public String name, accountNo, ifsc, bank, vpa, msisdn;
    }

    /** A payment of any kind; other = the counterparty (VPA, msisdn, biller, merchant). */
    public static class Txn {
        public long id;
        public String ref, upiId, status = "pending", other, otherName, remarks, note;
        public int kind; // TransactionModel.TransactionCategory value
        public long customer, accountId, merchantId, time = System.currentTimeMillis();
        public double amount, fee;
        public boolean credit;
        public boolean received; // a transfer's payee credited: its receive leg done
        public Runnable effect; // what the payment buys, done once its UPI leg has moved the money
    }

    /** A UPI profile: the device-bound customer of the PSP, with its VPAs. */
    public static class Profile {
        public String mobile, name, deviceId, email;
        public final Map<String, Long> vpas = new HashMap<>(); // VPA -> account id (0 = none yet)
        public final List<String> blocked = new ArrayList<>();
        public final Map<String, String> preferences = new HashMap<>(); // payee VPA -> usage|max|daily|expiry
    }

    /** A collect request waiting for the payer's approval. */
    public static class Collect {
        public String txnId, payer, payee, payeeName, note, status = "PENDING";
        public double amount;
        public long expires;
    }

    public static class Complaint {
        public String id, ref, code, description, status = "OPEN";
        public long customer, date = System.currentTimeMillis();
    }

    public static class Loan {
        public long id, customer, creditLine, date = System.currentTimeMillis();   // applied for
        public double amount, paid;
        public int tenure;
        public java.time.LocalDate firstEmi;   // the first EMI's date, as the terms showed it
        public String status = "APPLICATION_iN_PROCESS", purpose, bankAccount, step = "QUESTION_SET_ONE";
        public final Map<String, String> answers = new HashMap<>();    // question type -> the answer given
        public final Map<String, String> documents = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();        // document name -> the data uploaded
        public final List<Txn> repayments = new ArrayList<>(); // pay_loan payments made towards it

        /** An application's steps in order (the app's LOAN_FLOW_TYPE names); the last is the loan credited. */
        public static final List<String> STEPS = List.of("QUESTION_SET_ONE", "QUESTION_SET_TWO", "SELFIE", "VIDEO_SELFIE", "BANK_DETAIL",
                "LOAN_DETAIL_CONFIRMATION", "ESIGN", "NACH_DOCUMENT", "DOCUMENT_VERIFICATION", "LOAN_APPROVAL", "LOAN_CREDITED");

        public static String next(String step) {
            return STEPS.get(STEPS.indexOf(step) + 1);
        }

        /** The lender's part: checks the documents of an application waiting on them, then approves it, which credits the loan. */
        public void review() {
            if (step.equals("DOCUMENT_VERIFICATION") || step.equals("LOAN_APPROVAL")) step = next(step);
            if (step.equals("LOAN_CREDITED")) status = "ONGOING";
        }
    }

    public static class FasTag {
        public long id, customer;
        public String vehicle, bankId, bankName;
    }

    public static class Bill {
        public long id, customer;
        public int billerId;
        public String number, due, type;
        public double amount;
        public boolean paid, dismissed;
    }

    public final AtomicLong ids = new AtomicLong(1000);
    public final Map<String, User> users = new HashMap<>();
    public final Map<String, String> otps = new HashMap<>();      // msisdn -> code issued
    public final Map<String, String> nonces = new HashMap<>();    // msisdn -> nonce issued
    public final List<Account> accounts = new ArrayList<>();
    public final Map<String, Profile> profiles = new HashMap<>(); // mobile -> UPI profile
    public final List<Txn> txns = new ArrayList<>();
    public final List<Collect> collects = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Loan> loans = new ArrayList<>();
    public final List<Bill> bills = new ArrayList<>();
    public final List<FasTag> fastags = new ArrayList<>();
    public final Map<String, String> devices = new HashMap<>();   // android id -> referrer data

    /** Merchants: id, name, category, city, mobile, the day its entry last changed, street, state; each has a VPA <name>@upay on an account. */
    public static final String[][] MERCHANTS = {
            {"1", "DordaLin", "Payments", "Mumbai", "9000000001", "2024-04-01", "21 Marine Lines", "Maharashtra"},
            {"2", "Corner Grocery", "Grocery", "Pune", "9000000002", "2024-06-15", "8 Station Road", "Maharashtra"},
            {"3", "City Pharmacy", "Health", "Delhi", "9000000003", "2025-01-10", "45 Market Lane", "Delhi"},
            {"4", "Metro Fuel", "Fuel", "Bengaluru", "9000000004", "2025-03-02", "3 Ring Road", "Karnataka"}};

    /** When the merchant's entry last changed, in epoch milliseconds. */
    public static long modified(String[] merchant) {
        return java.time.LocalDate.parse(merchant[5]).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    public State() {
        for (String[] m : MERCHANTS) {
            Profile p = new Profile();
            p.mobile = m[4];
            p.name = m[1];
            profiles.put(m[4], p);
            Account a = openAccount(m[4], BANKS[Integer.parseInt(m[0]) % BANKS.length][0]);
            a.balance = 0;
            p.vpas.put(vpa(m), a.id);
        }
    }

    public static String vpa(String[] merchant) {
        return merchant[1].toLowerCase().replaceAll("[^a-z]", "") + "@upay";
    }

    public static String[] merchant(long id) {
        for (String[] m : MERCHANTS)
            if (m[0].equals(String.valueOf(id))) return m;
        return null;
    }

    /** Operator plans: operator id and circle code ("*": every one), price, validity, talk time, description, type. */
    public static final String[][] PLANS = {
            {"*", "*", "99", "14 days", "99", "1GB data", "TOPUP"}, {"*", "*", "199", "28 days", "Unlimited", "1.5GB/day", "COMBO"},
            {"*", "*", "399", "56 days", "Unlimited", "2GB/day", "COMBO"}, {"*", "*", "599", "84 days", "Unlimited", "2GB/day", "COMBO"},
            {"1", "*", "265", "28 days", "Unlimited", "1GB/day and the operator's music app", "COMBO"},
            {"2", "*", "239", "28 days", "Unlimited", "1.5GB/day and the operator's TV app", "COMBO"},
            {"4", "*", "107", "35 days", "200 minutes", "3GB data", "TOPUP"}, {"*", "7", "129", "21 days", "129", "Calls within the circle", "TOPUP"}};

    /** The plans an operator sells in a circle. */
    public static List<String[]> plans(String operator, String circle) {
        List<String[]> r = new ArrayList<>();
        for (String[] p : PLANS)
            if ((p[0].equals("*") || p[0].equals(operator)) && (p[1].equals("*") || p[1].equals(circle))) r.add(p);
        return r;
    }
    /** Offers: text (a format: %s is the customer's referral code), valid until, the view path of the screen it opens, its picture's colour. */
    public static final String[][] OFFERS = {{"5%% cashback on recharges", "2027-03-31", "2.0", "E65100"}, {"Share code %s and get Rs 50 when a friend joins", "2027-06-30", "98.0", "1565C0"}};
    /** Dispute reasons: code (a number, as the app sends the chosen one back), text. */
    public static final String[][] DISPUTES = {{"8", "Money debited but not received"}, {"10", "Paid twice"},
            {"5", "Recharge not done"}};

    /** Places: PIN code's first digit, state, its cities. */
    public static final String[][] PLACES = {{"1", "Delhi", "New Delhi", "Dwarka"}, {"4", "Maharashtra", "Mumbai", "Pune"},
            {"5", "Karnataka", "Bengaluru", "Mysuru"}, {"6", "Tamil Nadu", "Chennai", "Madurai"}, {"7", "West Bengal", "Kolkata", "Howrah"}};

    public static String[] place(String state) {
        for (String[] p : PLACES)
            if (p[1].equalsIgnoreCase(state)) return p;
        return null;   // a state the servers don't know has no cities
    }

    /**
     * The loan questionnaire: set (the step that asks it), id, type, how it is asked, text, keypad,
     * validation message, then its options (content id:text; an EDITTEXT's or CALENDER's one option is its hint).
     */
    public static final String[][] QUESTIONS = {
            {"QUESTION_SET_ONE", "1", "EMPLOYMENT_TYPE", "RADIO", "How are you employed?", "ALPHANUMERIC", "Choose how you are employed", "11:Salaried", "12:Self employed"},
            {"QUESTION_SET_ONE", "2", "EMPLOYER", "EDITTEXT", "Where do you work?", "ALPHANUMERIC", "Tell us where you work", "21:Employer's name"},
            {"QUESTION_SET_TWO", "3", "CURRENT_MONTHLY_INCOME", "EDITTEXT", "What do you earn a month?", "NUMERIC", "Tell us your monthly income", "31:Monthly income in Rs"},
            {"QUESTION_SET_TWO", "4", "DATE_OF_BIRTH", "CALENDER", "When were you born?", "NUMERIC", "Tell us your date of birth", "41:dd/mm/yyyy"}};
    /**
     * Rules picking the next question of each set, as MVEL over the app's LendingCustomer (the
     * highest priority that holds wins): set, name, expression, outcome (a question type; none ends the set), priority.
     */
    public static final String[][] QUESTION_RULES = {
            {"QUESTION_SET_ONE", "Start", "input.currentQuestion == null", "EMPLOYMENT_TYPE", "1"},
            {"QUESTION_SET_ONE", "Salaried", "input.currentQuestion != null && input.currentQuestion.type == 'EMPLOYMENT_TYPE' && input.currentQuestion.answer == 'Salaried'", "EMPLOYER", "2"},
            {"QUESTION_SET_ONE", "Done", "input.currentQuestion != null", "", "1"},
            {"QUESTION_SET_TWO", "Start", "input.currentQuestion == null", "CURRENT_MONTHLY_INCOME", "1"},
            {"QUESTION_SET_TWO", "Income", "input.currentQuestion != null && input.currentQuestion.type == 'CURRENT_MONTHLY_INCOME'", "DATE_OF_BIRTH", "2"},
            {"QUESTION_SET_TWO", "Done", "input.currentQuestion != null", "", "1"}};

    /** Banks the servers know: name, IFSC prefix, IIN. */
    public static final String[][] BANKS = {
            {"State Bank", "SBIN", "508548"}, {"HDFC Bank", "HDFC", "607152"},
            {"ICICI Bank", "ICIC", "508534"}, {"Axis Bank", "UTIB", "607153"}};
    /** A bank's SMS reply to an MMID request: the MMID of the account ending in the digits asked, or none found. */
    public static final String[] MMID_SMS = {"MMID of a/c ending (?<account>\\d{4}) is (?<mmid>\\d{7})", "No a/c ending (?<account>\\d{4})"};
    /** Billers: id, category, name, the help text of its consumer number (6 to 12 digits). */
    public static final String[][] BILLERS = {
            {"1", "Electricity", "City Power", "The 6 to 12 digit consumer number printed on your City Power bill"},
            {"2", "Water", "City Water Board", "The 6 to 12 digit connection number on your water bill"},
            {"3", "Gas", "Metro Gas", "The 6 to 12 digit customer number on your Metro Gas bill"},
            {"4", "Broadband", "FastNet", "The 6 to 12 digit account number on your FastNet bill"}};
    /**
     * The merchant fee rule of the app's rule engine (name, MVEL over RuleTxnData, the action it
     * picks, priority) and the default fee data (merchant -1) that action reads.
     */
    public static final String[] FEE_RULE = {"default", "input.amount > 0", "Percentage", "1"};
    public static final String FEE_DATA = "{\"percentage\":1.0}";
    /** A merchant's cash-on-delivery order SMS: merchant id, sender, regex, the order form's fields. */
    public static final String[] COD_CONFIG = {"2", "GROCER", "Order (?<order>\\d+) .*Rs (?<amount>\\d+)",
            "{\"form_data\":[{\"form_id\":\"order\",\"type\":\"primary\"},"
                    + "{\"form_id\":\"amount\",\"type\":\"amount\",\"display_name\":\"Amount\",\"editable\":\"true\"}]}"};
    /** Per-transaction limits of a transfer to a bank account: without a UPI account, with one. */
    public static final long P2P_LIMIT_NON_UPI = 5000, P2P_LIMIT_UPI = 40000;
    /** Telecom operators: id, name, circle. */
    public static final String[][] OPERATORS = {{"1", "Airtel"}, {"2", "Jio"}, {"3", "Vi"}, {"4", "BSNL"}};

    public long id() {
        return ids.incrementAndGet();
    }

    public User user(long id) {
        for (User u : users.values())
            if (u.id == id) return u;
        return null;
    }

    public User userByMsisdn(String m) {
        return m == null ? null : users.get(last10(m));
    }

    public static String last10(String m) {
        String d = m.replaceAll("[^0-9]", "");
        return d.length() > 10 ? d.substring(d.length() - 10) : d;
    }

    public List<Account> accountsOf(String mobile) {
        List<Account> r = new ArrayList<>();
        for (Account a : accounts)
            if (mobile != null && a.mobile.equals(last10(mobile))) r.add(a);
        return r;
    }

    public Account account(long id) {
        for (Account a : accounts)
            if (a.id == id) return a;
        return null;
    }

    public Account accountByNo(String no) {
        for (Account a : accounts)
            if (a.no.equals(no) || String.valueOf(a.id).equals(no)) return a;
        return null;
    }

    /**
     * The bank opens one savings account per mobile number and bank the first time that bank is
     * asked about the number; it starts with the opening deposit.
     */
    public Account openAccount(String mobile, String bank) {
        for (Account a : accountsOf(mobile))
            if (a.bank.equalsIgnoreCase(bank)) return a;
        String[] b = bank(bank);
        Account a = new Account();
        a.id = id();
        a.mobile = last10(mobile);
        a.bank = b[0];
        a.no = "9" + b[2].substring(0, 3) + a.mobile;
        a.ifsc = b[1] + "0000" + (100 + accounts.size());
        a.mmid = b[2].substring(0, 3) + a.mobile.substring(6);
        a.card = b[2] + String.format("%010d", a.id);
        a.cardExpiry = String.format("%02d30", 1 + a.id % 12);
        Profile p = profiles.get(a.mobile);
        a.holder = p != null && p.name != null ? p.name : "Customer " + a.mobile.substring(6);
        a.balance = 10000;
        accounts.add(a);
        return a;
    }

    /** The sender id of a bank's MMID replies. */
    public static String mmidSender(String[] bank) {
        return bank[1] + "MM";
    }

    public static String[] bank(String nameOrIfsc) {
        for (String[] b : BANKS)
            if (nameOrIfsc != null && (b[0].equalsIgnoreCase(nameOrIfsc) || nameOrIfsc.toUpperCase().startsWith(b[1])
                    || b[2].equals(nameOrIfsc)))
                return b;
        return new String[]{nameOrIfsc == null || nameOrIfsc.isEmpty() ? BANKS[0][0] : nameOrIfsc, "UPAY", "600000"};
    }

    /** The account a VPA is linked to; <account number>@<IFSC>.ifsc.npci names the account itself. */
    public Account accountByVpa(String vpa) {
        if (vpa != null && vpa.endsWith(".ifsc.npci")) {
            Account a = accountByNo(vpa.substring(0, vpa.indexOf('@')));
            return a != null && vpa.substring(vpa.indexOf('@') + 1).startsWith(a.ifsc) ? a : null;
        }
        for (Profile p : profiles.values()) {
            Long id = p.vpas.get(vpa);
            if (id != null) return account(id);
        }
        return null;
    }

    public Profile profileByVpa(String vpa) {
        for (Profile p : profiles.values())
            if (p.vpas.containsKey(vpa)) return p;
        return null;
    }

    public Txn txn(String ref) {
        for (Txn t : txns)
            if (ref != null && (ref.equals(t.ref) || ref.equals(t.upiId) || ref.equals(String.valueOf(t.id)))) return t;
        return null;
    }

    public List<Txn> txnsOf(long customer) {
        List<Txn> r = new ArrayList<>();
        for (Txn t : txns)
            if (t.customer == customer) r.add(t);
        return r;
    }

    public Txn record(long customer, int kind, double amount, String other, String status) {
        Txn t = new Txn();
        t.id = id();
        t.ref = "DL" + t.id;
        t.customer = customer;
        t.kind = kind;
        t.amount = amount;
        t.other = other;
        t.status = status;
        txns.add(t);
        return t;
    }

    /** Moves money between two accounts of the banks; false when the payer lacks the funds. */
    public boolean transfer(Account from, Account to, double amount) {
        if (from == null || amount <= 0 || from.balance < amount) return false;
        from.balance -= amount;
        if (to != null) to.balance += amount;
        return true;
    }
}
