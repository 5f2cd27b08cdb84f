/*
 * Three flavors, each carrying an integer code that differs from its ordinal.
 */
package app.flavor;

public enum Flavor {
	STRAWBERRY(1), APPLE(0), NONE(3);
	
	private final int value;
	
	private Flavor(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return value;
	}
}
