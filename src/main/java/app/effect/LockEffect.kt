/*
 * Gives a single vibration at the device's default strength, lasting the number of milliseconds
 * passed to start.
 */
package app.effect

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/** Vibrates when a lock comes on. */
class LockEffect(private val context: Context) {
    fun start(ms: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
