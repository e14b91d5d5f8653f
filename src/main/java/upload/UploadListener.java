/*
 * Receives an upload's result: the file URL, or a failure message.
 */
package upload;

/** Told the outcome of ImageGenerator.uploadImage: the uploaded file's URL, or why it failed. */
public interface UploadListener {
    void onSuccess(String url);

    void onFailure(String message);
}
