/*
 * Downloads an APK with OkGo and mirrors its progress in one system notification, then either
 * launches the installer at once or turns that notification into a tap-to-install entry. A single
 * Notification.Builder is created in downloadApp and mutated by each later step. showNotification
 * builds it and posts it under id 0 every time, so each update replaces the last. The install
 * intent points at the file through a FileProvider content URI on Android N and later, and through
 * a plain file URI before that.
 */
package com.pridelio.mall.shopPlugin.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.pridelio.utils.LogUtils
import com.pridelio.utils.Utils
import com.pridelio.widget.banner.WeakHandler
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.qihoo360.replugin.RePlugin
import java.io.File

/**
 * The constructor is private, so the shared instance below is the only way to reach these methods.
 */
class AppUpdateUtils private constructor() {


    companion object {

        val instance=AppUpdateUtils()

    }

    /**
     * The Activity supplies the notification service, the app icon and the app label. Progress and
     * completion arrive later through the OkGo callback.
     */
    fun downloadApp(context: Activity,url:String){
        val nofificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //创建 通知栏管理工具
        if (Build.VERSION.SDK_INT >= 26) {
            // This channel id must match the one passed to the builder below, or the notification
            // is posted to a channel that does not exist.
            val mChannel = NotificationChannel("app_update_id", "app_update_channel", NotificationManager.IMPORTANCE_DEFAULT)
            mChannel.enableVibration(false)
            mChannel.enableLights(false)
            nofificationManager?.createNotificationChannel(mChannel)
        }

        //设置通知的基本信息：icon、标题
        val notification = if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder(Utils.getApp(), "app_update_id")
        } else {
            Notification.Builder(Utils.getApp())
        }


        // The small icon comes from the host app's R$mipmap class, found by reflection through the
        // RePlugin host context. If that class or field is absent, the exception leaves this
        // method before the download starts.
        val mainContext= RePlugin.getHostContext()
        val rPathStr = mainContext.getPackageName() + ".R\$mipmap";
        val rMipmapClass = Class.forName(rPathStr);
        // getInt(null) reads the static int field, which is the resource id.
        val resouceId: Int = rMipmapClass.getField("icon_notification_small").getInt(null)
        notification.setContentTitle("开始下载")
            .setContentText("正在链接服务器").setSmallIcon(resouceId)
        val  icon = context.getPackageManager().getApplicationIcon(context.getPackageName())
        notification.setLargeIcon(drawableToBitmap(icon))
            .setOngoing(true)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setDefaults(Notification.DEFAULT_ALL)
            .setOnlyAlertOnce(true)

        //发送通知，id保证唯一
        showNotification(nofificationManager, notification)

        // The label is resolved once, so the completion callback can reuse it without the
        // Activity.
        val appName = context.resources.getString(context.applicationInfo.labelRes)

        //下载
        OkGo.get<File>(url)
            .tag(url)
            .execute(object : FileCallback() {
                override fun onSuccess(response: Response<File>?) {

                    //处理安装的通知
                    val appOnForeground = isAppOnForeground(Utils.getApp())
                    // Foreground state is checked when the download finishes, not when it starts.
                    if(appOnForeground){
                        // Id 0 is the progress notification, so it is removed before the installer
                        // opens.
                        nofificationManager?.cancel(0) //前台模式直接安装
                        installApp(Utils.getApp(),response?.body()!!)
                    }else{//后台模式通知栏安装刷新
                        notifyInstallApp(response,notification,appName,nofificationManager)
                    }

                }

                override fun downloadProgress(progress: Progress?) {
                    super.downloadProgress(progress)
                    // fraction runs from 0 to 1, and toInt truncates. For example, 0.437 gives
                    // 43.7, which is logged as 43%.
                    LogUtils.d("downloadProgress${progress?.fraction?.times(100)?.toInt()}%")
                    updateDownloadProgress(context,progress,notification,nofificationManager)
                }
            })
    }

    private fun updateDownloadProgress(context: Context, progress: Progress?, notification: Notification.Builder, nofificationManager: NotificationManager) {

        // If progress or its fraction is null, the text reads "null%" and the bar falls back to 0.
        val integer = progress?.fraction?.times(100)?.toInt()
        notification.setContentTitle("正在下载：" + context.resources.getString(context.applicationInfo.labelRes))
            .setContentText(integer.toString() + "%")
            .setProgress(100, integer ?: 0, false)
        // setShowWhen exists only from API 17.
        if (Build.VERSION.SDK_INT >= 17) {
            notification.setShowWhen(true);
        }

        showNotification(nofificationManager, notification)
    }


    private fun notifyInstallApp(response: Response<File>?, notification: Notification.Builder, appName: String, nofificationManager: NotificationManager) {
        val intent = getInstallAppIntent(Utils.getApp(),response?.body()!!)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent slot and refreshes
        // its intent.
        val pendingIntent = PendingIntent.getActivity(Utils.getApp(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        notification.setContentIntent(pendingIntent).setContentTitle(appName)
            .setContentText("下载完成，请点击安装").setProgress(0, 0, false)
            .setDefaults(Notification.DEFAULT_ALL)
        showNotification(nofificationManager, notification)
    }


    /**
     * Returns true only if a running process has exactly this package name and foreground
     * importance. A null process list gives false.
     */
    fun isAppOnForeground(context: Context): Boolean {
        var isAppOnForeground = false
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName = context.packageName
        val runningAppProcesses = activityManager.runningAppProcesses
        if (runningAppProcesses != null) {
            for (appProcess in runningAppProcesses) {
                if (appProcess.processName == packageName && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isAppOnForeground = true
                    break
                }
            }
        }
        return isAppOnForeground
    }

    /**
     * The activity starts only if something resolves the intent. The process then exits 500 ms
     * later. Any exception is printed and swallowed.
     */
    fun installApp(context: Context, appFile: File) {
        try {
            val intent = getInstallAppIntent(context,appFile)
            if (intent != null) {
                val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
                if (resolveInfos.size > 0) {
                    context.startActivity(intent)
                    var handler = WeakHandler()
                    handler.postDelayed({System.exit(0)},500)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Returns null only when building the intent throws, for example when FileProvider rejects the
     * file.
     */
    fun getInstallAppIntent(context: Context, appFile: File): Intent? {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The read grant lets the installer open the content URI, which it could not read
                // otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                val URI = FileProvider.getUriForFile(context,
                    context.applicationContext.packageName + ".fileProvider",
                    appFile)//参数二:fileProvider权限字符串，必须和清单文件中的一致
                intent.setDataAndType(URI, "application/vnd.android.package-archive")
            } else {

                intent.setDataAndType(Uri.fromFile(appFile), "application/vnd.android.package-archive")
            }
            return intent
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The bitmap takes the drawable's intrinsic size. An opaque drawable uses RGB_565 and any
     * other uses ARGB_8888.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }



    /**
     * Every post uses id 0, so each call replaces the previous notification instead of adding a
     * new one.
     */
    private fun showNotification(nofificationManager: NotificationManager, notification: Notification.Builder) {
        //发送通知，id保证唯一
        if (Build.VERSION.SDK_INT >= 16) {
            val notify = notification.build()
            // FLAG_ONLY_ALERT_ONCE keeps the frequent progress reposts from sounding again, and
            // FLAG_AUTO_CANCEL dismisses the notification on tap.
            notify.flags = notify.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
            nofificationManager.notify(0, notify)
        } else {
            val notify: Notification = notification.getNotification()
            notify.flags = notify.flags or Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
            nofificationManager.notify(0, notify)
        }
    }
}
