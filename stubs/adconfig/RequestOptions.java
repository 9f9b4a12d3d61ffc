// Stand-in for Google Mobile Ads (AdRequest, R8 name); plain stand-in.
package adconfig;

/** AdRequest with its internal request. */
public class RequestOptions {
    public Object internalRequest;
}
