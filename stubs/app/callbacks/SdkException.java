// Stand-in for the Facebook SDK's FacebookException.
package app.callbacks;

public class SdkException extends RuntimeException {
    public SdkException() {
    }

    public SdkException(Throwable cause) {
        super(cause);
    }
}
