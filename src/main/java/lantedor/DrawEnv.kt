/*
 * Holds the shared drawing config and the Application context for the whole process. init must run
 * before context is read, or the lateinit field throws UninitializedPropertyAccessException.
 */
package lantedor

import android.app.Application
import android.content.Context
import com.zaldavex.draw.DefaultDrawConfig

object DrawEnv {
    private lateinit var mContext: Application

    var config: DrawConfig2 = DefaultDrawConfig()

    val context: Context get() = mContext

    @JvmField
    val builder = Builder()

    fun getInstance(): DrawEnv {
        return DrawEnv
    }

    fun init(context: Application) {
        mContext = context
    }


    class Builder {
        fun getInstance(): DrawEnv {
            return DrawEnv
        }


    }
}
