// Stand-in for the Yandex DivKit SDK's Variable; plain stand-in.
package variables;

/** A named value. */
public class Variable {
    public Object value;

    public Object getValue() {
        return value;
    }
}
