/*
 * Registers as the shadow of android.app.ContextImpl, so every permission check in a test goes
 * through checkCallingOrSelfPermission here. Two names answer granted at once, and the rest go
 * back to ShadowContextImpl.
 */
package com.torravex.art.fantasy;

import android.Manifest;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Test set-up (robolectric.properties): Robolectric grants no permission by itself, while a device grants the
 * manifest's normal permissions (INTERNET, ACCESS_NETWORK_STATE) at install. RevenueCat's configure at start checks
 * INTERNET, so these two count as granted; every other permission stays as Robolectric has it.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class InstallTimePermissionsShadow extends ShadowContextImpl {
    @Implementation
    @Override
    protected int checkCallingOrSelfPermission(String permission) {
        // Calling equals on the constant means a null permission gives false here and falls
        // through to the superclass instead of throwing.
        if (Manifest.permission.INTERNET.equals(permission) || Manifest.permission.ACCESS_NETWORK_STATE.equals(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Any other name keeps ShadowContextImpl's answer, so this shadow widens grants and never
        // takes one away.
        return super.checkCallingOrSelfPermission(permission);
    }
}
