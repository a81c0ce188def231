/*
 * Gives each SigInActivity view field its layout view by id and sends tvSignIn clicks to sigin().
 * Every lookup is required, so a layout without one of these ids fails as soon as binding runs.
 * unbind nulls every bound field, removes the click listener and clears the target. A second
 * unbind call throws because the target is already null.
 */
package com.fenvavik.apps.module.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class SigInActivity_ViewBinding<T extends SigInActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View tvSignInView;

    public SigInActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type; the quoted
        // text names the field in that error.
        target.mTvSignInType = Utils.findRequiredViewAsType(source, R.id.tvSignInType, "field 'mTvSignInType'", TextView.class);
        target.mTvSignInDays = Utils.findRequiredViewAsType(source, R.id.tvSignInDays, "field 'mTvSignInDays'", TextView.class);
        target.mTvSignInTypeStr = Utils.findRequiredViewAsType(source, R.id.tvSignInTypeStr, "field 'mTvSignInTypeStr'", TextView.class);
        // SigInActivity parses each date and amount view's tag as an integer, so the layout must
        // give these views numeric tags.
        target.mTvDateAmountOne = Utils.findRequiredViewAsType(source, R.id.tvDateAmountOne, "field 'mTvDateAmountOne'", TextView.class);
        target.mTvDateOne = Utils.findRequiredViewAsType(source, R.id.tvDateOne, "field 'mTvDateOne'", TextView.class);
        target.mTvDateAmountTwo = Utils.findRequiredViewAsType(source, R.id.tvDateAmountTwo, "field 'mTvDateAmountTwo'", TextView.class);
        target.mTvDateTwo = Utils.findRequiredViewAsType(source, R.id.tvDateTwo, "field 'mTvDateTwo'", TextView.class);
        target.mTvDateAmountThree = Utils.findRequiredViewAsType(source, R.id.tvDateAmountThree, "field 'mTvDateAmountThree'", TextView.class);
        target.mTvDateThree = Utils.findRequiredViewAsType(source, R.id.tvDateThree, "field 'mTvDateThree'", TextView.class);
        target.mTvDateAmountFour = Utils.findRequiredViewAsType(source, R.id.tvDateAmountFour, "field 'mTvDateAmountFour'", TextView.class);
        target.mTvDateFour = Utils.findRequiredViewAsType(source, R.id.tvDateFour, "field 'mTvDateFour'", TextView.class);
        target.mTvDateAmountFive = Utils.findRequiredViewAsType(source, R.id.tvDateAmountFive, "field 'mTvDateAmountFive'", TextView.class);
        target.mTvDateFive = Utils.findRequiredViewAsType(source, R.id.tvDateFive, "field 'mTvDateFive'", TextView.class);
        target.mTvDateAmountSix = Utils.findRequiredViewAsType(source, R.id.tvDateAmountSix, "field 'mTvDateAmountSix'", TextView.class);
        target.mTvDateSix = Utils.findRequiredViewAsType(source, R.id.tvDateSix, "field 'mTvDateSix'", TextView.class);
        target.mTvDateAmountSeven = Utils.findRequiredViewAsType(source, R.id.tvDateAmountSeven, "field 'mTvDateAmountSeven'", TextView.class);
        target.mTvDateSeven = Utils.findRequiredViewAsType(source, R.id.tvDateSeven, "field 'mTvDateSeven'", TextView.class);
        target.mTvRules = Utils.findRequiredViewAsType(source, R.id.tvRules, "field 'mTvRules'", TextView.class);

        View view;
        // tvSignIn is both a field and the sign-in button, so it is found once, cast for the field
        // and given the click handler.
        view = Utils.findRequiredView(source, R.id.tvSignIn, "field 'mTvSignIn' and method 'sigin'");
        target.mTvSignIn = Utils.castView(view, R.id.tvSignIn, "field 'mTvSignIn'", TextView.class);
        tvSignInView = view;
        // Debouncing drops rapid repeat taps, so a double tap does not send two sign-in requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sigin();
            }
        });

        // This lookup does not depend on the others, so its place after the listener setup does
        // not matter.
        target.mLayoutSignInDays = Utils.findRequiredViewAsType(source, R.id.layoutSignInDays, "field 'mLayoutSignInDays'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the state is not reset, so the call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops this binding's references to the views held by the activity.
        target.mTvSignInType = null;
        target.mTvSignInDays = null;
        target.mTvSignInTypeStr = null;
        target.mTvDateAmountOne = null;
        target.mTvDateOne = null;
        target.mTvDateAmountTwo = null;
        target.mTvDateTwo = null;
        target.mTvDateAmountThree = null;
        target.mTvDateThree = null;
        target.mTvDateAmountFour = null;
        target.mTvDateFour = null;
        target.mTvDateAmountFive = null;
        target.mTvDateFive = null;
        target.mTvDateAmountSix = null;
        target.mTvDateSix = null;
        target.mTvDateAmountSeven = null;
        target.mTvDateSeven = null;
        target.mTvRules = null;
        target.mTvSignIn = null;

        target.mLayoutSignInDays = null;

        // The listener is detached before the reference is dropped, since it calls back into the
        // target.
        tvSignInView.setOnClickListener(null);
        tvSignInView = null;

        // Cleared last; this null is the check at the top of unbind.
        this.target = null;
    }
}
