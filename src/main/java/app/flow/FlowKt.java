package app.flow;

import h7.Function2;
import w6.Unit;
import z6.Continuation;

/**
 * Static entry points that only forward to helper classes and add no logic of their own.
 */
public final class FlowKt {
    public FlowKt() {
    }

    /**
     * The predicate is a suspending function, so it receives a continuation as its second
     * argument.
     */
    public static final <T> Flow<T> filter(Flow<? extends T> $this$filter, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
        return h_2.a($this$filter, predicate);
    }

    public static final <T> Object emitAll(FlowCollector<? super T> $this$emitAll, Flow<? extends T> flow, Continuation<? super Unit> $completion) {
        return f_2.a($this$emitAll, flow, $completion);
    }

    public static final void c(FlowCollector<?> collector) {
        g_2.a(collector);
    }

    public static final <T> Object first(Flow<? extends T> $this$first, Continuation<? super T> $completion) {
        return i_2.a($this$first, $completion);
    }

    public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return e_2.a(block);
    }
}
