// Stand-in for Firebase components (a value source, R8 name); plain stand-in.
package source;

/** Holds a value. */
public class ResultSource {
    public Object result;

    public Object getResult() {
        return result;
    }
}
