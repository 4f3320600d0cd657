/*
 * Abstract binding for the help-centre section layout that exposes its section RecyclerView and
 * accepts a HelpCentreListViewModel through setViewModel. The static inflate methods build it from
 * hc_section_fragment, and the three-argument form supplies the default DataBindingComponent.
 */
package com.dalrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevel.feature.help.fragment.HelpCentreListViewModel;
import com.mena.customer.R;

public abstract class HelpSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView sectionList;

  /**
   * Keeps only the list reference; the rest of the layout stays reachable through getRoot().
   */
  protected HelpSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sectionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionList = sectionList;
  }

  public abstract void setViewModel(@Nullable HelpCentreListViewModel viewModel);

  @NonNull
  public static HelpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both overloads end here, so changing the layout resource affects every caller.
    return inflateInternal(inflater, R.layout.hc_section_fragment, root, attachToRoot, bindingComponent);
  }
}
