/*
 * Per-request options that ProtocolCall reads for parsing, caching, expiry and retries.
 */
package app.protocol;

public class RequestConfig {
    public boolean parseResponse = true;
    // seconds
    public int cacheExpireSeconds = 0;
    public String cacheKey;         // NULL, cache will disable
    public int maxRetry = 0;
    public boolean rawData = false;
}
