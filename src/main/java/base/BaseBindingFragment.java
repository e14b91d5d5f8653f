/*
 * Tab fragments extend this class. onCreateView makes the binding through createBinding and
 * returns its root. onViewCreated then fetches a view model scoped to the fragment and calls five
 * empty hooks in order. Unlike in BaseActivity, the view model field is public, and it is null
 * until onViewCreated.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * The one base of the app's tab fragments: it inflates the binding, makes the view model and runs
 * the hooks.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding, VM extends ViewModel> extends Fragment {
    private VB binding;
    public VM viewModel;
    /** Fragment.mState as a constructor sees it (INITIALIZING), read by GenerateFragment's inlined registerForActivityResult. */
    public int state = -1;
    /** Stands for Fragment.mOnPreAttachedListeners there; the real registerForActivityResult keeps its own queue. */
    public final java.util.List<Object> preAttachedListeners = new java.util.ArrayList<>();

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * A raw Class is returned here, so the cast to VM in onViewCreated is unchecked.
     */
    public abstract Class getViewModelClass();

    public VB getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createBinding returns a plain ViewBinding. Because of erasure, the cast to VB is not
        // checked at runtime.
        binding = (VB) createBinding(inflater, container);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to the fragment, not its activity. Each
        // tab gets its own instance, which survives configuration changes.
        viewModel = (VM) new ViewModelProvider(this).get(getViewModelClass());
        // The hooks run after super.onViewCreated and after the view model exists, so any of them
        // may use both getBinding and viewModel.
        initData();
        initView();
        loadConfigAndPrompts();
        setupViews();
        observeViewModel();
    }

    public void initData() {
    }

    public void initView() {
    }

    public void loadConfigAndPrompts() {
    }

    public void setupViews() {
    }

    public void observeViewModel() {
    }
}
