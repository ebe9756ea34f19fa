/*
 * Handles downloads started from a WebView for one of two hosts, chosen by the public constructor
 * used and kept as an integer tag beside the host object. On Android 6.0 and later, each path
 * first checks the write and read external storage permissions. If either is missing, it asks for
 * both and starts nothing in this call. The browser activity stores the download values on itself
 * and calls its own downloadFile. The HTML widget saves inline PNG data URLs through ImageSaver
 * and hands every other URL to the system DownloadManager.
 */
package app.ui.callback

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.web.ImageSaver
import com.brinodor.haibundaapps.R
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityInAppBrowser
import com.brinodor.haibundaapps.widget.WidgetContentHtml

/**
 * callbackName is 0 for an ActivityInAppBrowser owner and 1 for a WidgetContentHtml owner. The
 * constructor is private, so the tag and the owner's real type always match, and the casts in
 * onDownloadStart rely on that pairing.
 */
class InAppDownloadListener private constructor(
    private val callbackName: Int,
    private val owner: Any
)
    : DownloadListener {
    constructor(hostActivity: ActivityInAppBrowser) : this(0, hostActivity)
    constructor(hostActivity: WidgetContentHtml) : this(1, hostActivity)

    /*
        // 0 : ActivityInAppBrowser()
        // 1 : WidgetContentHtml()
    */


    override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
        when (callbackName) {
            0 -> {
                (owner as ActivityInAppBrowser).apply {
                    // The four download values are written to the host activity before the
                    // permission check, so they are stored whether the download starts now or a
                    // permission request is shown instead.
                    downloadUrl = url
                    this.userAgent = userAgent
                    this.contentDisposition = contentDisposition
                    this.mimeType = mimetype
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val permissionWriteState = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        val permissionReadState = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                        if (permissionWriteState != PackageManager.PERMISSION_GRANTED || permissionReadState != PackageManager.PERMISSION_GRANTED)
                            // 100 is the request code sent with the request. Once permissions are
                            // requested, no download starts in this call. Below Android 6.0 no
                            // runtime check is made and the values go straight to downloadFile.
                            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                        else
                            downloadFile(url, userAgent, contentDisposition, mimetype)
                    } else downloadFile(url, userAgent, contentDisposition, mimetype)
                }
            }

            1 -> {
                (owner as WidgetContentHtml).apply {
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val permissionWriteState = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        val permissionReadState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        if (permissionWriteState != PackageManager.PERMISSION_GRANTED || permissionReadState != PackageManager.PERMISSION_GRANTED)
                            // The widget's context is cast to Activity to request permissions; if
                            // it is not an Activity, the cast throws ClassCastException.
                            ActivityCompat.requestPermissions(context as Activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), 100)
                        else {
                            val field = "data:image/png;base64"

                            // Only URLs starting with exactly this prefix are saved as inline
                            // images. A data URL with another image type or without the base64
                            // marker goes to DownloadManager instead.
                            if (url.startsWith(field)) {
                                // Keeps the text after the first comma. If there is no comma,
                                // indexOf gives -1, the start index becomes 0 and the whole URL is
                                // decoded.
                                val base64Img = url.substring(url.indexOf(",") + 1)
                                // Flag 0 is Base64.DEFAULT. decodeByteArray returns null when the
                                // bytes are not a decodable image, and whatever it returns is
                                // passed to ImageSaver as is.
                                val bytes = Base64.decode(base64Img.trim(), 0)
                                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                                ImageSaver.saveBitmap(bitmap, context)
                                Toast.makeText(context, R.string.HAIBUNDA_SIGN_SAVED_IMAGE, Toast.LENGTH_SHORT).show()
                            } else {
                                val request = DownloadManager.Request(Uri.parse(url))
                                request.setMimeType(mimetype)
                                request.addRequestHeader("User-Agent", userAgent)
                                request.setDescription("Downloading file...")
                                // The title is guessed from the URL, the Content-Disposition value
                                // and the MIME type, and the same guess names the file on disk.
                                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
                                request.allowScanningByMediaScanner()
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                // The file goes to the app-specific external Downloads directory
                                // under the name guessed from the url, disposition and mimetype.
                                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype))
                                val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                                // enqueue returns a download id that is not kept, so nothing here
                                // follows the download's progress or result after the toast.
                                dm.enqueue(request)
                                Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show()
                            }
                        }
                    } else {
                       val field = "data:image/png;base64"

                       if (url.startsWith(field)) {
                           val base64Img = url.substring(url.indexOf(",") + 1)
                           val bytes = Base64.decode(base64Img.trim(), 0)
                           val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                           ImageSaver.saveBitmap(bitmap, context)
                           // return@apply leaves only the apply block. Unlike the branch for
                           // Android 6.0 and later, this path shows no toast after the image is
                           // saved.
                           return@apply
                       } else {
                           val request = DownloadManager.Request(Uri.parse(url))
                           request.setMimeType(mimetype)
                           request.addRequestHeader("User-Agent", userAgent)
                           request.setDescription("Downloading file...")
                           request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))
                           request.allowScanningByMediaScanner()
                           request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                           request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype))
                           val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                           dm.enqueue(request)
                           Toast.makeText(context, "Downloading File", Toast.LENGTH_LONG).show()
                       }

                   }
                }
            }

            else -> {}
        }
    }
}
