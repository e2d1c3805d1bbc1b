// Stand-in for a Google account signed in (a sign-in service is not had here).
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

public class GoogleSignInAccount implements Serializable {
}
