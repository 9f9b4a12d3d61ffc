// Stand-in for Google Mobile Ads (QueryInfoGenerationCallback, R8 name); plain stand-in.
package app.ads;

/** QueryInfoGenerationCallback. */
public interface LoadResultCallback {
    void onSuccess(AdLoaderHelper queryInfo);

    void onFailure(String error);
}
