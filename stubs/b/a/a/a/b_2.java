// Stand-in for the Kwai SDK's obfuscated Kotlin helpers: H1 is Kotlin's lazy, M1 makes a Bundle of the pairs.
package b.a.a.a;

import android.os.Bundle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class b_2 {
    public static <T> Lazy<T> H1(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    @SafeVarargs
    public static Bundle M1(Pair<String, String>... pairs) {
        Bundle bundle = new Bundle();
        for (Pair<String, String> pair : pairs) {
            bundle.putString(pair.getFirst(), pair.getSecond());
        }
        return bundle;
    }
}
