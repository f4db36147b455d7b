package app.async

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * 异步工厂
 */
abstract class AsyncHandlerFactory {

    companion object {

        // 主线程异步 Handler 的包装，创建失败时为 null
        private val asyncHandlerWrapper: AsyncHandlerWrapper? = runCatching {
            // Any reflection failure yields null here instead of failing class initialisation.
            AsyncHandlerWrapper(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                // On API 28 and above, use the static createAsync method.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            // Below API 28, use the constructor taking an async flag, or a plain Handler if it is missing.
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // This fallback Handler is not asynchronous, so its messages wait behind sync
                // barriers.
                return Handler(looper)
            }
            // Passes a null callback and sets the async flag to true.
            return constructor.newInstance(looper, null, true)
        }
    }

}
