// Stand-in for the Yandex DivKit SDK (R8 names); plain stand-in.
package logging;

/** The logging scope of a div view. */
public class ViewScope {
    public String logId;
    public DataTag dataTag = new DataTag();

    public String getLogId() {
        return logId;
    }

    public DataTag getDataTag() {
        return dataTag;
    }

    public static class DataTag {
        public String id;
    }
}
