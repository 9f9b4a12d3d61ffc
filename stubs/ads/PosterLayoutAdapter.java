// Stand-in for a marker interface of the ads SDK (R8-renamed; no members), which the preview screen implements.
package ads;

/** Marker only: it declares nothing. */
public interface PosterLayoutAdapter {
}
