/*
 * Checks that taking the first element of a filtered flow stops the source early. numbers builds a
 * flow that forwards an inner flow through emitAll and records each value just before emitting it.
 * The recorded list therefore shows how far the source got.
 */
package app.flow;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

import org.junit.Test;

public class FlowKtTest {

    /** A flow that passes on each value its source emits, and notes what was asked of the source. */
    private static Flow<Integer> numbers(List<Integer> emitted, Integer... values) {
        return FlowKt.flow((collector, continuation) -> {
            FlowKt.ensureActive(collector);
            return FlowKt.emitAll(collector, FlowKt.flow((inner, c) -> {
                for (Integer v : values) {
                    emitted.add(v);
                    inner.emit(v, c);
                }
                return Unit.INSTANCE;
            }), continuation);
        });
    }

    @Test
    public void firstOfAFilteredFlowStopsTheSource() throws Exception {
        List<Integer> emitted = new ArrayList<>();
        // Odd values are dropped, so 1 and 3 are produced and filtered out before 4 passes.
        Flow<Integer> even = FlowKt.filter(numbers(emitted, 1, 3, 4, 5, 6), (v, c) -> v % 2 == 0);
        Object first = BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> FlowKt.first(even, c));
        assertEquals(4, first);
        // first() cancels the flow once it has its value: 5 and 6 are never made
        assertEquals(List.of(1, 3, 4), emitted);
    }
}
