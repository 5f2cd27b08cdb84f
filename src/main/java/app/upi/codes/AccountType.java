/*
 * Maps account type names to numeric codes. getValue parses a decimal string and returns the
 * constant with that id, or UNKNOWN.
 */
package app.upi.codes;

public enum AccountType {
	SAVINGS(10), CURRENT(20), SOD(30), UOD(40), NRO(50), NRE(60), PPIWALLET(70), UPI_CREDIT(80), BANKWALLET(90), DEFAULT(21), UNKNOWN(0);

	private int value;

	private AccountType(int val) {
		this.value = val;
	}

	public static AccountType getValue(String val) {

		AccountType res = UNKNOWN;
		try {
			// For example, "21" gives DEFAULT. Null, " 10" or "abc" throw here, so the result
			// stays UNKNOWN.
			int id = Integer.parseInt(val);
			for (AccountType t : AccountType.values()) {
				if (t.getId() == id) {
					res = t;
					break;
				}
			}
		} catch (Exception e) {
		}
		return res;
	}

	public int getId() {
		return value;
	}
}
