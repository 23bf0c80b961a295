/*
 * Holds only ResultType, a marker enum of success or failure.
 */
package tsou.lib.bean;

public class AsyncResult {
	public enum ResultType {SUCCESS, FAIL}
}
