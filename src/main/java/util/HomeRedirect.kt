package util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

/** Sends the user to the home screen after a delay. */
class HomeRedirect(private val context: Context) {
    fun redirect(delayMs: Long) {
        Handler(Looper.getMainLooper()).postDelayed({
            context.startActivity(
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }, delayMs)
    }
}
