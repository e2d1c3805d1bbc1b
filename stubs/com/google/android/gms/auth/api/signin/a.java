// Stand-in for Google sign-in, a service not had here. The last signed-in account is remembered.
// The sign-in screen's result Intent carries the account under EXTRA_ACCOUNT; one without it
// fails with status 12501 (cancelled).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.b;
import com.google.android.gms.e.g;

public class a {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    /**
     * Kept only in memory, while Google sign-in stores the last account on disk.
     */
    static GoogleSignInAccount lastAccount;

    public static c a(Context context, GoogleSignInOptions options) {
        return new c();
    }

    public static GoogleSignInAccount a(Context context) {
        return lastAccount;
    }

    public static g<GoogleSignInAccount> a(Intent intent) {
        GoogleSignInAccount account = intent == null ? null : (GoogleSignInAccount) intent.getSerializableExtra(EXTRA_ACCOUNT);
        if (account == null) {
            return new g<>(null, new b(12501));
        }
        lastAccount = account;
        return new g<>(account, null);
    }
}
