/*
 * Gathers static helpers used across the app, together with an abstract base whose subclasses
 * supply intent creation, result parsing and token-based tasks. The focus helpers compare a source
 * rectangle with candidate rectangles for one of the four FOCUS_ directions.
 * isOverlappingInDirection and getDistanceInDirection feed isBetterCandidate, which decides which
 * of two candidates a directional move should prefer. createAdBanner sizes and loads an adaptive,
 * collapsible banner from display metrics. suppressLayoutSafely calls ViewGroup.suppressLayout and
 * records in a static flag when that method is absent.
 */
package app.ui;

import static android.view.View.FOCUS_DOWN;
import static android.view.View.FOCUS_LEFT;
import static android.view.View.FOCUS_RIGHT;
import static android.view.View.FOCUS_UP;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContract;

import ads.BannerListener;

import app.result.MainActivityHolder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.zzftg;
import com.google.android.gms.internal.firebase_auth_api.zzafn;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.torravex.art.fantasy.data.HistoryDB;

import i9.q_2;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import p6.s0_2;

import ui.listener.BundleUtils;

import wb.Symbol;

public abstract class NavigationHelper {
    public static HistoryDB historyDb;

    // Cleared once suppressLayout turns out to be missing on older platforms.
    public static boolean suppressLayoutSupported = true;

    public static MainActivityHolder helper;

    public static final Symbol conditionFalse = new Symbol("CONDITION_FALSE");

    public static final Symbol none = new Symbol("NONE");

    public static final Symbol pending = new Symbol("PENDING");

    public abstract Intent createIntent(Context context, Object input);

    public abstract NavigationHelper derive(i9.c_2 input);

    public abstract q_2 getState();

    public abstract Object parseResult(int resultCode, Intent intent);

    public abstract void accept(Object first, Object second);

    public abstract Task executeWithToken(String token);

    /**
     * Returning null means no synchronous result is available, so the caller goes on to launch
     * createIntent; a null context still throws from the parameter check.
     */
    public ActivityResultContract.SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }

    /**
     * Picks between two task chains, depending on the value read from auth.j and whether that
     * value's state reports the email/password provider.
     */
    public Task executeWithRecaptcha(FirebaseAuth auth, String identifier, RecaptchaAction action) {
        s0_2 fallback = new s0_2(this, 8);
        j1.a_2 config;
        // The field is read under auth's monitor, so the read is ordered with any writer that
        // holds the same lock.
        synchronized (auth) {
            config = auth.j;
        }

        if (config != null) {
            zzafn state = (zzafn) config.b;
            // A null config, a null state or a missing provider flag all fall through to the token
            // path below.
            if (state != null && state.zzb("EMAIL_PASSWORD_PROVIDER")) {
                Task task = config.e(identifier, Boolean.FALSE, action);
                v2.h_2 retry = new v2.h_2(identifier, config, action, fallback, 17);
                // Continuations run in order: fallback receives the first task's outcome, then
                // retry runs on whatever fallback produces.
                return task.continueWithTask(fallback).continueWithTask(retry);
            }
        }

        // Token path: the subclass hook executeWithToken is called with a null token, and its task
        // is continued with a continuation built from the action, auth, identifier and fallback.
        return executeWithToken(null).continueWithTask(new v2.h_2(action, auth, identifier, fallback, 16));
    }

    /**
     * Returns true when rect1 should be preferred over rect2 for a move from source in direction.
     */
    public static boolean isBetterCandidate(
            int direction,
            Rect source,
            Rect rect1,
            Rect rect2) {
        int rect1Side;
        int rect2Side;
        boolean rect1InDirection = isOverlappingInDirection(direction, source, rect1);
        boolean rect2InDirection = isOverlappingInDirection(direction, source, rect2);
        boolean result = false;

        // rect1 can win only when it overlaps source across the axis of movement and rect2 does
        // not; every other combination returns false before any distance is compared.
        if (rect2InDirection || !rect1InDirection) {
            return false;
        }

        // Compares source's leading edge with rect2's facing edge. For FOCUS_RIGHT with
        // source.right 100 and rect2.left 80, the result is true because rect2 starts behind
        // source's edge.
        switch (direction) {
            case FOCUS_RIGHT:
                rect1Side = source.right;
                rect2Side = rect2.left;
                if (rect1Side > rect2Side) {
                    result = true;
                }
                break;
            case FOCUS_LEFT:
                rect1Side = source.left;
                rect2Side = rect2.right;
                if (rect1Side < rect2Side) {
                    result = true;
                }
                break;
            case FOCUS_UP:
                rect1Side = source.top;
                rect2Side = rect2.bottom;
                if (rect1Side < rect2Side) {
                    result = true;
                }
                break;
            case FOCUS_DOWN:
                rect1Side = source.bottom;
                rect2Side = rect2.top;
                if (rect1Side > rect2Side) {
                    result = true;
                }
                break;
            default:
                throw new IllegalArgumentException(
                        "direction must be one of "
                                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        boolean rect1InSource = result;

        if (rect1InSource) {
            return true;
        }

        // 17 and 66 are the platform values of FOCUS_LEFT and FOCUS_RIGHT, so every horizontal
        // move that reaches this point returns true; only vertical moves go on to compare
        // distances.
        boolean rect1Beam = direction == 17
                || direction == 66;
        if (rect1Beam) {
            return true;
        }

        // Gap from source's leading edge to rect1's facing edge, clamped at 0 by
        // getDistanceInDirection.
        int rect1Distance = getDistanceInDirection(direction,
                source, rect1);

        int startEdge, endEdge;

        // Only FOCUS_UP and FOCUS_DOWN arrive here, and startEdge - endEdge measures from source
        // to rect2's far edge. Example FOCUS_DOWN: source.bottom 100, rect1.top 120 gives 20;
        // rect2.bottom 150 gives 50; since 20 < 50, rect1 wins.
        switch (direction) {
            case FOCUS_LEFT:
                startEdge = source.left;
                endEdge = rect2.left;
                break;
            case FOCUS_UP:
                startEdge = source.top;
                endEdge = rect2.top;
                break;
            case FOCUS_RIGHT:
                startEdge = rect2.right;
                endEdge = source.right;
                break;
            case FOCUS_DOWN:
                startEdge = rect2.bottom;
                endEdge = source.bottom;
                break;
            default:
                throw new IllegalArgumentException(
                        "direction must be one of "
                                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // rect1 wins when it is nearer than the far edge of rect2.
        int rect2FarEdgeDistance = Math.max(
                1, startEdge - endEdge);
        // The bound is at least 1, so a rect1 touching source (distance 0) still wins when rect2's
        // far edge does not extend past source.
        return rect1Distance < rect2FarEdgeDistance;
    }

    /**
     * True when relative's span across the direction of movement touches source's span; the
     * comparisons are inclusive, so edges that only meet count. Example FOCUS_UP: source left 0
     * right 100 and relative left 100 right 200 give 200 >= 0 and 100 <= 100, so the result is
     * true.
     */
    public static boolean isOverlappingInDirection(int direction,
                                                   Rect source,
                                                   Rect relative) {
        boolean result = false;

        switch (direction) {
            case FOCUS_UP:
                if (relative.right >= source.left && relative.left <= source.right) {
                    result = true;
                }
                break;
            case FOCUS_RIGHT:
                if (relative.bottom >= source.top && relative.top <= source.bottom) {
                    result = true;
                }
                break;
            case FOCUS_DOWN:
                if (relative.left <= source.right && relative.right >= source.left) {
                    result = true;
                }
                break;
            case FOCUS_LEFT:
                if (relative.top <= source.bottom && relative.bottom >= source.top) {
                    result = true;
                }
                break;
            default:
                throw new IllegalArgumentException(
                        "direction must be one of "
                                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return result;
    }

    /**
     * True when relative reaches further along direction than source. For FOCUS_DOWN,
     * relative.bottom must be below source.bottom, and relative.top must be below source.top or at
     * or past source.bottom. Example: source top 0 bottom 100 with relative top 50 bottom 150
     * gives true; relative top 0 bottom 150 gives false.
     */
    public static boolean isOutsideDirection(
            int direction,
            Rect source,
            Rect relative) {
        boolean result = false;

        switch (direction) {
            case FOCUS_DOWN:
                if (source.top >= relative.top
                        && source.bottom > relative.top
                        || source.bottom >= relative.bottom) {
                }
                else {
                    result = true;
                }
                break;
            case FOCUS_RIGHT:
                if (source.left >= relative.left
                        && source.right > relative.left
                        || source.right >= relative.right) {
                }
                else {
                    result = true;
                }
                break;
            case FOCUS_UP:
                if (source.bottom <= relative.bottom
                        && source.top < relative.bottom
                        || source.top <= relative.top) {
                }
                else {
                    result = true;
                }
                break;
            case FOCUS_LEFT:
                if (source.right <= relative.right
                        && source.left < relative.right
                        || source.left <= relative.left) {
                }
                else {
                    result = true;
                }
                break;
            default:
                throw new IllegalArgumentException(
                        "direction must be one of "
                                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return result;
    }

    /**
     * Gap between source's leading edge and relative's facing edge, with overlaps clamped to 0.
     * Example FOCUS_LEFT: source.left 200 and relative.right 150 give 50.
     */
    public static int getDistanceInDirection(
            int direction,
            Rect source,
            Rect relative) {
        int result = 0;

        switch (direction) {
            case FOCUS_LEFT:
                result = source.left - relative.right;
                break;
            case FOCUS_RIGHT:
                result = relative.left - source.right;
                break;
            case FOCUS_UP:
                result = source.top - relative.bottom;
                break;
            case FOCUS_DOWN:
                result = relative.top - source.bottom;
                break;
            default:
                throw new IllegalArgumentException(
                        "direction must be one of "
                                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return Math.max(0, result);
    }

    /**
     * Absolute offset between the two centres on the axis across the move: vertical centres for
     * left and right, horizontal centres for up and down. Integer division halves the sizes, so an
     * odd height of 5 contributes 2.
     */
    public static int getPerpendicularDistance(
            int direction,
            Rect source,
            Rect relative) {
        int result = 0;

        switch (direction) {
            case FOCUS_RIGHT:
                result = Math.abs(
                        source.top + source.height() / 2
                                - (relative.top + relative.height() / 2));
                break;
            case FOCUS_UP:
                result = Math.abs(
                        source.left + source.width() / 2
                                - (relative.left + relative.width() / 2));
                break;
            case FOCUS_DOWN:
                result = Math.abs(
                        source.left + source.width() / 2
                                - (relative.left + relative.width() / 2));
                break;
            case FOCUS_LEFT:
                result = Math.abs(
                        source.top + source.height() / 2
                                - (relative.top + relative.height() / 2));
                break;
            default:
                throw new IllegalArgumentException(
                        "direction must be one of "
                                + "{FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return result;
    }

    // Builds an adaptive banner that collapses to the bottom of the screen.
    public static AdView createAdBanner(
            Context context, float width) {
        // The context must be an Activity, or the cast throws ClassCastException. A width of 0
        // selects the full display width in pixels; any other value is taken as pixels and
        // converted to dp.
        Intrinsics.checkNotNullParameter(context, "context");
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float widthPx = width == 0.0f
                ? (float) displayMetrics.widthPixels : width;
        // Truncating division, e.g. 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (widthPx / density);
        AdSize defaultSize = AdSize.BANNER;
        zzftg adConfig = z4.d_2.b;
        Context context2 = context.getApplicationContext();
        Context context3 = context2 != null ? context2 : context;
        Resources resources = context3.getResources();
        DisplayMetrics displayMetrics2;
        int screenHeightDp;
        // Screen height comes from the application context when one exists. Without resources,
        // metrics or configuration it is -1, and AdSize.INVALID is used.
        if (resources != null && (displayMetrics2 = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
        }
        else {
            screenHeightDp = -1;
        }

        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.INVALID;
        }
        else {
            // The cap is 15% of the screen height and never more than 90 dp; a 640 dp screen
            // rounds 96 down to the 90 limit.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
            int height;
            // Width bands pick the height: above 655 scales the 728x90 ratio, 633 to 655 is a
            // fixed 81, 527 to 632 scales 468x60, 433 to 526 is a fixed 68, and anything else
            // scales 320x50. Example: 392 dp gives round(61.25) = 61.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0f) * 90.0f);
            }
            else if (adWidth > 632) {
                height = 81;
            }
            else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0f) * 60.0f);
            }
            else if (adWidth > 432) {
                height = 68;
            }
            else {
                height = Math.round((adWidth / 320.0f) * 50.0f);
            }
            // The height is clamped into 50..maxHeight, and 50 wins when the cap is lower: 61
            // under a cap of 90 stays 61, while a 300 dp screen caps at 45 and yields 50.
            adSize = new AdSize(adWidth, Math.max(Math.min(height, maxHeight), 50));
        }

        // Set on whichever size was chosen, including AdSize.INVALID.
        adSize.isInlineAdaptive = true;
        AdView banner = new AdView(context);
        banner.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        banner.setAdSize(adSize);
        // Network extras ask for a banner that collapses at the bottom.
        Bundle extras = BundleUtils.createBundle("collapsible", "bottom");
        AdRequest.Builder collapsible = new AdRequest.Builder().addNetworkExtrasBundle(extras);
        AdRequest request = new AdRequest(collapsible);
        // Each call tags its collapsible request with a fresh random UUID.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        banner.loadAd(request);
        banner.setAdListener(new BannerListener());

        return banner;
    }

    public static void suppressLayoutSafely(ViewGroup viewGroup, boolean z) {
        // From Q (API 29) on, suppressLayout is public and is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewGroup.suppressLayout(z);
            return;
        }

        // Below Q, the call is attempted while the static flag is true; the first
        // NoSuchMethodError clears the flag, so later calls do nothing instead of failing again.
        if (suppressLayoutSupported) {
            try {
                viewGroup.suppressLayout(z);
            }
            catch (NoSuchMethodError stackTrace) {
                suppressLayoutSupported = false;
            }
        }
    }
}
