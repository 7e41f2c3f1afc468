/*
 * In the offset role, applyOffsets runs after layout. It moves the view to its recorded top plus
 * the stored offset, and back to its recorded left. In the registry role, recordPosition appends
 * each pair at indices 2i and 2i+1. Using both roles on one instance fails with a
 * ClassCastException, since view is cast to View in one and to int[] in the other.
 */
package app.layout;

import viewsupport.ViewCompatCache;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

// Serves both as a view offset holder (view is a View, pairCount the top offset)
// and as a prefetch registry (view is an int array, pairCount the number of recorded pairs).
public final class ViewOffsetHelper {
   public Object view;
   public int layoutTop;
   public int layoutLeft;
   public int pairCount;

   public final void applyOffsets() {
      View target = (View)this.view;
      int top = target.getTop();
      // Subtracts any offset the view already has. With layoutTop 100, a current top of 110 and a
      // desired offset of 30, the move is 20 and the view ends at 130.
      int offset = this.pairCount - (top - this.layoutTop);
      WeakHashMap cache = ViewCompatCache.animatorMap;
      target.offsetTopAndBottom(offset);
      int left = target.getLeft();
      // Any horizontal offset is always undone, leaving left at layoutLeft.
      int horizontalOffset = 0 - (left - this.layoutLeft);
      target.offsetLeftAndRight(horizontalOffset);
   }

   public final void recordPosition(int position, int distance) {
      if (position < 0) {
         throw new IllegalArgumentException("Layout positions must be non-negative");
      } else if (distance < 0) {
         throw new IllegalArgumentException("Pixel distance must be non-negative");
      } else {
         int count = this.pairCount;
         // Next free slot; a pair goes to 2 * count and 2 * count + 1.
         int index = count * 2;
         int[] positions = (int[])this.view;
         if (positions == null) {
            // The first use allocates room for two pairs, with the unused slots set to -1.
            positions = new int[4];
            this.view = positions;
            Arrays.fill(positions, -1);
         } else if (index >= positions.length) {
            count = this.pairCount;
            // Growing to count * 4 doubles the room. With two pairs stored, index 4 reaches length
            // 4 and the array grows to 8.
            int[] grown = new int[count * 4];
            System.arraycopy(positions, 0, grown, 0, positions.length);
            this.view = grown;
         }

         positions = (int[])this.view;
         positions[index] = position;
         index++;
         positions[index] = distance;
         this.pairCount = this.pairCount + 1;
      }
   }
}
