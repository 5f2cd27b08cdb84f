/*
 * Returns a new UpiRequestHandler on every call; nothing is cached.
 */
package app.soap.net;

public class MessageConverterFactory {
	
	public static MessageConverter createConverter() {
		return new UpiRequestHandler();
	}

}
