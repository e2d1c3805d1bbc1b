// Stand-in for the Google sign-in client: a() the sign-in screen's Intent, c() sign-out, d() silent
// sign-in, which succeeds only with a remembered account (else status 4, sign-in required).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.common.api.b;
import com.google.android.gms.e.g;

public class c {
    public Intent a() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public g<Void> c() {
        a.lastAccount = null;
        return new g<>(null, null);
    }

    public g<GoogleSignInAccount> d() {
        GoogleSignInAccount account = a.lastAccount;
        return new g<>(account, account == null ? new b(4) : null);
    }
}
