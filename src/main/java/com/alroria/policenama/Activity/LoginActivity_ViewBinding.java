/*
 * Connects LoginActivity's five sign-in buttons to its onViewClicked handler and removes those
 * links again on unbind. The constructor looks each button up in the given root view and attaches
 * a debouncing listener that forwards the clicked view. unbind clears the listeners and the held
 * views, and it may run only once.
 */
package com.alroria.policenama.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alroria.policenama.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewSignInLogin;
  private View viewSignInFacebook;
  private View viewSignUpWithMobile;
  private View viewLogin;
  private View viewSkip;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the string describes the binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.tvSignInLogin, "method 'onViewClicked'");
    viewSignInLogin = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignInFacebook, "method 'onViewClicked'");
    viewSignInFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUpWithMobile, "method 'onViewClicked'");
    viewSignUpWithMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkip, "method 'onViewClicked'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener that references target.
    viewSignInLogin.setOnClickListener(null);
    viewSignInLogin = null;
    viewSignInFacebook.setOnClickListener(null);
    viewSignInFacebook = null;
    viewSignUpWithMobile.setOnClickListener(null);
    viewSignUpWithMobile = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
