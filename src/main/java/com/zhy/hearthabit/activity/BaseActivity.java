/*
 * Shared base for the screens. onCreate calls initConfig before the layout exists, inflates the
 * layout from getContentView, then binds the annotated fields with ButterKnife. Subclasses must
 * call super.onCreate before using bound views, and the binding is released in onDestroy.
 */
package com.zhy.hearthabit.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhy.hearthabit.util.StatusBarUtil;

public  abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    public Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initConfig();
        setContentView(getContentView());
        init();
    }

    private void init() {
        this.context = this;
        unbinder = ButterKnife.bind(this);
    }

    public abstract int getContentView();

    /**
     * Default status bar setup. A subclass that overrides it without calling super skips this
     * setup.
     */
    protected  void initConfig(){
        StatusBarUtil.setLightStatusBar(getWindow(), true);
        StatusBarUtil.setStatusBarTransparent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the bound fields, so code that runs later must not
        // use them.
        unbinder.unbind();
    }
}
