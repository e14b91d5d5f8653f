// Stand-in for the R8-trimmed copy of androidx.core ResourcesCompat.loadFont: hands on to ResourcesCompat.getFont.
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import androidx.core.content.res.ResourcesCompat;

public final class FontResources {
    private FontResources() {
    }

    public static Typeface getFont(Context context, int id, TypedValue value, int style,
            ResourcesCompat.FontCallback fontCallback, boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        return ResourcesCompat.getFont(context, id);
    }
}
