/*
 * Template for fragments. onCreateView inflates the layout id returned by a subclass, stores the
 * fragment's Context, then passes the view to initViews before returning it. Subclasses can
 * therefore rely on context being set inside initViews.
 */
package app.demo.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseFragment extends Fragment {
    public Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        context = getContext();

        initViews(view);
        return view;
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);
}
