// Stand-in for Google sign-in options: b is the games sign-in, a its builder.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions b = new GoogleSignInOptions();

    public static class a {
        private final GoogleSignInOptions options;

        public a(GoogleSignInOptions options) {
            this.options = options;
        }

        public GoogleSignInOptions c() {
            return options;
        }
    }
}
