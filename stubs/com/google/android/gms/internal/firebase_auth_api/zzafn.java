// Stand-in for a Firebase Auth internal (not served): the project config that tells whether a provider needs
// reCAPTCHA, read by Firebase Auth internals merged into NavigationHelper; only library code reaches them.
package com.google.android.gms.internal.firebase_auth_api;

public class zzafn {
    public boolean zzb(String provider) {
        return false;
    }
}
