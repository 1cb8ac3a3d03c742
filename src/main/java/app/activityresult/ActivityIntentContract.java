/*
 * Defines an abstract contract that turns an input into a launch Intent in createIntent, and turns
 * a result code plus the returned Intent into a value in parseResult.
 */
package app.activityresult;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityIntentContract {
    /**
     * By default this checks that context is non-null and returns null; subclasses may override it
     * to return a wrapped value instead.
     */
    public ActivityIntentContract.SynchronousResult getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public static final class SynchronousResult {
        private final Object value;

        public SynchronousResult(Object value) {
            this.value = value;
        }

        public final Object getValue() {
            return this.value;
        }
    }
}
