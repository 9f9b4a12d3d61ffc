// Stand-in for the Yandex DivKit SDK (R8 names); plain stand-in.
package parsing;

import org.json.JSONObject;

/** A JSON value that could not be parsed. */
public class ParsingException extends RuntimeException {
    public ParsingException(String message) {
        super(message);
    }

    /** The required key is missing. */
    public static ParsingException missingValue(String key, JSONObject json) {
        return new ParsingException("Value for key '" + key + "' is missing");
    }

    /** The value of the key is not valid. */
    public static ParsingException invalidValue(JSONObject json, String key, Object value) {
        return new ParsingException("Value '" + value + "' for key '" + key + "' is not valid");
    }
}
