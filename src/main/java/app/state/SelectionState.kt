/*
 * A process-wide Kotlin object whose @JvmField vars compile to plain static fields, so Java and
 * Kotlin callers share one copy. StatusHelper fills the config lists when the remote config
 * arrives. The read-only properties at the end only forward to these fields.
 */
package app.state

import com.torravex.art.fantasy.bean.ApiDataItem
import com.torravex.art.fantasy.bean.FaceStyleDataItem
import com.torravex.art.fantasy.bean.RadioBean

/** The app's shared choice and config state: models, face styles, style prompts, ratio, selected model. */
object SelectionState {
    @JvmField
    var apiData: List<ApiDataItem>? = null

    @JvmField
    var resultApi: String? = null

    @JvmField
    var faceApiData: String? = null

    @JvmField
    var faceStyleData: List<FaceStyleDataItem>? = null

    @JvmField
    var selectedRadio: RadioBean? = null

    /**
     * This is an index into the model list. selectedModelIndex and selectedIndex both read this
     * same value, so setting it here changes both.
     */
    @JvmField
    var selectedModelPosition: Int = 0

    /**
     * StatusHelper sets this to the same list as apiData, so it holds ApiDataItem entries typed as
     * Any.
     */
    @JvmField
    var items: List<Any?>? = null

    /** The Pro screen's plans; empty until an offering with packages has loaded. */
    @JvmField
    var productList: List<Any?>? = emptyList()

    /** Prompt text appended for each style of the Home style list (same order; 0 = no style); the result screen shows only the text before "#!@". */
    @JvmField
    var stylePrompts: Array<String> = arrayOf(
        "",
        "#!@, manga style, bold ink lines, screentone shading",
        "#!@, photorealistic, natural light, high detail",
        "#!@, watercolor painting, soft washes, paper texture",
        "#!@, fantasy art, magical atmosphere, epic scene",
        "#!@, abstract art, bold shapes and colors",
        "#!@, cinematic still, dramatic lighting, film grain",
        "#!@, pastel chalk drawing, soft strokes",
        "#!@, fairy tale illustration, storybook style",
        "#!@, sci-fi, futuristic technology, neon glow",
        "#!@, 3D render, volumetric lighting",
        "#!@, retro vintage style, faded colors",
        "#!@, oil painting, visible brush strokes"
    )

    /**
     * These getters hold no state of their own; each one forwards to a field above. For example,
     * styleNames returns the stylePrompts array itself, not a copy, so writes through it change
     * stylePrompts.
     */
    val faceStyleList: List<FaceStyleDataItem>?
        get() = faceStyleData

    val styleNames: Array<String>
        get() = stylePrompts

    val selectedModelIndex: Int
        get() = selectedModelPosition

    val apiItems: List<ApiDataItem>?
        get() = apiData

    val faceApiUrl: String?
        get() = faceApiData

    val selectedIndex: Int
        get() = selectedModelPosition
}
