// Replaces com.qmuiteam.qmui.arch.QMUIFragment of QMUI arch (com.qmuiteam:arch).
// A small replacement, because the library is not served by any registry here: a Fragment whose
// view comes from onCreateView() and which then gets onViewCreated(View) for that view.
package com.qmuiteam.qmui.arch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class QMUIFragment extends Fragment {

    /** Returns the page's root view. */
    protected abstract View onCreateView();

    /** Called once for each view returned by {@link #onCreateView()}, right after it was created. */
    protected void onViewCreated(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return onCreateView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }
}
