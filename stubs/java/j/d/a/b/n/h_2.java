// Stand-in for an outside library that can't be had here: a finished task (shrunk name) that
// holds either a result or the exception it failed with. Build one with h_2.done(result) or
// h_2.failed(exception).
package j.d.a.b.n;

public class h_2<T> {

    public T result;
    /** Null when the task succeeded. */
    public Exception exception;

    public h_2() {
    }

    public static <T> h_2<T> done(T result) {
        h_2<T> task = new h_2<T>();
        task.result = result;
        return task;
    }

    public static <T> h_2<T> failed(Exception exception) {
        h_2<T> task = new h_2<T>();
        task.exception = exception;
        return task;
    }

    /**
     * The result; if the task failed with an exceptionType, throws it, any other failure comes
     * wrapped in a RuntimeException.
     */
    public <X extends Throwable> T a(Class<X> exceptionType) throws X {
        if (exception == null) {
            return result;
        }
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        throw new RuntimeException(exception);
    }
}
