package app.status

import androidx.lifecycle.MutableLiveData
import com.torravex.art.fantasy.bean.FireBaseConfig

/** The remote config as it arrives; the Home tab observes it. */
object StatusHelper : MutableLiveData<FireBaseConfig>()
