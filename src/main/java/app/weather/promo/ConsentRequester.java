package app.weather.promo;

import android.app.Activity;

import cg.w_2;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import java.util.Objects;

import o9.s_2;

import policy.ConsentPolicy;

import t9.f1;
import t9.j0_2;
import t9.n_2;
import t9.p_2;
import t9.q;
import t9.v_2;

/**
 * Runs the consent step: either skips it, reports straight to the dismiss listener, or loads and
 * shows a form.
 */
public final class ConsentRequester implements nb.d_2 {
    public final w_2 mainlandStore;
    public final AdsHelper adsHelper;
    public final Activity activity;
    public final ConsentCallback listener;

    public ConsentRequester(w_2 mainlandStore, AdsHelper adsHelper, Activity activity, ConsentCallback listener) {
        this.mainlandStore = mainlandStore;
        this.adsHelper = adsHelper;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void b() {
        w_2 isMainlandStore = this.mainlandStore;
        AdsHelper this$0 = this.adsHelper;
        Activity activity = this.activity;
        ConsentCallback listener = this.listener;
        AdsHelper.Companion companion = AdsHelper.Companion;
        cg.i_2.f(isMainlandStore, "$isMainlandStore");
        cg.i_2.f(this$0, "this$0");
        cg.i_2.f(activity, "$activity");
        cg.i_2.f(listener, "$listener");
        // When isMainlandStore.s is set or the application is exempt, returns without calling
        // either listener method.
        if (isMainlandStore.s || ConsentPolicy.isExempt(this$0.application)) {
            return;
        }
        ConsentFormDismissListener consentFormDismissListener = new ConsentFormDismissListener(this$0, listener);
        // When this check passes, no form is loaded and the dismiss listener runs at once with no
        // error.
        if (v_2.a(activity).b().a()) {
            consentFormDismissListener.a(null);
            return;
        }
        p_2 formProvider = v_2.a(activity).c();
        j0_2.a();
        n8.f_2 successListener = new n8.f_2(activity, consentFormDismissListener);
        q8.j0_2 failureListener = new q8.j0_2(consentFormDismissListener, 12);
        Objects.requireNonNull(formProvider);
        j0_2.a();
        q formSource = (q) formProvider.c.get();
        // Without a form source, the failure listener gets an error with code 3 and no form is
        // built.
        if (formSource == null) {
            failureListener.b(new f1(3, "No available form can be built.").a());
            return;
        }
        s_2 formBuilder = (s_2) formProvider.a.b();
        formBuilder.t = formSource;
        ((n_2) formBuilder.a().b.b()).a(successListener, failureListener);
    }
}
