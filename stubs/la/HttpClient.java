// Stand-in for PRDownloader's HTTP client (R8 name la.HttpClient); DownloadTask opens its own connection.
package la;

public class HttpClient {
    public HttpClient() {
    }
}
