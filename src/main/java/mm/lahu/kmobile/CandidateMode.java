/*
 * Three-value enum (Full, Some, None) that KeyboardSettings.getCandidateMode returns.
 */
package mm.lahu.kmobile;

public enum CandidateMode {
    Full,
    Some,
    None
}
