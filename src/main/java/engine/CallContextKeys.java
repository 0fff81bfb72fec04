/*
 * Declares two shared keys: a context key named call-context and an attribute key that stores the
 * client configuration.
 */
package engine;

import attributes.AttributeKey;
import config.ClientConfig;
import context.ContextKey;

public final class CallContextKeys {

    public static final ContextKey CALL_CONTEXT = new ContextKey("call-context");

    public static final AttributeKey<ClientConfig<?>> CLIENT_CONFIG = new AttributeKey<>("client-config");
}
