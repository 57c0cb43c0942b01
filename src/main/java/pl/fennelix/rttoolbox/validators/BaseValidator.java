/*
 * Contract for one input check, where validate returns false when the check fails.
 */
package pl.fennelix.rttoolbox.validators;

public interface BaseValidator {

    boolean validate();
}
