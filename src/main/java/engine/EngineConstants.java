/*
 * Defines the attribute key for an engine's capability-to-value map and the set of supported
 * capability plugins, built from CapabilityPlugin.Companion alone.
 */
package engine;

import attributes.AttributeKey;
import collections.CollectionUtils;
import plugins.CapabilityPlugin;

import java.util.Map;
import java.util.Set;

/**
 *
 *
 * 引擎共享常量
 */

public final class EngineConstants {

    public static final AttributeKey<Map<EngineCapability<?>, Object>> ENGINE_CAPABILITIES_KEY = new AttributeKey<>("EngineCapabilities");

    public static final Set<CapabilityPlugin.Companion> supportedCapabilities = CollectionUtils.setOf(CapabilityPlugin.Companion);

}
