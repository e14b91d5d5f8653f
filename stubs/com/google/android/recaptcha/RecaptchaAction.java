// Stand-in for reCAPTCHA Enterprise's RecaptchaAction (not served), named in Firebase Auth internals merged into
// NavigationHelper; only library code reaches them.
package com.google.android.recaptcha;

public class RecaptchaAction {
}
