// Stand-in for PRDownloader's shared configuration (R8 name ma.DownloadConfig).
package ma;

import f.DownloadDbHelper;
import la.HttpClient;

public class DownloadConfig {
    public static final DownloadConfig INSTANCE = new DownloadConfig();

    public int readTimeout;
    public int connectTimeout;
    public String userAgent;
    public HttpClient httpClient;
    public DownloadDbHelper dbHelper;
}
