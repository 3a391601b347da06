/*
 * Fills BaseActivity's three toolbar fields with optional lookups, so a layout without one of
 * these ids leaves that field null, which BaseActivity checks before use. unbind nulls the fields
 * and throws if it is called a second time.
 */
package com.ixnofen.core.views.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.R;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
    
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findOptionalViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarSubtitle = Utils.findOptionalViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // target is cleared on the first unbind, so this guard turns a repeat call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mToolbarSubtitle = null;
  }
}
