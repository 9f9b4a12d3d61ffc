// Stand-in for the Yandex DivKit SDK (R8 names); plain stand-in.
package actions;

/** An action of a div. */
public class ActionData {
    public String logId;
}
