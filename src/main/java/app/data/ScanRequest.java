/*
 * Immutable request holding a scan configuration, a session id and metadata, copied from a
 * ScanRequestBuilder.
 */
package app.data;

public final class ScanRequest {
    public final ScanConfig request;
    public final Integer sessionId;
    public final ScanMetadata metadata;

    public ScanRequest(ScanRequestBuilder scanRequestBuilder) {
        this.request = scanRequestBuilder.request;
        this.sessionId = scanRequestBuilder.sessionId;
        this.metadata = scanRequestBuilder.metadata;
    }
}
