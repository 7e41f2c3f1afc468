package X0;

import T0.Task;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

/**
 * Stand-in for Lottie's AnimatableFloatValue: wraps one real value; createTask() is its
 * createAnimation().
 */
public final class TaskSource {
    public final AnimatableFloatValue value;

    public TaskSource(AnimatableFloatValue value) {
        this.value = value;
    }

    public Task createTask() {
        return new Task(value.createAnimation());
    }
}
