/*
 * Bundles small interface implementations into one object, most of them pass-throughs or no-ops:
 * apply hands back its argument, dispose, onEvent, onRecord and the i callback do nothing, getName
 * gives null and getLogger gives FixedLogger.INSTANCE for any name. The kind value is fixed at
 * construction and only steers getValue and toString. The companion helpers build a FilePath by
 * writing the text into a WriteBuffer and passing that buffer to PathParser.toPath. No mutable
 * state is kept, so the calls can come in any order.
 */
package app.support

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.media.CamcorderProfile
import app.data.Bytes
import app.data.FilePath
import app.data.WriteBuffer
import app.disposal.Disposer
import app.encoding.PathParser
import app.functions.Mapper
import app.logging.FixedLogger
import app.naming.NameProvider
import app.pool.ItemResetter
import app.recording.RecordListener
import app.tasks.TaskContext
import app.trace.StackTraceTrimmer
import app.values.ValueSupplier
import com.google.android.gms.internal.measurement.zzpb
import com.google.android.gms.internal.measurement.zzpk
import java.io.File
import org.slf4j.ILoggerFactory
import org.slf4j.Logger

/**
 * Several small behaviours in one class; [kind] selects the one used by [getValue] and [toString].
 */
open class IdentityFunction(val kind: Int) :
    ProfileSource, Mapper, androidx.lifecycle.T_2, ItemResetter, com.bumptech.glide.manager.g_2,
    ILoggerFactory, StackTraceTrimmer, NameProvider, Disposer, ValueSupplier, RecordListener {

    /**
     * Any TaskContext gives kind 15, so getValue takes its else branch and toString falls back to
     * super. The context is not stored.
     */
    constructor(context: TaskContext) : this(15)

    /**
     * Returns the same reference it was given, null included.
     */
    override fun apply(value: Any?) = value

    companion object {
        @JvmStatic
        fun fromString(
            path: String,
            normalize: Boolean
        ): FilePath {
            val separator: Bytes = PathParser.SEPARATOR_BYTES
            val buffer = WriteBuffer()
            buffer.writeString(path)
            // The parser sees the path only through the buffer. The normalize flag is passed on
            // unchanged.
            return PathParser.toPath(buffer, normalize)
        }

        @JvmStatic
        fun fromFile(file: File): FilePath {
            val separator = FilePath.SEPARATOR
            // Uses the File's toString form and never asks for normalization.
            return fromString(file.toString(), false)
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(
        manager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException for a package that is not installed. The
        // signatures array may be null, hence the nullable return.
        return manager.getPackageInfo(
            packageName, PackageManager.GET_SIGNATURES
        ).signatures
    }

    // Keeps the first and last 512 frames of traces longer than 1024 frames.
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Arrays of 1024 frames or fewer come back as the same array. For 3000 frames, indices
        // 0..511 and 2488..2999 fill slots 0..1023 of the new array.
        return if (elements.size <= 1024) {
            elements
        } else {
            val trimmed = arrayOfNulls<StackTraceElement>(1024)
            System.arraycopy(elements, 0, trimmed, 0, 512)
            System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
            trimmed
        }
    }

    override fun a(c: Class<*>): androidx.lifecycle.P_2 {
        // The requested class is ignored, and a new object is built on every call.
        return androidx.fragment.app.L_2(true)
    }

    override fun dispose() {}

    override fun getName(): String? {
        return null
    }

    override fun h(listener: com.bumptech.glide.manager.h) {
        // Forwards straight to the listener's j().
        listener.j()
    }

    override fun i(listener: com.bumptech.glide.manager.h) {}

    /**
     * Throws if list is null or not a MutableList.
     */
    override fun clearList(list: Any?) {
        (list as MutableList<*>).clear()
    }

    override fun getLogger(name: String?): Logger {
        return FixedLogger.INSTANCE
    }

    override fun onEvent(code: Int, value: Any?) {}

    override fun onRecord(name: String?, value: Long) {}

    override fun getProfile(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    /**
     * Only kind 18 gets a fixed name.
     */
    override fun toString(): String = when (kind) {
        18 -> "IdentityFunction"
        else -> super.toString()
    }

    override fun getValue(): Any? {
        // Reading the list first makes sure its class is initialised before a flag is read.
        Flags.REGISTERED
        // Kinds 0 to 4 each pick their own call, and any other kind, negatives included, uses zzu.
        // Only the zzj, zzL and zzu results are converted with toInt.
        return when (kind) {
            0 -> zzpb.zzj().toInt()
            1 -> zzpb.zzag()
            2 -> zzpb.zzao()
            3 -> zzpk.zzb()
            4 -> zzpb.zzL().toInt()
            else -> zzpb.zzu().toInt()
        }
    }

}
