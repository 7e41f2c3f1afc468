package app.flows;

import app.constraintstate.ConstraintState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in for kotlinx coroutines' CallbackFlowBuilder (the flow callbackFlow { } builds) under
 * the app's name: the real callbackFlow of block, run in context, with the given channel capacity
 * (-2 = BUFFERED) and overflow policy (BufferOverflow's ordinal + 1: 1 SUSPEND).
 */
public final class ConstraintFlow implements Flow<ConstraintState> {
    private final Flow<ConstraintState> flow;

    public ConstraintFlow(Function2<? super ProducerScope<? super ConstraintState>, ? super Continuation<? super Unit>, ?> block,
            CoroutineContext context, int capacity, int onBufferOverflow) {
        Flow<ConstraintState> callbackFlow = FlowKt.callbackFlow(block);
        this.flow = FlowKt.buffer(FlowKt.flowOn(callbackFlow, context), capacity,
                BufferOverflow.values()[onBufferOverflow - 1]);
    }

    @Override
    public Object collect(FlowCollector<? super ConstraintState> collector, Continuation<? super Unit> completion) {
        return flow.collect(collector, completion);
    }
}
