// Stand-in for the Facebook SDK's FacebookRequestError.
package app.callbacks;

public class RequestError {
    public int subErrorCode;
    public SdkException exception;
}
