package luki.base;

/** A failed request to the server. */
public class AppException extends Exception {
	/**
	 * The message is the requested URL, and the cause is the IOException behind it.
	 */
	public AppException(String message, Throwable cause) {
		super(message, cause);
	}
}
