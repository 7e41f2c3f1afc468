/*
 * Comparator whose action code picks the ordering: code 1 orders byte arrays, and every other code
 * orders SubCheck items by their done flag.
 */
package app.ui.listeners;

import com.taldenex.todo.Activities.TaskHistoryActivity;
import com.taldenex.todo.Fragments.DailyFragment;

import java.util.Comparator;

import app.check.SubCheck;

public final class SortComparator implements Comparator {
    public final int action;

    public SortComparator(int action) {
        this.action = action;
    }

    @Override
    public final int compare(Object bytes1Object, Object bytes2Object) {
        switch (action) {
            case 0:
                SubCheck habit1 = (SubCheck) bytes1Object, habit2 = (SubCheck) bytes2Object;
                int historyFilter = TaskHistoryActivity.defaultFilter;
                // Boolean.compare puts false before true, so unfinished items sort ahead of
                // finished ones.
                return Boolean.compare(habit1.done, habit2.done);
            case 1:
                byte[] bytes1 = (byte[]) bytes1Object, bytes2 = (byte[]) bytes2Object;
                // Shorter arrays sort first regardless of their content. For example, {9} comes
                // before {0, 0}.
                if (bytes1.length != bytes2.length) return bytes1.length - bytes2.length;

                for (int i = 0; i < bytes1.length; i++) {
                    // Arrays of equal length compare as signed bytes at the first difference. For
                    // example, {1, 5} against {1, -3} returns 8, so the array holding 5 sorts
                    // after.
                    if (bytes1[i] != bytes2[i]) return bytes1[i] - bytes2[i];
                }
                return 0;
            case 2:
                SubCheck attachment1 = (SubCheck) bytes1Object, attachment2 = (SubCheck) bytes2Object;
                boolean initialized = DailyFragment.hasShownIntro;
                return Boolean.compare(attachment1.done, attachment2.done);
            default:
                SubCheck file1 = (SubCheck) bytes1Object, file2 = (SubCheck) bytes2Object;
                return Boolean.compare(file1.done, file2.done);
        }
    }
}
