/*
 * Mutable holder for a request's URL, headers, body bytes and content type.
 */
package app.compat;

import java.util.Map;

public final class RequestPayload {
    public String url;
    public Map headers;
    public byte[] content;
    public String contentType;
}
