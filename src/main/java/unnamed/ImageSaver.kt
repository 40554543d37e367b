/*
 * Downloads an image by URL and saves it as a JPEG in a Riptide folder under the public Pictures
 * directory, then exposes it to the gallery and posts a notification. saveSubmissionImage asks for
 * storage permissions on the main dispatcher and has Glide load the URL as a bitmap. The ready
 * callback passes the bitmap to saveBitmap, whose returned path feeds a media scan and a
 * MediaStore row whose columns differ from Android 10 on. A load failure, a null bitmap and any
 * error while saving each end in a logged error and a short toast.
 */
package unnamed

import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.Glide
import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.zenvora.jraw.legacy.models.Submission

/**
 * Resolved once, on first use of this file's top-level members; it names the same folder as the
 * Pictures/Riptide relative path written to MediaStore on Android 10 and later.
 */
private val saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/Riptide"

fun saveSubmissionImage(activity: FragmentActivity?, submission: Submission?, imageUrl: String) {
    // Only the callback below writes this variable, so it holds a real path only after saveBitmap
    // has returned inside onResourceReady.
    var path = ""
    activity?.let {
        // Runs on the main thread, where the permission request, the Glide call and the toasts
        // happen.
        GlobalScope.launch(Dispatchers.Main) {
            activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Glide decodes the URL to a Bitmap and reports back through the anonymous target
                // below.
                Glide.with(activity)
                        .load(imageUrl)
                        .asBitmap()
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onLoadFailed(e: Exception?, drawable: Drawable?) {
                                ErrorLogger.log(e)
                                Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                                        .show()
                            }

                            override fun onResourceReady(resource: Bitmap?, transition: GlideAnimation<in Bitmap>?) {
                                if (resource != null) {
                                    try {
                                        // A null submission falls back to an empty id, so all such
                                        // saves share one file name and overwrite each other.
                                        val submissionId = submission?.fullName ?: ""
                                        path = saveBitmap(resource, submissionId)
                                        // The scan reports to the shared MediaScanListener, which
                                        // only logs completion.
                                        MediaScannerConnection.scanFile(activity.applicationContext, arrayOf(path), null, MediaScanListener)

                                        val imageFile = File(path)
                                        val values = ContentValues()
                                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                                        values.put(MediaStore.MediaColumns.ORIENTATION, 0)
                                        // Bucket id and name both come from the lowercased parent
                                        // folder, so every image saved here lands in the same
                                        // gallery bucket.
                                        values.put(MediaStore.Images.ImageColumns.BUCKET_ID, imageFile.parentFile.toString().toLowerCase().hashCode())
                                        values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, imageFile.parentFile.name.toLowerCase())
                                        // Read after the write has finished, so it is the size of
                                        // the complete JPEG.
                                        values.put("_size", imageFile.length())
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            // _data can't be written from Android 10 on; the row names the saved file by folder and name
                                            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Riptide")
                                            values.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFile.name)
                                        } else
                                        values.put("_data", imageFile.absolutePath)

                                        // Registers the file in the MediaStore images table
                                        // alongside the scan started above.
                                        activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                                        // Posts a notification built from the bitmap, with
                                        // uptimeMillis() as its id.
                                        NotificationManagerCompat.from(activity).notify(uptimeMillis(), buildNotification(activity, resource))

                                    }
                                    catch (e: Exception) {
                                        ErrorLogger.log(NullPointerException("Something went wrong with Glide. The downloaded resource was null"))
                                        Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                                                .show()
                                    }
                                }
                                else {
                                    ErrorLogger.log(NullPointerException("Something went wrong with Glide. The downloaded resource was null"))
                                    Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT)
                                            .show()
                                }

                            }
                        })
            }
        }
    }
}

/**
 * The file is named fileName plus ".jpg". The path is empty only when the folder can't be made;
 * a failed write is logged and thrown on to the caller.
 */
fun saveBitmap(image: Bitmap, fileName: String) : String {
    val imageFileName = "$fileName.jpg"
    var savedFilePath = ""

    val directory = File(saveDirectory)
    // An existing folder is reused; otherwise mkdirs creates it with any missing parents, and a
    // false result skips the write.
    if (directory.exists() || directory.mkdirs()) {
        val imageFile = File(directory, imageFileName)
        savedFilePath = imageFile.absolutePath
        try {
            val fileOutputStream = FileOutputStream(imageFile)
            // Quality 100 gives the least lossy JPEG, and the format matches the image/jpeg MIME
            // type the caller records.
            image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        }
        catch (e: Exception) {
            // Logged here and thrown on, so the caller lists no missing or partial file.
            ErrorLogger.log(e)
            throw e
        }
    }

    return savedFilePath
}
