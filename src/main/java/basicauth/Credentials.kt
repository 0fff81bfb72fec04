/*
 * Username and password pair that BasicAuthProvider encodes into the Basic header.
 */
package basicauth

public class Credentials(
    public val username: String,
    public val password: String,
)
