/*
 * Serializable type with no fields of its own; the fixed serialVersionUID keeps the class check of
 * a stream stable.
 */
package app.saved;

import java.io.Serializable;

/** A saved design as the "My Edit" thumbnails try to read it back with ObjectInputStream. */
public class SavedPoster implements Serializable {
    private static final long serialVersionUID = 1L;
}
