/*
 * Lists four feature kinds; their declaration order fixes each constant's ordinal.
 */
package features;

public enum FeatureType {
    FACE_DETECTION,
    SMART_REPLY,
    TRANSLATE,
    ENTITY_EXTRACTION;
}
