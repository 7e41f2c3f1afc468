/*
 * Keeps a vertical offset on a CoordinatorLayout child across layout passes. Each pass lays the
 * child out normally and records the top and left where it landed. It then re-applies the stored
 * offset through ViewOffsetHelper, because a fresh layout puts the child back at its natural
 * position.
 */
package app.layout;

import D.LayoutBehavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends LayoutBehavior {
   public ViewOffsetHelper offsetHelper;
   /**
    * Offset requested before the helper exists. It is applied on the next layout and then cleared;
    * zero means nothing is pending.
    */
   public int pendingOffset = 0;

   public ViewOffsetBehavior(int unused) {
   }

   public ViewOffsetBehavior() {
   }

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      this.layoutChild(parent, child, layoutDirection);
      // The helper is created on the first layout and bound to that child; later passes reuse it.
      if (this.offsetHelper == null) {
         ViewOffsetHelper created = new ViewOffsetHelper();
         created.view = child;
         this.offsetHelper = created;
      }

      ViewOffsetHelper helper = this.offsetHelper;
      View target = (View)helper.view;
      int top = target.getTop();
      helper.layoutTop = top;
      int left = target.getLeft();
      helper.layoutLeft = left;
      ViewOffsetHelper current = this.offsetHelper;
      current.applyOffsets();
      // A pending offset replaces the helper's stored offset. For example, pending 30 over a
      // stored 0 moves the child 30 pixels below its laid-out top.
      int pending = this.pendingOffset;
      if (pending != 0) {
         ViewOffsetHelper pendingHelper = this.offsetHelper;
         if (pendingHelper.pairCount != pending) {
            pendingHelper.pairCount = pending;
            pendingHelper.applyOffsets();
         }

         this.pendingOffset = 0;
      }

      return true;
   }

   /**
    * Subclasses can override this to position the child differently; the base version asks the
    * parent to lay it out.
    */
   public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.onLayoutChild(child, layoutDirection);
   }
}
