// Stand-in for Play services' Task: it is made complete, with a result or an exception, and a
// listener added to it runs at once.
package com.google.android.gms.e;

import android.app.Activity;

public class g<T> {
    private final T result;
    private final Exception exception;

    public g(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean e() {
        return exception == null;
    }

    public T b() {
        return result;
    }

    public Exception a() {
        return exception;
    }

    public <X extends Throwable> T a(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return result;
    }

    /**
     * Called inline, while real Tasks post their listeners to the main thread.
     */
    public g<T> a(Activity activity, c<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public g<T> a(e<? super T> listener) {
        if (e()) {
            listener.a(result);
        }
        return this;
    }

    public g<T> a(d listener) {
        if (!e()) {
            listener.a(exception);
        }
        return this;
    }
}
