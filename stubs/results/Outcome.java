// Stand-in for the Yandex DivKit SDK (R8 names); plain stand-in.
package results;

/** A value or an exception. */
public abstract class Outcome {
    public static final class Success extends Outcome {
        public final Object value;

        public Success(Object value) {
            this.value = value;
        }
    }

    public static final class Failure extends Outcome {
        public final Exception exception;

        public Failure(Exception exception) {
            this.exception = exception;
        }
    }
}
