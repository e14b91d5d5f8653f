/*
 * Shows the user's saved history in a screen built on BaseBindingFragment. setupViews loads the
 * history in a coroutine and wires the start button. observeViewModel forwards changes to
 * HistoryViewModel.historyData to a FragmentCallback. createBinding inflates the layout and stops
 * with an error if a required view is missing. When an activity returns a result, onActivityResult
 * either reloads the history or switches MainActivity to GenerateFragment.
 */
package app.history;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.CoroutineLauncher;

import com.google.android.material.button.MaterialButton;
import com.torravex.art.fantasy.R;
import com.torravex.art.fantasy.bean.HistoryBean;
import com.torravex.art.fantasy.ui.MainActivity;
import com.torravex.art.fantasy.widget.FontTextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import app.result.CallbackAdapter;

import androidx.lifecycle.LifecycleOwnerKt;

import app.adapter.HistoryListAdapter;
import base.BaseBindingFragment;
import app.callback.FragmentCallback;
import app.databinding.HistoryBinding;
import app.viewmodel.HistoryViewModel;
import views.ViewFinder;
import androidx.viewbinding.ViewBinding;
import ui.listener.ClickHandler;

public final class HistoryFragment extends BaseBindingFragment<HistoryBinding, HistoryViewModel> {

    // Read by generated code to force class initialization.
    public static final int INIT_MARKER;

    public List<HistoryBean> items;

    public HistoryListAdapter adapter;

    static {
        INIT_MARKER = 0;
    }

    // Gives the history loader access to the binding.
    public static final HistoryBinding bindingOf(HistoryFragment fragment) {
        return fragment.getBinding();
    }

    @Override
    public final void setupViews() {
        // Running in the fragment's lifecycle scope cancels the load when that lifecycle is
        // destroyed; the same launch is repeated in onActivityResult to refresh the list.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadHistoryCoroutine(this, null), 3);
        HistoryBinding historyBinding = getBinding();
        historyBinding.btnStart.setOnClickListener(new ClickHandler((Object) this, 9));
    }

    @Override
    public final void observeViewModel() {
        ViewModel model = this.viewModel;
        MutableLiveData historyData = ((HistoryViewModel) model).historyData;
        LifecycleOwner owner = getViewLifecycleOwner();
        // Only valid between onCreateView and onDestroyView; outside that window this throws
        // instead of observing.
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        FragmentCallback callback = new FragmentCallback(this, 1);
        // The view lifecycle owner removes the observer when the view is destroyed, so a recreated
        // view does not collect duplicate observers.
        historyData.observe(owner, new CallbackAdapter(1, callback));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.fragment_history, viewGroup, false);
        // i always holds the ID currently being looked up, so the exception names the first
        // missing view. For example, if btn_start is found but ll_no_data is not, the message
        // names ll_no_data.
        int i = R.id.btn_start;
        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, R.id.btn_start);
        if (materialButton != null) {
            i = R.id.ll_no_data;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.ll_no_data);
            if (linearLayout != null) {
                i = R.id.ry_history;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.ry_history);
                if (recyclerView != null) {
                    i = R.id.title;
                    // The title is only checked for presence; it is not passed into the binding.
                    FontTextView fontTextView = (FontTextView) ViewFinder.findChildViewById(inflate, R.id.title);
                    if (fontTextView != null) {
                        // The layout root must be a LinearLayout, otherwise this cast throws
                        // ClassCastException.
                        return new HistoryBinding((LinearLayout) inflate, materialButton, linearLayout, recyclerView);
                    }
                }
            }
        }
        String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(concat);
    }

    @Override
    public final Class getViewModelClass() {
        return HistoryViewModel.class;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // A null intent does nothing even with RESULT_OK, and a missing "result" extra defaults to
        // 0, which matches neither branch.
        if (intent != null) {
            int intExtra = intent.getIntExtra("result", 0);
            // Both branches also require RESULT_OK; result code 10010 reloads the history in
            // place.
            if (intExtra == 10010 && i2 == Activity.RESULT_OK) {
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadHistoryCoroutine(this, null), 3);
            } else if (intExtra == 10011 && i2 == Activity.RESULT_OK) {
                FragmentActivity activity = getActivity();
                // If the fragment is hosted by another activity, or is detached, the switch to
                // GenerateFragment is skipped.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.showFragment(1, new GenerateFragment());
                }
            }
        }
    }
}
