// Stand-in for the Yandex DivKit SDK (R8 names); plain stand-in.
package logging;

/** A logged action. */
public class ActionEvent {
    public final String scopeLogId;
    public final String dataTagId;
    public final String actionLogId;

    public ActionEvent(String scopeLogId, String dataTagId, String actionLogId) {
        this.scopeLogId = scopeLogId;
        this.dataTagId = dataTagId;
        this.actionLogId = actionLogId;
    }
}
