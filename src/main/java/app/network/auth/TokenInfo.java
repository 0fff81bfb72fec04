/*
 * Abstract view of a token string together with its expiry and issue times as long values.
 */
package app.network.auth;

public abstract class TokenInfo {

    public abstract String getToken();

    public abstract long getExpiresAt();

    public abstract long getIssuedAt();

}
