/*
 * Subclasses supply the binding and the view model class. onCreate wires them in a fixed order and
 * then calls the empty hooks, so getBinding and getViewModel return null until onCreate has
 * reached those steps.
 */
package base;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/** Base of every screen: inflates the binding, makes the view model, then runs the subclass hooks. */
public abstract class BaseActivity<VB extends ViewBinding, VM extends ViewModel> extends AppCompatActivity {
    private VB binding;
    private VM viewModel;

    public abstract VB inflateBinding();

    public abstract Class<VM> getViewModelClass();

    public VB getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onPreCreate runs before super.onCreate and before the binding exists, so it must not use
        // getBinding or getViewModel.
        onPreCreate();
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        // The view model is fetched after setContentView, so every later hook may use both.
        // ViewModelProvider returns the same instance after a configuration change.
        viewModel = new ViewModelProvider(this).get(getViewModelClass());
        // On each onCreate these hooks run one after another in this order. For example,
        // initObservers always runs before initListeners.
        onPostCreate();
        initArguments();
        initData();
        initView();
        setupViews();
        initObservers();
        observeViewModel();
        initListeners();
    }

    public void onPreCreate() {
    }

    public void onPostCreate() {
    }

    public void initArguments() {
    }

    public void initData() {
    }

    public void initView() {
    }

    public void setupViews() {
    }

    public void initObservers() {
    }

    public void observeViewModel() {
    }

    public void initListeners() {
    }
}
