package e0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for AndroidX's Fragment under its shrunk name. The shrunk members hand on to the real
 * ones; the real lifecycle methods call the shrunk ones that subclasses override: onCreate calls
 * y, onCreateView calls z, onResume calls G, onDestroyView calls A.
 */
public class t_2 extends Fragment {

    /** The arguments (mArguments), kept equal to getArguments(). */
    public Bundle m;

    /**
     * The "super was called" flag (mCalled) of the members whose library body only sets it (G, A).
     * The real onResume and onDestroyView are called by this class itself, so the library's own
     * check always passes; overriders set J instead of calling super, as the library's body does.
     */
    public boolean J;

    /**
     * What the app's own fragment store (app.check.HabitDao kind 5, standing in for the library's
     * package-private FragmentStore) reads and sets: r is mAdded as that store sets it, l the
     * fragment's unique id (mWho, made as the library makes it), H mRetainInstance (kept by
     * setRetainInstance), A the child fragment manager (set once the fragment is attached).
     */
    public boolean r;
    public final String l = java.util.UUID.randomUUID().toString();
    public boolean H;
    public J_2 A;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        A = new J_2(getChildFragmentManager());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setRetainInstance(boolean retain) {
        super.setRetainInstance(retain);
        H = retain;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        m = args;
    }

    /** setArguments */
    public final void P(Bundle args) {
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        m = getArguments();
        y(savedInstanceState);
    }

    /** onCreate */
    public void y(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    /** onCreateView (the saved state, which the library's body does not use, is left out) */
    public View z(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        G();
    }

    /** onResume */
    public void G() {
        J = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
    }

    /** onDestroyView */
    public void A() {
        J = true;
    }

    /** getContext */
    public final Context j() {
        return getContext();
    }

    /** requireContext */
    public final Context M() {
        return requireContext();
    }

    /** getActivity: the app's fragments are hosted by its AppCompat activities */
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

    /** getResources */
    public final Resources n() {
        return getResources();
    }

    /** getString */
    public final String o(int resId) {
        return getString(resId);
    }

    /** startActivity */
    public final void Q(Intent intent) {
        startActivity(intent);
    }

    /** isAdded */
    public final boolean s() {
        return isAdded();
    }

}
