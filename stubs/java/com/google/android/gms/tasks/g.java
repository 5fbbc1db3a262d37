// Stand-in for Google Play services' Task: a(type) gives the result, or throws the failure when it
// is of that type.
package com.google.android.gms.tasks;

public class g<T> {
    private final T result;
    private final Exception failure;

    public g(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public <X extends Throwable> T a(Class<X> type) throws X {
        if (failure == null) {
            return result;
        }
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        throw new IllegalStateException(failure);
    }
}
