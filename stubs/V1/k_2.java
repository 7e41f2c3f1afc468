package V1;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stand-in for Material's BottomSheetDialogFragment under its shrunk name, with the shrunk
 * Fragment members (as in e0.t_2) that the app calls on it. The real onCreateDialog and
 * onCreateView hand on to S and z, which the app overrides; S makes the dialog as V1.j.
 */
public class k_2 extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return S(savedInstanceState);
    }

    /** onCreateDialog: a bottom-sheet dialog with the fragment's theme */
    public Dialog S(Bundle savedInstanceState) {
        return new j(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    /** onCreateView (the saved state, which the library's body does not use, is left out) */
    public View z(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    /** dismiss */
    public final void U() {
        dismiss();
    }

    /** getContext */
    public final Context j() {
        return getContext();
    }

    /** getActivity: the app's sheets are hosted by its AppCompat activities */
    public final androidx.appcompat.app.AppCompatActivity h() {
        return (androidx.appcompat.app.AppCompatActivity) getActivity();
    }

    /** requireActivity */
    public final androidx.appcompat.app.AppCompatActivity L() {
        return (androidx.appcompat.app.AppCompatActivity) requireActivity();
    }

    /** getLayoutInflater */
    public final LayoutInflater k() {
        return getLayoutInflater();
    }
}
