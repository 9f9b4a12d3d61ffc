// Stand-in for the Yandex DivKit SDK's value validator (R8 name); plain stand-in.
package validation;

/** Checks a parsed JSON value. */
public interface ValueValidator {
    boolean isValid(Object value);
}
