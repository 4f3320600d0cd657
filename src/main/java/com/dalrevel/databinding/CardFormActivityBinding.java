/*
 * Abstract base for a card form screen's binding. It passes the binding component, root view and
 * local field count straight to ViewDataBinding.
 */
package com.dalrevel.databinding;

import android.view.View;

public abstract class CardFormActivityBinding extends androidx.databinding.ViewDataBinding {

  protected CardFormActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dalrevel.feature.cardform.CardForm cardForm,
                                    androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView titleText ) {
        super(_bindingComponent, _root, _localFieldCount);
  }
}
