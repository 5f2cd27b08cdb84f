/*
 * Two party kinds as constants: PERSON or ENTITY.
 */
package app.upi.codes;

public enum PartyType {
	PERSON, ENTITY
}
