/*
 * Base for the tab fragments. It inflates the layout id that a subclass returns without attaching
 * it to the container, binds the subclass's ButterKnife fields to that view, and releases them
 * when the view is destroyed.
 */
package com.zhy.hearthabit.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base tab: inflates getContentView(), then binds its views.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        // The Unbinder is kept so that onDestroyView can drop the view references; onDestroyView
        // relies on onCreateView having run first.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected abstract int getContentView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
