/*
 * Two enrollment modes, registration and home enrollment, with no attached behaviour.
 */
package api;

public enum EnrollmentType {
    REGISTRATION,
    HOME_ENROLLMENT;
}
