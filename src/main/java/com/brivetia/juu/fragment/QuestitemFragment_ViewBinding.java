/*
 * Connects QuestitemFragment to its inflated layout: the constructor finds the required
 * recyclerview in source and assigns it to the fragment's field. unbind clears that field and
 * fails if it is called a second time.
 */
package com.brivetia.juu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.juu.R;

public class QuestitemFragment_ViewBinding implements Unbinder {
  private QuestitemFragment target;

  public QuestitemFragment_ViewBinding(QuestitemFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestitemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
