// Stand-in for the Play Core Task: it is made complete with its result, and a completion listener
// added to it runs at once.
package com.google.android.play.core.g;

public class e<T> {
    public interface a<T> {
        void a(e<T> task);
    }

    private final T result;

    public e(T result) {
        this.result = result;
    }

    public e<T> a(a<T> listener) {
        listener.a(this);
        return this;
    }

    /**
     * Always true here, while a real Play Core Task can fail.
     */
    public boolean b() {
        return true;
    }

    public T c() {
        return result;
    }

    public Exception d() {
        return null;
    }
}
