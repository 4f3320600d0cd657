/*
 * Connects the referral layout to ReferralActivity. The constructor assigns the activity's four
 * view fields and attaches debouncing click listeners to the code text and the invite button. The
 * code text is both a field and a click target, so a single lookup serves both. unbind nulls the
 * fields, detaches the listeners and then releases the parent, and it may run only once.
 */
package com.dalrevel.feature.sidemenu.misc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevel.structure.BaseActivity_ViewBinding;
import com.mena.customer.R;

public class ReferralActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private ReferralActivity target;

    /**
     * These two fields hold the views that carry listeners, so unbind can detach them.
     */
    private View shareInviteView;
    private View inviteButton;

    @UiThread
    public ReferralActivity_ViewBinding(final ReferralActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
        target.tvReferralDescription = Utils.findRequiredViewAsType(source, R.id.tvReferralDescription, "field 'tvReferralDescription'", TextView.class);

        View view;
        // One lookup serves both the field and the click target; castView checks the type before
        // the field is assigned.
        view = Utils.findRequiredView(source, R.id.tvShareInvite, "field 'tvShareInvite' and method 'doShareInvite'");
        target.tvShareInvite = Utils.castView(view, R.id.tvShareInvite, "field 'tvShareInvite'", TextView.class);
        shareInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doShareInvite(p0);
            }
        });

        // These two views get no listeners; copyToClipboard toggles their visibility.
        target.tvCopied = Utils.findRequiredViewAsType(source, R.id.tvCopied, "field 'tvCopied'", TextView.class);
        target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", ImageView.class);

        // The invite button has no field on the activity and is reached only through this
        // listener.
        view = Utils.findRequiredView(source, R.id.btnInvite, "method 'doInviteCode'");
        inviteButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doInviteCode(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy allows this.target to be cleared first while the activity's fields are
        // still being nulled through it.
        ReferralActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to views of the released layout.
        target.tvReferralDescription = null;

        target.tvShareInvite = null;
        target.tvCopied = null;
        target.ivCopy = null;

        shareInviteView.setOnClickListener(null);
        shareInviteView = null;
        inviteButton.setOnClickListener(null);
        inviteButton = null;

        // The parent binding is released last, as in the other bindings.
        super.unbind();
    }
}
