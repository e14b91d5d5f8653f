// Stand-in for androidx.viewbinding.ViewBinding under the name GenerateFragment's binding is typed with.
package binding;

import androidx.viewbinding.ViewBinding;

public interface LayoutBinding extends ViewBinding {
}
