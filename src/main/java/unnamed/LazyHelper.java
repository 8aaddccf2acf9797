/*
 * Wraps a ready value in Kotlin's already-initialized Lazy, so reading it never runs an
 * initializer.
 */
package unnamed;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

public class LazyHelper extends LazyBase {
    @NotNull
    public static final <T> Lazy<T> lazyOf(T value)
    {
        return new InitializedLazyImpl<>(value);
    }
}
