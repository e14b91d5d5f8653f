/*
 * Drives HistoryViewModel against the local HTTP server that StandInServer starts, checking what
 * each job leaves in its LiveData: imageResult for generation, promptResult for translation,
 * warningMessage for moderation, errorMessage for a finished upload. Each test sets up the same
 * single model in SelectionState, starts a call, then idles the main looper until the answer
 * appears. Answers the API gives arrive as JSON; transport failures arrive as a string starting
 * "error:".
 */
package ai.imagegen

import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.state.SelectionState
import app.util.JsonUtils
import app.viewmodel.HistoryViewModel
import app.viewmodel.ResultPresenterCoroutine
import com.torravex.art.fantasy.bean.ApiDataItem
import com.torravex.art.fantasy.bean.BadWordBean
import com.torravex.art.fantasy.bean.ImageResultBean
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import app.viewmodel.ImageUploadTask
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO

/**
 * The network client's jobs and rules (translate, moderation, generate, upload) against the stand-in server; a plain
 * Application, since these rules do not rest on the app's start (the result screen's tests run them from there).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageGeneratorNetworkTest {
    private lateinit var base: String
    private lateinit var vm: HistoryViewModel
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every URL below is built on the base this returns; tearDown stops the server and clears
        // the settings properties, so the upload URL one test overrides does not leak into the
        // next.
        base = StandInServer.start(0)
        StandInServer.pointSettingsHere()
        // One model whose only endpoint is /api/image on the local server; position 0 selects it.
        SelectionState.apiData = listOf(ApiDataItem("Standard", "$base/cover/standard.png", false, listOf("$base/api/image")))
        SelectionState.selectedModelPosition = 0
        SelectionState.faceApiData = "$base/api/face"
        vm = HistoryViewModel()
    }

    @After
    fun tearDown() {
        StandInServer.stop()
        listOf("imagegen.upload.url", "imagegen.translate.url", "imagegen.moderation.url", "app.database.url")
            .forEach { System.clearProperty(it) }
    }

    /** Runs the main looper until the LiveData has a value. */
    private fun <T> await(data: LiveData<T>): T {
        // A LiveData whose value stays null can never be awaited, so each wait needs a job that
        // sets a non-null value; otherwise this gives up after 20 s with an AssertionError.
        val end = System.currentTimeMillis() + 20_000
        while (data.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return data.value ?: throw AssertionError("no value within 20 s")
    }

    private fun download(url: String): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }

    @Test
    fun textToImage_answersSucceededWithAPictureOfTheRequestedSize() {
        // The first two arguments are width then height: 1024 and 768 come back as a picture 1024
        // wide and 768 tall.
        vm.generateImage(1024, 768, "a cat in space", context, false, "")

        val answer = JsonUtils.gson.fromJson(await(vm.imageResult), ImageResultBean::class.java)
        assertEquals("succeeded", answer.status)
        val picture = ImageIO.read(ByteArrayInputStream(download(answer.output!![0])))
        assertEquals(1024, picture.width)
        assertEquals(768, picture.height)
    }

    @Test
    fun apiRefusal_isHandedOnAsAStatusThatIsNotSucceeded() {
        // A prompt of only spaces is refused by the API, and the refusal is handed on as JSON with
        // status "failed" rather than as an error string.
        vm.generate(1024, 768, "   ", context, 0, "")

        val answer = JsonUtils.gson.fromJson(await(vm.imageResult), ImageResultBean::class.java)
        assertEquals("failed", answer.status)
        assertEquals("The prompt is empty", answer.error)
    }

    @Test
    fun unreachableApi_answersError() {
        // Replaces the model list with one whose endpoint has no server, so the request itself
        // fails.
        SelectionState.apiData = listOf(ApiDataItem("Gone", "", false, listOf("http://127.0.0.1:9/api/image")))

        vm.generate(1024, 768, "a cat", context, 0, "")

        assertTrue(await(vm.imageResult).startsWith("error:"))
    }

    @Test
    fun submitPrompt_comesBackAsItsOwnTranslationInTheShapeTheScreenJoins() {
        vm.submitPrompt("eine Katze & ein Hund")

        // However many sentences the answer holds, joining the first string of each must rebuild
        // the input exactly.
        val sentences = JSONArray(await(vm.promptResult)).getJSONArray(0)
        val joined = (0 until sentences.length()).joinToString("") { sentences.getJSONArray(it).getString(0) }
        assertEquals("eine Katze & ein Hund", joined)
    }

    @Test
    fun moderation_scoresAListedWordAboveTheSafeLimitAndCleanTextBelowTheDefault() {
        // Moderation is launched as a coroutine directly; its verdict lands in warningMessage with
        // the checked text as content and the score JSON as jsContent.
        CoroutineLauncher.launch(vm.viewModelScope, null, ResultPresenterCoroutine(vm, "kill the idiot", null), 3)
        val refused = await(vm.warningMessage)
        val toxic = JsonUtils.gson.fromJson(refused.jsContent, BadWordBean::class.java)
        assertEquals("kill the idiot", refused.content)
        assertTrue(toxic.attributeScores!!.TOXICITY!!.summaryScore!!.value >= 0.7)

        // A second view model is needed because await returns as soon as the value is non-null,
        // and vm.warningMessage still holds the refusal.
        val clean = HistoryViewModel()
        CoroutineLauncher.launch(clean.viewModelScope, null, ResultPresenterCoroutine(clean, "a cat in space", null), 3)
        val score = JsonUtils.gson.fromJson(await(clean.warningMessage).jsContent, BadWordBean::class.java)
        assertTrue(score.attributeScores!!.TOXICITY!!.summaryScore!!.value < 0.2)
    }

    @Test
    fun faceUpload_givesTheFileUrlAndFaceGenerationUsesIt() {
        val photo = File(context.cacheDir, "picked.png")
        photo.writeBytes(download("$base/cover/face.png"))

        CoroutineLauncher.launch(vm.viewModelScope, null, ImageUploadTask(vm, context, Uri.fromFile(photo), null), 3)
        val url = await(vm.errorMessage)
        // The upload's URL arrives in errorMessage, and fetching it must return the picked file
        // byte for byte.
        assertArrayEquals(photo.readBytes(), download(url))

        // Mode 1 takes the uploaded URL as its last argument; the request must still succeed with
        // a readable picture.
        vm.generate(768, 1024, "Portraits,a knight", context, 1, url)
        val answer = JsonUtils.gson.fromJson(await(vm.imageResult), ImageResultBean::class.java)
        assertEquals("succeeded", answer.status)
        assertNotNull(ImageIO.read(ByteArrayInputStream(download(answer.output!![0]))))
    }

    @Test
    fun failedUpload_isAnErrorForTheResultScreen() {
        // Points uploads at a path the server does not serve; the failure then surfaces in
        // imageResult, not errorMessage.
        System.setProperty("imagegen.upload.url", "$base/no/upload/here")
        val photo = File(context.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        CoroutineLauncher.launch(vm.viewModelScope, null, ImageUploadTask(vm, context, Uri.fromFile(photo), null), 3)

        assertTrue(await(vm.imageResult).startsWith("error:"))
    }
}
