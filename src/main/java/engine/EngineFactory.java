/*
 * Builds a ClientEngine from a configuration block; T is bounded by BaseServiceConfig.
 */
package engine;

import engines.ClientEngine;
import util.functions.Function1;

public interface EngineFactory<T extends BaseServiceConfig> {
    ClientEngine create(Function1 block);
}
