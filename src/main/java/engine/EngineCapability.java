package engine;

/**
 *
 *
 * 引擎能力
 */
public interface EngineCapability<T> {
}
