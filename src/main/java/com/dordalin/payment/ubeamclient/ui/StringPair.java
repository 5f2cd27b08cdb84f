/*
 * Holds two strings set in the constructor and read back through getFirst and getSecond.
 */
package com.dordalin.payment.ubeamclient.ui;

public class StringPair {

	String first;
	String second;

	public StringPair(String a, String b) {
		first = a;
		second = b;
	}

	public String getSecond() {
		return second;
	}

	public String getFirst() {
		return first;
	}

}
