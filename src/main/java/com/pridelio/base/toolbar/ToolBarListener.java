/*
 * Receives the toolbar's left and right button clicks from ToolBarHelper.
 */
package com.pridelio.base.toolbar;

public interface ToolBarListener {
    void onLeftClick();

    void onRightClick();
}
