/*
 * Gives Java code static access to five Kotlin flow operators: building a flow from a suspending
 * block, filtering it, taking its first element, re-emitting another flow into a collector, and
 * checking that the collector's coroutine is still active.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Static entry points that only forward to kotlinx.coroutines.flow.FlowKt and add no logic of
 * their own.
 */
public final class FlowKt {
    public FlowKt() {
    }

    public static final <T> Flow<T> filter(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
        return kotlinx.coroutines.flow.FlowKt.filter(flow, predicate);
    }

    /**
     * This is a suspending call in continuation-passing form. The Object result is either the
     * finished value or the coroutine suspension marker, so the caller must pass its own
     * Continuation and handle both outcomes.
     */
    public static final <T> Object emitAll(FlowCollector<? super T> collector, Flow<? extends T> flow, Continuation<? super Unit> continuation) {
        return kotlinx.coroutines.flow.FlowKt.emitAll(collector, flow, continuation);
    }

    public static final void ensureActive(FlowCollector<?> collector) {
        kotlinx.coroutines.flow.FlowKt.ensureActive(collector);
    }

    /**
     * Suspends until one element arrives. On an empty flow, kotlinx throws NoSuchElementException.
     */
    public static final <T> Object first(Flow<? extends T> flow, Continuation<? super T> continuation) {
        return kotlinx.coroutines.flow.FlowKt.first(flow, continuation);
    }

    public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }
}
