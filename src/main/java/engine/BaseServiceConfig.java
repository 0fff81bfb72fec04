/*
 * Every instance gets maxConnections = 4 from an initializer block; being final, it cannot be
 * reassigned later.
 */
package engine;

/**
 *
 *基础引擎参数配置
 */
public class BaseServiceConfig {

    public final int maxConnections;
    {
        maxConnections = 4;
    }

}
