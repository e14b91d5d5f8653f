/*
 * Captures the generic type List<PromptBean> so Gson can deserialize typed lists.
 */
package app.history;

import com.google.gson.reflect.TypeToken;
import com.torravex.art.fantasy.bean.PromptBean;

import java.util.List;

public final class PromptListType extends TypeToken<List<? extends PromptBean>> {
}
