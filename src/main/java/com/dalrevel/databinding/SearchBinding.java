/*
 * Base binding for the search layout: it exposes the root, text input, clear icon, results list,
 * empty-state text and count text as public final fields, with no bound variable. The constructor
 * forwards the binding component, root and observed-field count to ViewDataBinding, then stores
 * the six views.
 */
package com.dalrevel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches.
   */
  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatEditText searchInput, AppCompatImageView clearIcon,
      RecyclerView resultsList, TextView emptyText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.resultsList = resultsList;
    this.emptyText = emptyText;
    this.countText = countText;
  }
}
