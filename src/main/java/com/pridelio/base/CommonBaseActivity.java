/*
 * Base of every page: sets the shared root layout, inflates the page's own layout into its content
 * container, then runs the hooks in a fixed order. The activity serves as the BaseView that
 * presenters use, giving itself as context and toasts for messages. It is also the toolbar
 * listener, and its left button closes the page.
 */
package com.pridelio.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pridelio.base.toolbar.ToolBarListener;
import com.pridelio.mall.shopPlugin.R;

/**
 * Page base: puts getLayoutId under the (hidden) toolbar of root_layout, then runs initTitleBar,
 * initView and initData in that order.
 */
public abstract class CommonBaseActivity extends AppCompatActivity implements ToolBarListener, BaseView {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, or it does not apply to the window being
        // created.
        if (isTransparentTheme()) {
            setTheme(R.style.TransparentTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root_layout);
        // Attaches to root_content_view, so the page's views sit inside the root layout instead of
        // replacing it.
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.root_content_view), true);
        // Runs before the init hooks, so a presenter created here is ready when they use it.
        onContentCreated(savedInstanceState);
        initTitleBar();
        initView();
        initData();
    }

    /**
     * Runs once the layout is set, before initTitleBar.
     */
    protected void onContentCreated(@Nullable Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initTitleBar();

    protected abstract void initView();

    public abstract void initData();

    protected boolean isTransparentTheme() {
        return false;
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Does nothing by default; pages with a right toolbar action override it.
     */
    @Override
    public void onRightClick() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showRightToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
