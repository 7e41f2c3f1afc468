package Y0;

import T0.Task;

import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Stand-in for Lottie's BaseLayer under its shrunk name: wraps one real layer; addTask(task) is its
 * addAnimation.
 */
public final class TaskHost {
    public final BaseLayer layer;

    public TaskHost(BaseLayer layer) {
        this.layer = layer;
    }

    public void addTask(Task task) {
        layer.addAnimation(task.animation);
    }
}
