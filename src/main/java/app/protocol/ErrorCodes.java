/*
 * Status codes that ProtocolCall compares with HTTP and envelope codes; 401 triggers logout.
 */
package app.protocol;

public class ErrorCodes {
    public static int CODE_CANCELED = -100;
    public static int CODE_NETWORK_ERROR = -101;
    public static int CODE_UNAUTHORIZED = 401;
    public static int CODE_FORBIDDEN = 403;
}
