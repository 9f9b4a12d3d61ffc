// Stand-in for Google Mobile Ads (QueryInfo's internal payload, R8 name); plain stand-in.
package adsclient;

public class QueryPayload {
}
