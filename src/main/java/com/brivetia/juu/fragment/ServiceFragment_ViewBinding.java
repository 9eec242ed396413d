/*
 * Connects ServiceFragment's layout to its click handler. The constructor looks up six required
 * views in the inflated source view, keeps a reference to each, and gives each a debouncing
 * listener that forwards the clicked view to target.onclick. The fragment then tells the entries
 * apart by the view's id. unbind must run once after the view is gone: it drops the target,
 * detaches every listener and clears every view field, and a second call throws.
 */
package com.brivetia.juu.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
   */
  private ServiceFragment target;

  /**
   * These fields exist only so unbind can reach the same views and detach their listeners.
   */
  private View cleanGroup0View;
  private View cleanGroup2View;
  private View serviceClean0View;
  private View serviceClean1View;
  private View serviceClean2View;
  private View serviceClean3View;

  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text argument names the
    // bound method, so the error says which handler could not be wired.
    view = Utils.findRequiredView(source, R.id.clean_Group_0, "method 'onclick'");
    cleanGroup0View = view;
    // DebouncingOnClickListener drops a click that arrives in quick succession after another. A
    // double tap therefore starts one WebViewActivity or shows one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_Group_2, "method 'onclick'");
    cleanGroup2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_clean0, "method 'onclick'");
    serviceClean0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_clean1, "method 'onclick'");
    serviceClean1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_clean2, "method 'onclick'");
    serviceClean2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_clean3, "method 'onclick'");
    serviceClean3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first means any later call hits this check rather than touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is nulled. This breaks the listener's reference to
    // the fragment, so a view that lives on cannot hold the fragment in memory.
    cleanGroup0View.setOnClickListener(null);
    cleanGroup0View = null;
    cleanGroup2View.setOnClickListener(null);
    cleanGroup2View = null;
    serviceClean0View.setOnClickListener(null);
    serviceClean0View = null;
    serviceClean1View.setOnClickListener(null);
    serviceClean1View = null;
    serviceClean2View.setOnClickListener(null);
    serviceClean2View = null;
    serviceClean3View.setOnClickListener(null);
    serviceClean3View = null;
  }
}
