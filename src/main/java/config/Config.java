/*
 * Exposes one shared Options instance, created when Config first loads.
 */
package config;

public final class Config {
    public static final Options defaultOptions = new Options();
}
