/*
 * Adapts a six-argument function to the varargs FuncN form by passing arguments 0 to 5 in order.
 */
package unnamed;

import rx.functions.Func6;
import rx.functions.FuncN;

public final class VarargFunc6Adapter implements FuncN {
    public final Func6 func;

    public VarargFunc6Adapter(Func6 func) {
        this.func = func;
    }

    @Override
    public Object call(Object... args) {
        // Fewer than six arguments throw ArrayIndexOutOfBoundsException; any later arguments are
        // dropped.
        return func.call(args[0], args[1], args[2], args[3], args[4], args[5]);
    }
}
