/*
 * One class implements many unrelated callback interfaces, and the integer tag picks which branch
 * a shared method runs. Task continuations turn a finished task into a value, a new task or a
 * FirebaseFirestoreException. create builds components from a DependencyContainer, and apply
 * converts single values. The remaining methods pad a view by its insets, give the camera a
 * surface, ignore string events or always throw. Apart from the tag, the only shared state is the
 * process-wide VersionRegistry instance.
 */
package app.callbacks

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import app.firestore.Wrapper
import androidx.camera.core.Preview
import camera.PreviewSurfaceRequest
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.QualifiedType
import components.Tagged
import di.DependencyContainer
import events.Listener
import firestore.SourceHolder
import mapping.ExceptionMapper
import mapping.Mapper
import mapping.ValueSource
import registry.Registrar
import results.ResultData
import rpc.WrappedException
import rpc.WrappedNestedException
import sessions.SessionEvent
import sessions.SessionEvents
import sessions.SessionSource
import surfaces.SurfaceReleaser
import text.TextCharsets
import transport.Identified
import values.ValueSupplier
import versions.VersionEntry
import versions.VersionPublisher
import versions.VersionRegistry
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

/**
 * Shared callback implementation; [tag] selects which behaviour each interface method runs.
 */
class MultiTypeCallback(@JvmField val tag: Int) :
    Identified<Any?, Any?>,
    Registrar<Any?, Any?>,
    Tagged<Any?>,
    SuccessContinuation<Any?, Any?>,
    Preview.SurfaceProvider,
    Mapper<Any?, Any?>,
    Continuation<Any?, Any?>,
    ValueSource<Any?>,
    Listener<String>,
    OnApplyWindowInsetsListener {
    /**
     * The session source is not stored; this constructor only fixes the tag at 11.
     */
    constructor(instance: SessionSource) : this(11)

    /**
     * Whatever the tag or the result, this returns an already completed task holding null.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(null)
    }

    /**
     * Tags 7 and 10 return a Task as the continuation's value, so the caller gets a task of a
     * task. Tag 8 and the default branch return a plain value or throw.
     */
    override fun then(task: Task<Any?>): Any? {
        when (tag) {
            7 -> {
                return if (task.isSuccessful) {
                    // On success the ResultData's value becomes a completed task; on failure the
                    // original exception is passed on unchanged.
                    val result = task.result as ResultData?
                    Tasks.forResult<Any?>(result!!.value)
                } else {
                    Tasks.forException<Any?>(task.exception!!)
                }
            }

            8 -> {
                // task.result throws if the task failed, so tag 8 expects a successful task.
                val snapshot = task.result as DocumentSnapshot?
                return if (snapshot!!.exists()) {
                    snapshot
                } else if (!snapshot.isFromCache) {
                    throw FirebaseFirestoreException(
                        "Failed to get document from cache. (However, this document may "
                                + "exist on the server. Run again without setting source to CACHE to "
                                + "attempt to retrieve the document from the server.)",
                        FirebaseFirestoreException.Code.UNAVAILABLE,
                    )
                } else {
                    null
                }
            }

            // The successful result is dropped and only success or failure is carried forward.
            10 -> {
                return if (task.isSuccessful) {
                    Tasks.forResult<Any?>(null)
                } else {
                    Tasks.forException<Any?>(task.exception!!)
                }
            }

            else -> {
                // The raw result is returned on success, and every failure is rethrown as a
                // FirebaseFirestoreException.
                return if (task.isSuccessful) {
                    task.result
                } else {
                    // Wrapped exceptions are unwrapped and mapped first, so a FirebaseFirestoreException
                    // inside a wrapper is rethrown as itself.
                    var e = task.exception
                    if (e is WrappedException) {
                        e = ExceptionMapper.map(e.inner)
                    } else if (e is WrappedNestedException) {
                        e = ExceptionMapper.map(e.inner)
                    }
                    if (e is FirebaseFirestoreException) {
                        throw e
                    } else {
                        // Any other exception keeps its message and becomes the cause, under
                        // Code.UNKNOWN.
                        throw FirebaseFirestoreException(e!!.message, FirebaseFirestoreException.Code.UNKNOWN, e)
                    }
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Applies the insets of type mask 7 as the view's padding.
        val barInsets = insets.mImpl.getInsets(7)
        view.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom)
        // The same insets object is returned, so they pass on unchanged after the padding is set.
        return insets
    }

    /**
     * Tags 2, 6, 13 and 14 have their own branches; every other tag falls through to
     * AbtRegistrar.a.
     */
    override fun create(container: DependencyContainer): Any? {
        when (tag) {
            2 -> {
                // Collects every VersionEntry bound in the container as a set.
                val versions = container.setOf(QualifiedType.of(VersionEntry::class.java))
                // Lazily creates the shared registry with double-checked locking.
                var registry = VersionRegistry.instance
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        // Reading the instance again inside the lock means two threads that both
                        // saw null create only one registry.
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                // Each publisher made through tag 2 shares that single registry.
                return VersionPublisher(versions, registry)
            }

            6 -> return FirestoreRegistrar.a(container)

            13 -> return FirebaseSessionsRegistrar.b(container)

            14 -> return FirebaseSessionsRegistrar.a(container)

            else -> return AbtRegistrar.a(container)
        }
    }

    /**
     * Tag 0 delegates to the supplier and tag 5 wraps the holder. Any other tag encodes a
     * SessionEvent to bytes with TextCharsets.DEFAULT. A value of the wrong type fails the cast.
     */
    override fun apply(value: Any?): Any? {
        when (tag) {
            0 -> return (value as ValueSupplier).supply()

            5 -> return Wrapper(value as SourceHolder)

            else -> {
                val event = value as SessionEvent
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                return encoded.toByteArray(TextCharsets.DEFAULT)
            }
        }
    }

    override fun onEvent(value: String?) {
        // The value is ignored.
    }

    override fun onSurfaceRequested(request: PreviewSurfaceRequest) {
        // Backs the request with a detached texture sized to the requested resolution.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        // Detaching leaves the texture unbound to any GL context.
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // The callback gets both the surface and the texture and runs on the main-thread executor.
        request.provideSurface(surface, CameraXExecutors.mainThreadExecutor(), SurfaceReleaser(0, surface, texture))
    }

    /**
     * This throws IllegalStateException for every tag.
     */
    override fun get(): Any? {
        throw IllegalStateException()
    }
}
