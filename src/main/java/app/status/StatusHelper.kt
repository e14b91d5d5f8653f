/*
 * A singleton LiveData whose setValue first copies a non-null config's lists into SelectionState
 * and only then notifies observers. An observer reading SelectionState therefore already sees the
 * new values.
 */
package app.status

import androidx.lifecycle.MutableLiveData
import app.state.SelectionState
import com.torravex.art.fantasy.bean.FireBaseConfig

/**
 * The remote config as it arrives: its lists go into SelectionState (as the Home tab restores them from the
 * stored config), then the observers (the Home tab) hear of it.
 */
object StatusHelper : MutableLiveData<FireBaseConfig>() {
    override fun setValue(value: FireBaseConfig?) {
        // A null value clears nothing: SelectionState keeps the last config while observers
        // receive null.
        if (value != null) {
            SelectionState.apiData = value.apiData
            SelectionState.resultApi = value.resultApi
            SelectionState.faceApiData = value.faceApiData
            SelectionState.faceStyleData = value.faceStyleData
            SelectionState.items = value.apiData
        }
        super.setValue(value)
    }
}
