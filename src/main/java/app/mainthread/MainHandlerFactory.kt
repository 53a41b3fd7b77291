/*
 * Creates a Handler on a given Looper that posts asynchronous messages where the platform allows.
 * On API 28 and later it calls Handler.createAsync by reflection. Older versions try the
 * constructor that takes a looper, a callback and an async flag, and fall back to a plain Handler.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    init {
        // The main handler is built once when the class loads; the result is not kept.
        try {
            // Any Throwable here is swallowed, so a failure does not stop the class from loading.
            MainHandler(createMainHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return when {
            Build.VERSION.SDK_INT >= 28 -> {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                createAsyncMethod.invoke(null, looper) as Handler
            }
            else -> {
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Fallback to a normal handler.
                    Handler(looper)
                }
            }
        }
    }
}
