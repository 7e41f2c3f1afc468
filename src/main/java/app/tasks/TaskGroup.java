/*
 * Creates three tasks from the sources in a TaskConfig and adds them to the host. It subscribes
 * itself to each task, so it is one listener for all three. Its run forwards to every listener
 * registered through addListener, in order, while onResults does nothing.
 */
package app.tasks;

import T0.Task;
import T0.TaskListener;

import X0.TaskConfig;

import Y0.TaskHost;

import java.util.ArrayList;
import java.util.List;

public final class TaskGroup implements ResultCallback, TaskListener {
   public final boolean enabled;
   public final int count;
   public final Task firstTask;
   public final Task secondTask;
   public final Task thirdTask;
   /**
    * Listeners are kept in the order they were added and are not deduplicated, so one added twice
    * runs twice.
    */
   public final ArrayList listeners = new ArrayList();

   public TaskGroup(TaskHost host, TaskConfig config) {
      this.enabled = config.enabled;
      this.count = config.count;
      this.firstTask = config.firstSource.createTask();
      this.secondTask = config.secondSource.createTask();
      this.thirdTask = config.thirdSource.createTask();
      host.addTask(this.firstTask);
      host.addTask(this.secondTask);
      host.addTask(this.thirdTask);
      this.firstTask.addListener(this);
      this.secondTask.addListener(this);
      this.thirdTask.addListener(this);
   }

   public final void addListener(TaskListener listener) {
      this.listeners.add(listener);
   }

   @Override
   public final void run() {
      // Reads size() on every pass, so a listener added during dispatch also runs.
      for (int index = 0; index < this.listeners.size(); index++) {
         ((TaskListener)this.listeners.get(index)).run();
      }
   }

   @Override
   public final void onResults(List results, List otherResults) {
   }
}
