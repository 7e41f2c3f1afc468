package app.constraints;

import androidx.work.impl.constraints.ConstraintListener;

import app.channels.ConstraintCallbackImpl;
import app.constraintstate.ConstraintState;
import app.trackers.ConstraintTracker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Stand-in for the suspend lambda that WorkManager's constraint controllers hand to callbackFlow in
 * track(): while the flow is collected it listens to the controller's tracker and sends each
 * state, mapped by ConstraintsStateNotifier, into the flow; when the flow closes it stops
 * listening.
 */
public final class ConstraintFlowBody implements Function2<ProducerScope<? super ConstraintState>, Continuation<? super Unit>, Object> {
    public final BaseConstraintController controller;

    /** completion is the continuation a Kotlin lambda is created with; callbackFlow passes its own on each invoke. */
    public ConstraintFlowBody(BaseConstraintController controller, Continuation<? super Unit> completion) {
        this.controller = controller;
    }

    @Override
    public Object invoke(ProducerScope<? super ConstraintState> scope, Continuation<? super Unit> completion) {
        ConstraintsStateNotifier notifier = new ConstraintsStateNotifier(controller, new ConstraintCallbackImpl(scope));
        ConstraintTracker tracker = controller.tracker;
        ConstraintListener<Object> listener = state -> notifier.publishState(ConstraintTracker.toControllerState(state));
        tracker.addListener(listener);
        // Suspends until the flow is closed, then removes the listener (a tail call: its result is ours).
        return ProduceKt.awaitClose(scope, () -> {
            tracker.removeListener(listener);
            return Unit.INSTANCE;
        }, completion);
    }
}
