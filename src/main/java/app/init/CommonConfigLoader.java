/*
 * The constructor looks up the "common" config. Under the ConfigStore class lock it builds a key
 * named common, enabled, version 1. It creates the shared ConfigCache if none exists and reads the
 * entry for that key. Re-entering the same lock inside is allowed because Java monitors are
 * reentrant.
 */
package app.init;

import config.Config;
import config.ConfigBuilder;
import config.ConfigCache;
import config.ConfigKey;
import config.ConfigStore;

public final class CommonConfigLoader {

    public CommonConfigLoader() {
        Class<ConfigStore> lock = ConfigStore.class;

        synchronized (lock) {
            ConfigBuilder builder = new ConfigBuilder();
            builder.name = "common";
            builder.enabled = Boolean.TRUE;
            builder.version = 1;
            ConfigKey key = builder.build();
            synchronized (lock) {
                // Creating the cache lazily under the class lock means constructors racing each
                // other create it only once.
                if (ConfigStore.cache == null) {
                    ConfigStore.cache = new ConfigCache(0);
                }
                Config config = (Config) ConfigStore.cache.get(key);
            }
        }
    }
}
